/*
 * Base class for KeysBackupRestoreActivity that wires Hilt injection into the activity lifecycle.
 * The constructor registers a listener that injects once a context is available. Injection fetches
 * the activity component through a lazily created ActivityComponentManager and casts it to the
 * activity's generated injector. The same manager backs generatedComponent and componentManager,
 * and ViewModel creation is routed through Hilt's default factory.
 */
package im.vector.app.features.crypto.keysbackup.restore;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import im.vector.app.core.platform.VectorBaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_KeysBackupRestoreActivity extends VectorBaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManagerInternal publishes a fully
   * built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_KeysBackupRestoreActivity() {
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

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManagerInternal() {
    // Checked both outside and inside the lock, so the manager is created at most once and later
    // calls skip locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Guards against repeat calls, so members are injected only the first time.
    if (!injected) {
      injected = true;
      ((KeysBackupRestoreActivity_GeneratedInjector) generatedComponent()).injectKeysBackupRestoreActivity((KeysBackupRestoreActivity) this);
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }
}
