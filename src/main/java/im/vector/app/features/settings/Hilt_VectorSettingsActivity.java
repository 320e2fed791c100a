/*
 * Base activity that wires Hilt injection into the settings activity, on top of
 * VectorBaseActivity. Construction registers a context-available callback, and when it fires,
 * inject casts the lazily built component to the settings injector and injects the activity once.
 * The component manager is created on first use under a lock and shared by generatedComponent,
 * componentManager and inject, and the view model factory is wrapped so Hilt view models can be
 * looked up.
 */
package im.vector.app.features.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VectorSettingsActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {

    /**
     * volatile so a manager published inside the lock is seen fully built by threads that skip the
     * lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Creates a new instance of the Hilt-injected Activity.
     */
    public Hilt_VectorSettingsActivity() {
        super();
        _initHiltInternal();
    }

    @Override
    public final Object generatedComponent() {
        return ensureComponentManager().generatedComponent();
    }

    public final ActivityComponentManager ensureComponentManager() {
        // Double-checked: the outer test avoids the lock once the manager exists, and the inner
        // one stops two racing threads from both creating one.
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

    // Injects the activity as soon as a context is available.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the lazily created component manager.
     */
    public GeneratedComponentManager<?> componentManager() {
        return ensureComponentManager();
    }

    @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            // Wraps the superclass default factory so view models can be resolved through Hilt for
            // this activity.
            return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    public void inject() {
        // The flag turns repeat calls into no-ops; the cast needs this object to be a
        // VectorSettingsActivity, or it throws ClassCastException.
        if (!injected) {
            injected = true;
            VectorSettingsActivity_GeneratedInjector injector = ((VectorSettingsActivity_GeneratedInjector) generatedComponent());
            injector.injectVectorSettingsActivity(((VectorSettingsActivity) this));
        }
    }
}
