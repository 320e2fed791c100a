package im.vector.app.features.spaces.manage;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import im.vector.app.core.platform.VectorBaseActivity;

/**
 * Hilt base class that injects {@link SpaceManageActivity} once its context is available.
 */
public abstract class Hilt_SpaceManageActivity<VB extends e6.a_2> extends VectorBaseActivity<VB> implements nt.b {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SpaceManageActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this context-available callback. The constructor itself never injects.
    addOnContextAvailableListener(new g.b() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SpaceManageActivity.this.inject();
      }
    });
  }

  public void inject() {
    // The flag makes repeated callbacks or direct inject() calls do nothing after the first.
    if (!injected) {
      injected = true;
      ((SpaceManageActivity_GeneratedInjector) generatedComponent()).injectSpaceManageActivity((SpaceManageActivity) Hilt_SpaceManageActivity.this);
    }
  }

  /** Lazily creates the component manager. */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManagerInternal() {
    // Double-checked locking. The volatile read skips the lock once set, and the inner check
    // prevents creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(Hilt_SpaceManageActivity.this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  public nt.b componentManager() {
    return getComponentManagerInternal();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kt.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
