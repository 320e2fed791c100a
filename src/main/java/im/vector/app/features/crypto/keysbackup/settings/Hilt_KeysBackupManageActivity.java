/*
 * Injects dependencies into KeysBackupManageActivity through Hilt. The constructor registers a
 * context-available listener, so inject runs as soon as the activity first has a context. A single
 * lazily built ActivityComponentManager backs componentManager, generatedComponent and inject. The
 * default ViewModel factory is wrapped so view models for this activity can come from the same
 * component.
 */
package im.vector.app.features.crypto.keysbackup.settings;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import im.vector.app.core.platform.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_KeysBackupManageActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a second context-available callback or a direct inject call does
     * not inject the fields again.
     */
    private boolean injected = false;

    public Hilt_KeysBackupManageActivity() {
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
        return lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback and lets Hilt supply view models it knows
        // about.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((KeysBackupManageActivity_GeneratedInjector) generatedComponent()).injectKeysBackupManageActivity((KeysBackupManageActivity) this);
        }
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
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
