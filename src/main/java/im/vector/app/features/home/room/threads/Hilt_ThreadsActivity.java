/*
 * Base for the threads screen activity that wires dependency injection into it. The constructor
 * registers a context-available listener, so inject runs as soon as the activity has a context.
 * inject asks the shared component for its injector and passes this activity cast to
 * ThreadsActivity, so only that subclass can extend this class. The component manager is created
 * on first request and reused by generatedComponent and inject. The default ViewModel factory is
 * wrapped with the activity's Hilt factory.
 */
package im.vector.app.features.home.room.threads;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.core.platform.VectorBaseActivity;

public abstract class Hilt_ThreadsActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
  // Lazily created component manager.
  private volatile ActivityComponentManager componentManager;

  // Used to lock during creation of the component.
  private final Object componentManagerLock = new Object();

  // Whether injection has already run.
  private boolean injected;

  public Hilt_ThreadsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {

    addOnContextAvailableListener(new OnContextAvailableListener () {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  @SuppressWarnings({"unchecked", "generalization"})
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each building one.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes repeated calls harmless, so fields are assigned only on the first call.
    if (!injected) {
      injected = true;
      ((ThreadsActivity_GeneratedInjector) generatedComponent()).injectThreadsActivity((ThreadsActivity) this);
    }
  }
}
