/*
 * Base activity that wires Hilt injection into CreateRoomActivity. The constructor registers a
 * context-available listener that calls inject, so injection runs inside ComponentActivity's
 * onCreate and fields are set once super.onCreate returns. inject asks the lazily created
 * ActivityComponentManager for its component, casts it to CreateRoomActivity_GeneratedInjector and
 * injects this activity. The default ViewModel factory is also routed through Hilt's activity
 * factory.
 */
package im.vector.app.features.roomdirectory.createroom;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

public abstract class Hilt_CreateRoomActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CreateRoomActivity() {
    super();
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

  public GeneratedComponentManager componentManager() {
    return getComponentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking keeps the manager creation to one. The volatile field lets the unlocked
   * check see a fully built manager, and the lock stops two racing threads from both creating one.
   */
  public final ActivityComponentManager getComponentManagerInternal() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The injected flag turns repeat calls into no-ops. The cast to CreateRoomActivity throws
   * ClassCastException if any other class extends this base.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CreateRoomActivity_GeneratedInjector) generatedComponent()).injectCreateRoomActivity((CreateRoomActivity) this);
    }
  }
}
