/*
 * Base for CallTransferActivity that builds its ActivityComponentManager on first use and injects
 * the activity's fields once. The constructor registers a context-available listener. When the
 * framework later supplies a context, the listener calls inject. inject asks generatedComponent
 * for the injector and passes it the activity, cast to CallTransferActivity.
 */
package im.vector.app.features.call.transfer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CallTransferActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread which sees a non-null value also sees the fully built manager under
   * the double-checked locking below.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that repeated calls, from the listener or elsewhere, inject only once; it is
   * set before injecting, so a failed injection is not retried.
   */
  private boolean injected = false;

  public Hilt_CallTransferActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if(componentManager == null){
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's default factory is handed to DefaultViewModelFactories, and the factory it
    // returns is the one this activity reports.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if(!injected) {
      injected = true;
      ((CallTransferActivity_GeneratedInjector) generatedComponent()).injectCallTransferActivity((CallTransferActivity) this);
    }
  }
}
