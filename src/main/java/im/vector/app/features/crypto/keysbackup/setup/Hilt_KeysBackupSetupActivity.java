/*
 * Base for KeysBackupSetupActivity that ties Hilt injection to its lifecycle. The constructor
 * registers a listener, so inject runs as soon as a context becomes available. The component
 * manager is created lazily and shared by generatedComponent, componentManager and inject. The
 * injected flag keeps injection to a single pass.
 */
package im.vector.app.features.crypto.keysbackup.setup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import im.vector.app.core.platform.BaseActivity;

public abstract class Hilt_KeysBackupSetupActivity extends BaseActivity implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  /**
   * The volatile field and this lock form double-checked locking in componentManagerInternal, so a
   * single manager is stored even if two threads race on first use.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_KeysBackupSetupActivity() {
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
    return componentManagerInternal().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt's activity factory, so view models requested from this
    // activity can come from Hilt bindings, with the default as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManagerInternal() {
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
    // The flag is set before the injector call, so a second context callback or a direct call does
    // nothing. The cast needs this object to be a KeysBackupSetupActivity, or it throws
    // ClassCastException.
    if (!injected) {
      injected = true;
      ((KeysBackupSetupActivity_GeneratedInjector) generatedComponent()).injectKeysBackupSetupActivity((KeysBackupSetupActivity) this);
    }
  }
}
