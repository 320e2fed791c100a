/*
 * Injects dependencies into a RoomProfileActivity as soon as a context becomes available. The
 * constructor registers a context listener that calls inject. inject casts the lazily built
 * component to RoomProfileActivity_GeneratedInjector and passes it this activity cast to
 * RoomProfileActivity. The injected flag turns any later call into a no-op. The component manager
 * is created once and also backs generatedComponent and the default ViewModel factory.
 */
package im.vector.app.features.roomprofile;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_RoomProfileActivity<VB extends ViewBinding> extends VectorBaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_RoomProfileActivity() {
    super();
    // Registering in the constructor puts the listener in place before the activity receives its
    // context, so injection cannot be missed.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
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
    // Wraps the inherited factory so ViewModels can be built from the activity's component, with
    // the inherited factory passed along next to it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector call, so a repeated context callback does not inject a
    // second time.
    if (!injected) {
      injected = true;
      ((RoomProfileActivity_GeneratedInjector) generatedComponent()).injectRoomProfileActivity((RoomProfileActivity)this);
    }
  }

  /**
   * Gets the base component manager internal implementation.
   */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked read skip the lock once it is
    // set, and the second check under the lock stops two threads from each creating a manager.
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
