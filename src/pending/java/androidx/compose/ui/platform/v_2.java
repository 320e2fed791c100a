/*
 * Static wrappers around platform calls: one builds a foreground-service PendingIntent, one sets a
 * view's focusable mode, and one starts a PixelCopy from a window region into a bitmap.
 */
package androidx.compose.ui.platform;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

public final class v_2 {
    public static PendingIntent a(int flags, Context context, Intent intent) {
        // The request code is always 0, so callers can vary only the intent and the flags.
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }

    public static void g(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void i(Window window, Rect rect, Bitmap bitmap, PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        // PixelCopy.request returns at once, and the outcome reaches the listener later on the
        // given handler's thread, so the bitmap is filled only after that callback.
        PixelCopy.request(window, rect, bitmap, listener, handler);
    }
}
