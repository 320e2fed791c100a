/*
 * Adds SoftLogoutActivity field injection on top of LoginActivity. A listener calls inject() once
 * a context is available, using the inherited generatedComponent().
 */
package im.vector.app.features.signout.soft;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import im.vector.app.features.login.LoginActivity;

public abstract class Hilt_SoftLogoutActivity extends LoginActivity {
  private boolean injected = false;

  public Hilt_SoftLogoutActivity() {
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
  public void inject() {
    if (!injected) {
      injected = true;
      ((SoftLogoutActivity_GeneratedInjector) generatedComponent()).injectSoftLogoutActivity((SoftLogoutActivity) this);
    }
  }
}
