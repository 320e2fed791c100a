package im.vector.app.core.services;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of CallAndroidService: injects its fields from the service component before it is created.
 */
public abstract class Hilt_CallAndroidService extends BaseAndroidService implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unsynchronized first check see a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so repeated inject() calls inject only once.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
  public final ServiceComponentManager getComponentManager() {
    if(componentManager == null){
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate() so fields are already set when base-class onCreate code
    // runs.
    inject();
    super.onCreate();
  }

  public void inject() {
    if(!injected) {
      injected = true;
      ((CallAndroidService_GeneratedInjector) generatedComponent()).injectCallAndroidService((CallAndroidService) this);
    }
  }
}
