/*
 * Injects SSORedirectRouterActivity through a lazily created ActivityComponentManager once the
 * activity has a context. Both constructors register the same listener, so injection happens
 * whichever constructor is used, and the injected flag limits it to one run. generatedComponent,
 * inject and the view-model factory all reach the component through lazyComponentManager.
 */
package im.vector.app.features.login;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SSORedirectRouterActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the double-checked locking in lazyComponentManager publishes a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps inject from filling fields more than once.
     */
    private boolean injected = false;

    public Hilt_SSORedirectRouterActivity() {
        super();
        _initHiltInternal();
    }

    public Hilt_SSORedirectRouterActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for this callback instead of running in the constructor, so it happens
        // only once the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * @return The component managing injections in this Activity.
     */
    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Access the component this {@code Hilt_} class use internally to inject.
     *
     * @see ActivityComponentManager#generatedComponent()
     */
    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's default factory in Hilt's activity factory, keeping the default as
        // the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a nested call does nothing.
            injected = true;
            // The component must implement this activity's injector and this object must be a
            // SSORedirectRouterActivity, or a ClassCastException is thrown.
            SSORedirectRouterActivity_GeneratedInjector injector = (SSORedirectRouterActivity_GeneratedInjector) generatedComponent();
            SSORedirectRouterActivity activity = (SSORedirectRouterActivity) this;
            injector.injectSSORedirectRouterActivity(activity);
        }
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Locks only while the manager is unset, and rechecks inside the lock so racing threads
        // create a single manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
