/*
 * Gives the PSTN dial activity Hilt injection. The constructor registers a context-available
 * listener, so inject runs as soon as the activity has a context. inject casts the lazily built
 * activity component to the generated injector and passes it this activity. The component manager
 * is created on first use under double-checked locking. The default view-model factory is wrapped
 * so Hilt can supply view models.
 */
package im.vector.app.features.call.dialpad;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import im.vector.app.core.platform.FragmentHostActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PstnDialActivity extends FragmentHostActivity implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * volatile so the unlocked null check in getComponentManager sees a manager fully built by
     * another thread.
     */
    private volatile ActivityComponentManager componentManager;

    public Hilt_PstnDialActivity() {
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
        // Guards against injecting twice if the context-available listener fires more than once.
        if (!this.injected) {
            this.injected = true;
            ((PstnDialActivity_GeneratedInjector) this.generatedComponent()).injectPstnDialActivity((PstnDialActivity) this);
        }
    }
}
