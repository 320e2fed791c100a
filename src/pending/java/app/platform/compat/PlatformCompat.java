/*
 * Static helpers, each forwarding a single call to an Android framework manager or view.
 */
package app.platform.compat;

import android.app.NotificationManager;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public final class PlatformCompat {
    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int timeoutMillis) {
        // Passes the caller's timeout along with a fixed flag of 4; the manager returns the
        // timeout to use.
        return accessibilityManager.getRecommendedTimeoutMillis(timeoutMillis, 4);
    }

    public static void setViewTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void disableNotificationDelegate(NotificationManager notificationManager) {
        // Passing null clears any notification delegate set earlier.
        notificationManager.setNotificationDelegate(null);
    }
}
