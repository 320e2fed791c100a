/*
 * Static one-line helpers that forward to platform builder setters: a locus id on a notification
 * builder, persons on a shortcut builder, and the allowed capture policy on an audio attributes
 * builder.
 */
package androidx.compose.ui.platform;

import android.app.Notification;
import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class c2_2 {
    public static void c(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void d(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    public static void f(android.media.AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
