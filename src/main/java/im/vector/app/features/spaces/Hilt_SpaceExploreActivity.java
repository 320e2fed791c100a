/*
 * Connects SpaceExploreActivity, with its view-binding type VB, to Hilt. A listener added in the
 * constructor calls inject once the activity's context becomes available. inject obtains the
 * component from a lazily created ActivityComponentManager and injects the activity's fields only
 * on the first call. ViewModel creation goes through Hilt's factory wrapped around the default
 * one.
 */
package im.vector.app.features.spaces;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SpaceExploreActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Written once under componentManagerLock. volatile lets readers skip the lock after that.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SpaceExploreActivity() {
    super();
    // Registering here, in the constructor, means the listener exists before the framework reports
    // the context.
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
    // The guard flips before the injector call, so a later callback or a direct call does nothing.
    if (!injected) {
      injected = true;
      ((SpaceExploreActivity_GeneratedInjector) generatedComponent()).injectSpaceExploreActivity((SpaceExploreActivity) this);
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
    // The inner null check stops two threads that both passed the outer check from each creating a
    // manager.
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
