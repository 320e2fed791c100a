/*
 * Adds Hilt injection to an activity base class. The constructor registers a listener that injects
 * the concrete SpaceLeaveAdvancedActivity once a context becomes available during the activity's
 * creation. The component is taken from an ActivityComponentManager that is built lazily under a
 * lock, and the default ViewModel factory is wrapped for Hilt.
 */
package im.vector.app.features.spaces.leave;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SpaceLeaveAdvancedActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SpaceLeaveAdvancedActivity() {
        // The listener must be registered in the constructor so it is in place before creation
        // dispatches the context-available event.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_SpaceLeaveAdvancedActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check keeps concurrent first calls from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory keeps the superclass factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag turns any extra call into a no-op, so the activity's fields are set only once.
        if (!this.injected) {
            this.injected = true;
            ((SpaceLeaveAdvancedActivity_GeneratedInjector) generatedComponent()).injectSpaceLeaveAdvancedActivity((SpaceLeaveAdvancedActivity) this);
        }
    }
}
