/*
 * Abstract base placed between BeeperAttachmentViewerActivity and VectorAttachmentViewerActivity
 * that hooks the latter into its Hilt activity component. Construction registers a listener that
 * calls inject when a context becomes available. inject then fetches the component through the
 * lazily created manager and has it fill the activity's fields. The cast in inject assumes the
 * concrete object is a VectorAttachmentViewerActivity.
 */
package im.vector.app.features.media;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.lib.attachmentviewer.BeeperAttachmentViewerActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_VectorAttachmentViewerActivity extends BeeperAttachmentViewerActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_VectorAttachmentViewerActivity() {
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

  /**
   * The unlocked null check keeps later calls cheap, and the second check inside the lock stops
   * two threads from each creating a manager.
   */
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

  /**
   * Public and non-final so a subclass can supply a different manager; it runs at most once, from
   * activityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call made during injection returns
      // without injecting again.
      injected = true;
      ((VectorAttachmentViewerActivity_GeneratedInjector) generatedComponent())
          .injectVectorAttachmentViewerActivity((VectorAttachmentViewerActivity) this);
    }
  }
}
