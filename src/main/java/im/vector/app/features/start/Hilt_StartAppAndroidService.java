/*
 * Base service that injects StartAppAndroidService's fields through a ServiceComponentManager
 * created lazily on first use. onCreate injects before calling super.onCreate, so the fields are
 * set before any base-class startup code runs. The injected flag makes repeated inject calls
 * no-ops.
 */
package im.vector.app.features.start;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.core.services.BaseAndroidService;

public abstract class Hilt_StartAppAndroidService extends BaseAndroidService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in getComponentManager never sees a half-built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // android.app.Service
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((StartAppAndroidService_GeneratedInjector) generatedComponent()).injectStartAppAndroidService((StartAppAndroidService) this);
        }
    }

    public final ServiceComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Double-checked locking ensures that at most one manager is created even when threads
            // race on first access.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
