/*
 * Wires Dagger Hilt member injection into the join-rule activity. The constructor registers a
 * context-available listener, and that listener calls inject(). inject() gets the activity
 * component from a lazily created ActivityComponentManager, casts it to the injector interface and
 * fills the fields of RoomJoinRuleActivity. The default ViewModel factory is also replaced with
 * Hilt's activity factory.
 */
package im.vector.app.features.roomprofile.settings.joinrule;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RoomJoinRuleActivity<VB extends ViewBinding> extends VectorBaseActivity<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so that the unlocked first read in getComponentManager sees a fully built
   * manager when another thread created it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject() call so that injection runs at most once per instance, even if the
   * context callback fires again.
   */
  private boolean injected = false;

  public Hilt_RoomJoinRuleActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until the activity has a context instead of running inside the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
    // The base class's own factory is passed in as the delegate, and Hilt's activity factory wraps
    // it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a nested call to inject() made during
      // injection does nothing.
      injected = true;
      ((RoomJoinRuleActivity_GeneratedInjector) generatedComponent()).injectRoomJoinRuleActivity((RoomJoinRuleActivity) this);
    }
  }

  // Creates the component manager lazily with double-checked locking.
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
