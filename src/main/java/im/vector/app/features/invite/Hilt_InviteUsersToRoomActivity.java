/*
 * Base activity that wires Hilt injection into InviteUsersToRoomActivity. The constructor
 * registers a listener that injects members once the activity's context becomes available during
 * creation. The component manager is created lazily with double-checked locking and backs
 * generatedComponent(), which inject() casts to the activity's injector interface. The default
 * ViewModel factory is wrapped so that Hilt view models resolve for this activity.
 */
package im.vector.app.features.invite;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_InviteUsersToRoomActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published by one thread is seen fully built by threads that read it
   * outside the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_InviteUsersToRoomActivity() {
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
    return getComponentManagerInternal().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is kept as the fallback that DefaultViewModelFactories wraps.
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, superFactory);
  }

  /**
   * The injected flag makes a second call do nothing, so members are not reassigned if the
   * listener and a manual call both run.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((InviteUsersToRoomActivity_GeneratedInjector) generatedComponent()).injectInviteUsersToRoomActivity((InviteUsersToRoomActivity) this);
    }
  }

  public final ActivityComponentManager getComponentManagerInternal() {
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
