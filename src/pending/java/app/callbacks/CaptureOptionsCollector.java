/*
 * Extends the base option unpacking: when the config carries the integer option
 * androidx.camera.core.impl.i.w, ZslConfigurator turns that value into capture request options,
 * which are then added to the config builder.
 */
package app.callbacks;

import app.internal.ZslConfigurator;

public final class CaptureOptionsCollector extends CaptureOptionsUnpacker {

    public static final CaptureOptionsCollector DEFAULT;
    public final ZslConfigurator helper;

    public CaptureOptionsCollector(ZslConfigurator zslConfigurator) {
        this.helper = zslConfigurator;
    }

    static {
        // Shared instance, built once at class load with its own ZslConfigurator.
        DEFAULT = new CaptureOptionsCollector(new ZslConfigurator());
    }

    @Override
    public final void unpack(androidx.camera.core.impl.i config, androidx.camera.core.impl.e_2.a_2 configBuilder) {
        // The base unpack runs first, so its options are already in the builder when the extra
        // request options are added.
        super.unpack(config, configBuilder);
        options.CaptureRequestOptions.Builder builder = new options.CaptureRequestOptions.Builder();
        androidx.camera.core.impl.a_2 option = androidx.camera.core.impl.i.w;
        if (((androidx.camera.core.impl.n_2) config.d()).g(option)) {
            int intValue = (Integer) ((androidx.camera.core.impl.n_2) config.d()).a(option);
            ZslConfigurator zslConfigurator = this.helper;
            zslConfigurator.getClass();
            ZslConfigurator.configureZsl(intValue, builder);
        }
        // When the option is absent nothing is set on the builder, so an empty options set is
        // added.
        configBuilder.c(builder.build());
    }
}
