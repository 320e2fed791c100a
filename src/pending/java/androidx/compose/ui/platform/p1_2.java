/*
 * Static forwards that read a shortcut's disabled reason and set a view's outline ambient shadow
 * color.
 */
package androidx.compose.ui.platform;

import android.content.pm.ShortcutInfo;
import android.view.View;

public final class p1_2 {
    public static int a(ShortcutInfo shortcutInfo) {
        return shortcutInfo.getDisabledReason();
    }

    public static void d(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }
}
