package app.compat;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.Locale;

public final class VersionCompat {
    
    @Deprecated
    @SuppressLint("RestrictedApi")
    public static boolean isAtLeastS() {
        // on a pre-release build the codename is compared with the release letter
        String codename = Build.VERSION.CODENAME;
        // On SDK 30, a preview codenamed "S" or anything later alphabetically passes. A final SDK
        // 30 release ("REL") fails.
        return Build.VERSION.SDK_INT >= 31 || (Build.VERSION.SDK_INT >= 30 && !"REL".equals(codename)
                && codename.toUpperCase(Locale.ROOT).compareTo("S".toUpperCase(Locale.ROOT)) >= 0);
    }

    public static boolean isAtLeastT() {
        // on a pre-release build the codename is compared with the release name
        String codename = Build.VERSION.CODENAME;
        // The codename is compared with "TIRAMISU", so on SDK 32 a preview "Sv2" fails and
        // "Tiramisu" passes.
        return Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 32 && !"REL".equals(codename)
                && codename.toUpperCase(Locale.ROOT).compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= 0);
    }
}
