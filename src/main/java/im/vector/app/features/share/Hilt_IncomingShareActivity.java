/*
 * Wires Dagger Hilt injection into IncomingShareActivity. The constructor registers a
 * context-available listener that calls inject(). inject() casts the activity component to
 * IncomingShareActivity_GeneratedInjector and fills the subclass's fields. The injected flag makes
 * later calls do nothing. componentManagerInternal() builds the ActivityComponentManager on first
 * use, and both generatedComponent() and the wrapped ViewModel factory go through that one
 * manager.
 */
package im.vector.app.features.share;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IncomingShareActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder{

  /**
   * Volatile so that the unlocked first read in componentManagerInternal() sees a fully built
   * manager set by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once true, inject() skips the injector, so the fields are set only once per instance.
   */
  private boolean injected = false;

  public Hilt_IncomingShareActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, before any context exists, so injection runs as soon as the
    // activity first gets one.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that ViewModels requested by this activity can be resolved
    // through the Hilt component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((IncomingShareActivity_GeneratedInjector) generatedComponent()).injectIncomingShareActivity((IncomingShareActivity) this);
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
    // Double-checked locking: the unlocked check avoids the lock once the manager exists. The
    // second check inside the lock stops two threads from each building one.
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
