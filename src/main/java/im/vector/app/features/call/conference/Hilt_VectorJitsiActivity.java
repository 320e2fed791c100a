/*
 * Gives the conference activity Hilt injection. The constructor registers a context-available
 * listener, so inject runs as soon as the activity has a context. inject casts the lazily built
 * activity component to the generated injector and passes it this activity. The component manager
 * is created on first use under double-checked locking. The default view-model factory is wrapped
 * so Hilt can supply view models.
 */
package im.vector.app.features.call.conference;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.core.platform.VectorBaseActivity;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VectorJitsiActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * volatile so that the unlocked first read in getComponentManager sees a fully built manager
     * once another thread has set it.
     */
    private volatile ActivityComponentManager componentManager;

    public Hilt_VectorJitsiActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that getComponentManager calls at most once per instance, inside the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes injection happen at most once, even if the context-available listener
        // fires again.
        if (!this.injected) {
            this.injected = true;
            ((VectorJitsiActivity_GeneratedInjector)this.generatedComponent()).injectVectorJitsiActivity((VectorJitsiActivity)this);
        }
    }
}
