/*
 * Base activity that performs Hilt injection for the poll-creation activity. The constructor
 * registers a context-available listener, so inject() runs once the activity has a context.
 * inject() gets the component from a single, lazily created ActivityComponentManager and asks it
 * to inject this activity. The injected flag keeps injection from running twice. The default view
 * model factory is also wrapped so that Hilt can supply view models.
 */
package im.vector.app.features.poll.create;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.core.platform.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_CreatePollActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CreatePollActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_CreatePollActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity's own default factory is passed in as the fallback for view models that the
    // Hilt factory does not create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Hilt injection.
   */
  public void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so any later inject() call, from the listener or
      // elsewhere, returns without injecting again.
      injected = true;
      ((CreatePollActivity_GeneratedInjector) generatedComponent()).injectCreatePollActivity((CreatePollActivity) this);
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  // Creates the component manager once, with double-checked locking.
  public final ActivityComponentManager lazyComponentManager() {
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
