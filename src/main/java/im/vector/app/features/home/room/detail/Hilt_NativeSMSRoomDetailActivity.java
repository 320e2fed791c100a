/*
 * Base activity that injects NativeSMSRoomDetailActivity from Hilt's activity component. The
 * constructor registers a listener that calls inject once the activity's context becomes
 * available, so fields are filled during creation without subclass code. The component manager is
 * built lazily under a lock on first access, and ViewModels come from Hilt's activity factory.
 */
package im.vector.app.features.home.room.detail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.core.platform.VectorBaseActivity;

public abstract class Hilt_NativeSMSRoomDetailActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_NativeSMSRoomDetailActivity() {
    super();
    // Registers the listener at construction, so injection is in place before any lifecycle
    // callback runs.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // inject() ignores later calls, so another context-available event does not inject again.
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked creation: the volatile field allows an unlocked fast path, and the lock makes
    // concurrent first calls share one manager.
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
    // Marks the activity injected before calling into the component, so an injection that throws
    // is not repeated.
    if (!injected) {
      injected = true;
      ((NativeSMSRoomDetailActivity_GeneratedInjector) generatedComponent()).injectNativeSMSRoomDetailActivity((NativeSMSRoomDetailActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation through Hilt's activity factory, passing the superclass factory as
    // the fallback.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
