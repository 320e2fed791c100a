/*
 * Sets up Hilt injection for SpaceManageActivity. The constructor registers a listener that
 * injects fields once the activity's context becomes available. inject casts this to
 * SpaceManageActivity and goes through an activity component whose manager is created lazily, at
 * most once per instance. View models get Hilt's default factory, which wraps the base one.
 */
package im.vector.app.features.spaces.manage;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import im.vector.app.core.platform.VectorBaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Hilt base class that injects {@link SpaceManageActivity} once its context is available.
 */
public abstract class Hilt_SpaceManageActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Guards the first creation of componentManager; paired with the volatile field for
   * double-checked locking.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SpaceManageActivity() {
    super();
    // Registering in the constructor means the listener is in place before the activity's context
    // becomes available, so injection runs as soon as it does.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SpaceManageActivity.this.inject();
      }
    });
  }

  public void inject() {
    // The flag stops a repeated listener call or a direct call from injecting again. It is set
    // before injecting, so a nested call is also skipped.
    if (!injected) {
      injected = true;
      ((SpaceManageActivity_GeneratedInjector) generatedComponent()).injectSpaceManageActivity((SpaceManageActivity) Hilt_SpaceManageActivity.this);
    }
  }

  /** Lazily creates the component manager. */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManagerInternal() {
    // The volatile read skips the lock once the manager is set. The re-check inside the lock stops
    // two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(Hilt_SpaceManageActivity.this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManagerInternal();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's base factory so Hilt can supply its view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
