package im.vector.app.features.crypto.keysbackup.settings;

import android.content.Context;

import androidx.lifecycle.v0_2;

import activity.BaseActivity;

public abstract class Hilt_KeysBackupManageActivity extends BaseActivity implements nt.b {

    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_KeysBackupManageActivity() {
        _initHiltInternal();
    }

    /**
     * Injection is hooked to context availability, so fields are injected before subclass code
     * that runs after that point can use them.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new g.b() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public nt.b componentManager() {
        return lazyComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public v0_2.b getDefaultViewModelProviderFactory() {
        return kt.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    /**
     * The injected flag turns repeat calls into no-ops, so members are injected at most once per
     * instance. The cast assumes this object is a KeysBackupManageActivity.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((KeysBackupManageActivity_GeneratedInjector) generatedComponent()).injectKeysBackupManageActivity((KeysBackupManageActivity) this);
        }
    }

    /**
     * Double-checked locking. The volatile read lets the fast path skip the lock, and the second
     * null check inside the lock makes sure only one component manager is ever created, even with
     * concurrent callers.
     */
    public final dagger.hilt.android.internal.managers.a_2 lazyComponentManager() {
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
