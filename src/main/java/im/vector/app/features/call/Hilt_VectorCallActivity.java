/*
 * Adds Hilt injection to the call activity. The constructor registers a context-available listener
 * that calls inject. inject fetches the activity component from a lazily built
 * ActivityComponentManager, casts it to VectorCallActivity_GeneratedInjector and fills the
 * activity's fields once. The default view model factory is wrapped by DefaultViewModelFactories.
 */
package im.vector.app.features.call;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VectorCallActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_VectorCallActivity() {
        // The listener has to be in place before the activity receives its context, so it is
        // registered here, during construction.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VectorCallActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Prevents a second injection if the listener fires again or inject is called directly.
        if (!this.injected) {
            this.injected = true;
            ((VectorCallActivity_GeneratedInjector) generatedComponent()).injectVectorCallActivity((VectorCallActivity) this);
        }
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManagerInternal() {
        // Double-checked locking: the volatile field makes a manager built under the lock visible
        // to other threads, and the inner check stops a second manager from being built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
