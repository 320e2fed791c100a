/*
 * Forwards a color to the view's outline spot shadow setter.
 */
package androidx.compose.ui.platform;

import android.view.View;

public final class o1_2 {
    public static void b(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }
}
