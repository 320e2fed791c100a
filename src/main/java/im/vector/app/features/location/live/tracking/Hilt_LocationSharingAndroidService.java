/*
 * Sets up dependency injection for the location sharing service on its first creation.
 * componentManager() lazily builds one ServiceComponentManager per service, and inject() casts its
 * component to the injector type and fills the service's fields. The injected flag makes injection
 * happen at most once, even if inject() is called again.
 */
package im.vector.app.features.location.live.tracking;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.core.services.BaseAndroidService;

public abstract class Hilt_LocationSharingAndroidService extends BaseAndroidService implements GeneratedComponentManagerHolder {

  private boolean injected = false;

  private final Object componentManagerLock = new Object();
  /**
   * Written at most once, under componentManagerLock; volatile lets the unlocked null check see a
   * fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate(), so the injected fields are already set when the parent's
    // onCreate code runs.
    inject();
    super.onCreate();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LocationSharingAndroidService_GeneratedInjector) generatedComponent()).injectLocationSharingAndroidService(
          (LocationSharingAndroidService) this);
    }
  }
}
