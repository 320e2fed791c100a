/*
 * Provides Hilt injection for FilteredRoomsActivity: the constructor registers a listener that
 * injects the activity once it gets a context. One lazily created component manager serves
 * generatedComponent, inject and the ViewModel factory.
 */
package im.vector.app.features.home.room.filtered;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import im.vector.app.core.platform.VectorBaseActivity;

public abstract class Hilt_FilteredRoomsActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * volatile so the double-checked read in activityComponentManager sees a fully built manager on
   * any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject, so later context callbacks do not inject twice.
   */
  private boolean injected = false;

  public Hilt_FilteredRoomsActivity() {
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

  public GeneratedComponentManager<Object> componentManager() {
    return activityComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  // Lazily creates the component manager once, with double-checked locking.
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting. The casts require this object to be a
    // FilteredRoomsActivity and the component to implement
    // FilteredRoomsActivity_GeneratedInjector; otherwise a ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((FilteredRoomsActivity_GeneratedInjector) generatedComponent()).injectFilteredRoomsActivity((FilteredRoomsActivity) this);
    }
  }
}
