/*
 * Static forwards that add one Person to a notification builder and mark a job builder as
 * important while in the foreground.
 */
package androidx.compose.ui.platform;

import android.app.Notification;
import android.app.Person;
import android.app.job.JobInfo;

public final class r_2 {
    public static void b(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static void c(JobInfo.Builder builder) {
        // The flag is always set to true, because this helper takes no argument.
        builder.setImportantWhileForeground(true);
    }
}
