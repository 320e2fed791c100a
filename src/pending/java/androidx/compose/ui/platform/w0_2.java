/*
 * Static wrappers that create an ImageDecoder source from a byte array, set a big-picture
 * notification's content description, and clear a RenderNode's render effect.
 */
package androidx.compose.ui.platform;

import android.app.Notification;
import android.graphics.ImageDecoder;
import android.graphics.RenderNode;

public final class w0_2 {
    public static ImageDecoder.Source a(byte[] data) {
        return ImageDecoder.createSource(data);
    }

    public static void b(Notification.BigPictureStyle bigPictureStyle, CharSequence description) {
        bigPictureStyle.setContentDescription(description);
    }

    public static void c(RenderNode renderNode) {
        // Passing null removes any render effect currently set on the node.
        renderNode.setRenderEffect(null);
    }
}
