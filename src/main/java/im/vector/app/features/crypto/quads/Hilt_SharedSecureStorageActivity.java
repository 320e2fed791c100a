/*
 * Base activity that wires Hilt injection into SharedSecureStorageActivity. The constructor
 * registers a listener so that injection runs as soon as a Context is available, which is before
 * subclass code reads the injected fields. Injection gets the activity component from a component
 * manager that is created lazily, once per instance. It then casts that component to the
 * activity's injector interface.
 */
package im.vector.app.features.crypto.quads;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SharedSecureStorageActivity extends VectorBaseActivity implements GeneratedComponentManagerHolder  {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SharedSecureStorageActivity() {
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

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field together with the lock ensures that only one
   * ActivityComponentManager is created, even when several threads ask at once.
   */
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

  public void inject() {
    // The flag turns repeated calls into no-ops, so members are injected at most once per
    // instance.
    if (!injected) {
      injected = true;
      ((SharedSecureStorageActivity_GeneratedInjector) generatedComponent())
          .injectSharedSecureStorageActivity((SharedSecureStorageActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-aware view models can be built for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
