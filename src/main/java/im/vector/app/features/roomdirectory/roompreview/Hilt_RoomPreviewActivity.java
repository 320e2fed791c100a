/*
 * Adds Hilt dependency injection to a VectorBaseActivity that inject() casts to
 * RoomPreviewActivity. The constructor registers a context-available listener. When that listener
 * fires, inject() gets the activity component from the lazily built ActivityComponentManager and
 * passes the activity to RoomPreviewActivity_GeneratedInjector. The same manager also backs
 * componentManager() and generatedComponent(), and view-model creation goes through
 * DefaultViewModelFactories.
 */
package im.vector.app.features.roomdirectory.roompreview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.core.platform.VectorBaseActivity;

public abstract class Hilt_RoomPreviewActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_RoomPreviewActivity() {
    super();
    // The listener has to be added here, before any context exists, so that inject() runs as soon
    // as the context becomes available.
    _initHiltInternal();
  }

  private final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  // Creates the component manager once, guarded by double-checked locking.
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

  /**
   * lazyComponentManager calls this inside its lock, and only while no manager is stored yet. The
   * manager is bound to this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories, which returns the factory this
    // activity's view models are built with.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag keeps injection to a single pass even if inject() is called again. The casts
    // require the runtime class to be RoomPreviewActivity and the component to implement
    // RoomPreviewActivity_GeneratedInjector.
    if (!injected) {
      injected = true;
      ((RoomPreviewActivity_GeneratedInjector) this.generatedComponent()).injectRoomPreviewActivity((RoomPreviewActivity) this);
    }
  }
}
