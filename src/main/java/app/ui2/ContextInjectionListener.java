/*
 * Context-available listener that injects an InjectableActivity once, as a
 * ManageMessageSearchActivity, through the activity's generated Hilt component.
 */
package app.ui2;

import android.content.Context;

import com.fenlavel.localsearch.ManageMessageSearchActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ContextInjectionListener(final InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag makes repeated context callbacks a no-op. The cast below throws
        // ClassCastException unless the activity is a ManageMessageSearchActivity.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ActivityInjector injector = ((ActivityInjector) this.activity.generatedComponent());
            injector.injectManageMessageSearchActivity((ManageMessageSearchActivity) this.activity);
        }
    }
}
