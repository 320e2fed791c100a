/*
 * Wires RoomDevToolActivity into Hilt. A listener registered in the constructor runs a one-time
 * field injection once the activity's context is available, using a lazily built activity
 * component. The default ViewModel factory is routed through Hilt's activity factory.
 */
package im.vector.app.features.devtools;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RoomDevToolActivity extends VectorBaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a repeated context callback does not inject twice.
   */
  private boolean injected = false;

  public Hilt_RoomDevToolActivity() {
    super();
    // Registered in the constructor, which ties injection to the moment the context becomes
    // available rather than to any later lifecycle call.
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

  public GeneratedComponentManager<?> componentManager() {
    return this.getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The cast to the per-activity injector fails if this is not actually a RoomDevToolActivity.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((RoomDevToolActivity_GeneratedInjector) generatedComponent()).injectRoomDevToolActivity(((RoomDevToolActivity) this));
    }
  }

  /**
   * Double-checked lazy creation under componentManagerLock. Because the field is volatile, other
   * threads see the finished manager.
   */
  public final ActivityComponentManager getComponentManager() {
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
