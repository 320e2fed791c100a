/*
 * Fills a capture config builder from a camera. It starts from defaults, replaces them with the c,
 * d and b values of camera.y() when that is non-null, then sets the template and capture callback
 * through camera.c and finally attaches request options built from the same camera.
 */
package app.callbacks;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import androidx.camera.core.impl.Config;

import java.util.ArrayList;
import java.util.HashSet;

import app.capture.MutableTagMap;
import app.capture.TagMap;
import app.interop.CameraOptions;
import app.options.RequestOptions;

public class CaptureRequestOptionsUpdater implements androidx.camera.core.impl.e_2.b {

    /**
     * The class has no fields, so this single shared instance can serve every caller.
     */
    public static final CaptureRequestOptionsUpdater DEFAULT_INSTANCE = new CaptureRequestOptionsUpdater();

    @Override
    public void a(androidx.camera.core.impl.i camera, androidx.camera.core.impl.e_2.a_2 builder) {
        androidx.camera.core.impl.e_2 cfg = camera.y();
        Config config = androidx.camera.core.impl.n_2.x;
        androidx.camera.core.impl.a_2 priorityOption = androidx.camera.core.impl.e_2.g;

        HashSet newSurfaces = new HashSet<>();
        androidx.camera.core.impl.m_2 builderOpts = androidx.camera.core.impl.m_2.y();
        ArrayList callbacks = new ArrayList<>();
        TagMap sourceOpts = MutableTagMap.create();
        ArrayList arrayList = new ArrayList<>(newSurfaces);
        androidx.camera.core.impl.n_2 optionsBundle = androidx.camera.core.impl.n_2.x(builderOpts);
        TagMap emptyTags = TagMap.EMPTY;
        ArrayMap tagValues = new ArrayMap<>();
        for (String key : sourceOpts.keys()) {
            tagValues.put(key, sourceOpts.get(key));
        }
        TagMap tags = new TagMap(tagValues);

        // When camera.y() returns null, templateType stays -1 and is the fallback passed at the
        // template lookup below.
        int templateType = -1;
        // An empty default capture config, built and then discarded.
        new androidx.camera.core.impl.e_2(arrayList, optionsBundle, -1, callbacks, false, tags);

        // With no camera config, config keeps n_2.x, so builder.b is built from that default.
        if (cfg != null) {
            templateType = cfg.c;
            builder.a(cfg.d);
            config = cfg.b;
        }

        builder.b = androidx.camera.core.impl.m_2.z(config);

        Object templateOption = CameraOptions.TEMPLATE_OPTION;
        // The cast means camera.c must yield an Integer or null here; any other type throws
        // ClassCastException.
        builder.c = (Integer) camera.c(CameraOptions.TEMPLATE_OPTION, templateType);

        NoOpCaptureCallback defaultCallback = new NoOpCaptureCallback();
        // A fresh NoOpCaptureCallback is the fallback. The holder rejects null, so a null result
        // from camera.c throws NullPointerException on the next line.
        CameraCaptureSession.CaptureCallback cb = camera.c(CameraOptions.CAPTURE_CALLBACK_OPTION, defaultCallback);
        builder.b(new CaptureCallbackHolder(cb));

        // Runs last, after the template and callback have been set.
        builder.c(RequestOptions.Builder.from(camera).build());
    }
}
