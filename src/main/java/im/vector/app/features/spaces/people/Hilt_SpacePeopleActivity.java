/*
 * Base activity for SpacePeopleActivity that uses Hilt to inject the activity's dependencies once
 * it has a Context. The constructor registers a context-available listener, and that listener
 * calls inject(). inject() builds the activity component through a lazily created
 * ActivityComponentManager and hands the activity to SpacePeopleActivity_GeneratedInjector. The
 * default ViewModel factory is also wrapped, so ViewModels created through it can come from Hilt.
 */
package im.vector.app.features.spaces.people;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SpacePeopleActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked lazy creation in componentManagerInternal publishes a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the activity's dependencies are injected at most once per instance.
   */
  private boolean injected = false;

  public Hilt_SpacePeopleActivity() {
    // Registered in the constructor so injection happens as soon as a Context exists, before
    // subclass code that relies on injected fields runs.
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
    return componentManagerInternal().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  /**
   * Overridable hook; componentManagerInternal calls it at most once per instance, so an override
   * changes which manager every later call sees.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManagerInternal() {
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
    // The flag is set before the injector runs, so a nested call to inject() during injection
    // returns at once instead of injecting twice.
    if (!injected) {
      injected = true;
      ((SpacePeopleActivity_GeneratedInjector) generatedComponent()).injectSpacePeopleActivity((SpacePeopleActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the activity's own default factory as the fallback that DefaultViewModelFactories
    // wraps.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
