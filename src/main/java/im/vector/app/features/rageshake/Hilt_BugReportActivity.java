/*
 * Base activity that injects dependencies into BugReportActivity as soon as a Context becomes
 * available. The constructor registers a listener whose callback calls inject(). inject() takes
 * the component from a lazily created ActivityComponentManager and casts it to the injector for
 * BugReportActivity. The injected flag lets the body of inject() run at most once, and the default
 * ViewModel factory is wrapped so Hilt can supply view models.
 */
package im.vector.app.features.rageshake;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

public abstract class Hilt_BugReportActivity <VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * volatile, so that a thread reading a non-null value outside the lock sees a fully constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BugReportActivity() {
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

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<Object> componentManager() {
    return activityComponentManager();
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector call, so any later call, such as a second context
    // callback, does nothing, even if this first injection threw.
    if (!injected) {
      injected = true;
      ((im.vector.app.features.rageshake.BugReportActivity_GeneratedInjector) generatedComponent()).injectBugReportActivity((BugReportActivity) this);
    }
  }
}
