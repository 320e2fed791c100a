/*
 * Abstract base class that AttachmentsPreviewActivity extends so that its fields are injected from
 * an activity-scoped Hilt component. The constructor registers a listener that injects once the
 * activity's context becomes available. The component manager is created lazily under a lock, and
 * generatedComponent reads through it. The default ViewModel factory is wrapped so view models can
 * come from Hilt.
 */
package im.vector.app.features.attachments.preview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 *  * Automatically injected by Hilt
 *  
 */
public abstract class Hilt_AttachmentsPreviewActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets another thread see a fully built manager after the unlocked null check.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first inject call, so later calls do nothing.
   */
  private boolean injected = false;

  public Hilt_AttachmentsPreviewActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is delayed until a context exists, because the component manager needs it.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  public final ActivityComponentManager componentManagerInternal(
      ){
    // The outer check avoids taking the lock once the manager exists. The inner check ensures that
    // two racing threads create only one manager.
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
   *  * Creates the component normally, but should only be called by componentManagerInternal().
   *  
   */
  public ActivityComponentManager createComponentManager(
      ){
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public void inject() {
    // The flag is set before injection, so a second call made during injection returns at once.
    if (!injected) {
      injected = true;
      ((AttachmentsPreviewActivity_GeneratedInjector) generatedComponent()).injectAttachmentsPreviewActivity((AttachmentsPreviewActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the base factory, which still handles view models Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
