/*
 * Abstract base that hooks BigImageViewerActivity into its Hilt activity component while keeping
 * VectorBaseActivity's view-binding type parameter. The constructor registers a context-available
 * listener, so inject runs when the activity first receives a context. The component manager is
 * created lazily and at most once, under double-checked locking. inject uses a flag so that
 * repeated calls do nothing.
 */
package im.vector.app.features.media;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_BigImageViewerActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published by one thread under the lock is fully visible to threads
   * that read it without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice, for example if inject is called directly and again from the
   * listener.
   */
  private boolean injected = false;

  public Hilt_BigImageViewerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Inject members as soon as the activity has a context.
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

  public GeneratedComponentManager<?> componentManager() {
    return activityComponentManager();
  }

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
    // Wraps the default view-model factory so that Hilt-injected view models can be created for
    // this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BigImageViewerActivity_GeneratedInjector) generatedComponent())
          .injectBigImageViewerActivity((BigImageViewerActivity) this);
    }
  }
}
