/*
 * Sets up VectorFirebaseMessagingService's dependency injection. A component manager is created
 * lazily for the service. The first onCreate injects the service's fields from that component, and
 * only then runs FirebaseMessagingService's own onCreate.
 */
package im.vector.app.push.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for VectorFirebaseMessagingService that sets up its dependency injection: its fields are filled by the
 * service component before the service's own onCreate code runs.
 */
public abstract class Hilt_VectorFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * volatile, so a thread that sees it non-null also sees the fully built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Takes the lock only while the manager is unset; the second check inside makes concurrent
        // callers share one manager.
        if (componentManager == null) {
            synchronized (this) {
                if (componentManager == null) componentManager = new ServiceComponentManager(this);
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs at most once per instance, even if onCreate is entered again.
        if (!injected) {
            injected = true;
            ((VectorFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectVectorFirebaseMessagingService((VectorFirebaseMessagingService) this);
        }
        // Called after injection, so the subclass's fields are set before any onCreate code that
        // follows runs.
        super.onCreate();
    }
}
