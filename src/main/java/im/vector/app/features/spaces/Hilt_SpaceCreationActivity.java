/*
 * Connects SpaceCreationActivity to Hilt. The constructor registers a listener that calls inject
 * once the activity's context becomes available. inject fetches the component from a lazily
 * created ActivityComponentManager and fills the activity's fields at most once.
 * getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's factory, built around
 * the default one.
 */
package im.vector.app.features.spaces;

import android.content.Context;

import im.vector.app.core.platform.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SpaceCreationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked read in lazyComponentManager see a manager created on another
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SpaceCreationActivity() {
    super();
    // Registering in the constructor puts the listener in place before context availability is
    // dispatched.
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

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag is set first, so repeated or reentrant calls never inject twice.
    if (!injected) {
      injected = true;
      ((SpaceCreationActivity_GeneratedInjector) generatedComponent()).injectSpaceCreationActivity((SpaceCreationActivity) this);
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager lazyComponentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // inner check prevents a second creation.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
