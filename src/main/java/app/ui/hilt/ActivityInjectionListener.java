/*
 * Injects a NewSMSChatActivity's dependencies when it first gets a context. It takes the
 * activity's generated component, casts it to the generated injector and injects the activity,
 * with the activity's injected flag as guard.
 */
package app.ui.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.fenlavel.ui.compose.screen.newchat.NewSMSChatActivity;
import com.fenlavel.ui.compose.screen.newchat.NewSMSChatActivity_GeneratedInjector;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltComponentActivity activity;

    public ActivityInjectionListener(HiltComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltComponentActivity activity = this.activity;
        // Inject only once, the first time a context becomes available.
        if (!activity.injected) {
            // The flag is set before injecting, so a later callback skips injection even if this
            // one throws.
            activity.injected = true;
            ((NewSMSChatActivity_GeneratedInjector) activity.generatedComponent()).injectNewSMSChatActivity((NewSMSChatActivity) activity);
        }
    }
}
