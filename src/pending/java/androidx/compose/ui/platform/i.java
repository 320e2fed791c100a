/*
 * Static helpers that pass values straight to the platform: the autofill importance of a view,
 * either caller-chosen in e or fixed in h, and whether a job requires storage that is not low.
 */
package androidx.compose.ui.platform;

import android.app.job.JobInfo;
import android.view.View;

public final class i {
    public static void e(int mode, View view) {
        view.setImportantForAutofill(mode);
    }

    public static void g(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    // 1 is View.IMPORTANT_FOR_AUTOFILL_YES
    public static void h(View view) {
        view.setImportantForAutofill(1);
    }
}
