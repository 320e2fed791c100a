/*
 * Base class that connects WidgetActivity to Hilt: it lazily builds one ActivityComponentManager
 * per activity and uses that component to inject WidgetActivity's fields once a Context becomes
 * available. It also wraps the default ViewModel factory with DefaultViewModelFactories, so view
 * models requested through this activity can be built by Hilt.
 */
package im.vector.app.features.widgets;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

public abstract class Hilt_WidgetActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_WidgetActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection happens during the activity's creation without
    // the subclass having to call inject itself.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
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

  public final ActivityComponentManager componentManagerInternal() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside it stops two threads from each creating a manager.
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

  public GeneratedComponentManager<Object> componentManager() {
    return componentManagerInternal();
  }

  public void inject() {
    // The flag makes inject run its body once per activity, so repeated context callbacks or
    // explicit calls do not inject again; the cast throws ClassCastException if this object is not
    // a WidgetActivity.
    if (!injected) {
      injected = true;
      ((WidgetActivity_GeneratedInjector) generatedComponent()).injectWidgetActivity((WidgetActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
