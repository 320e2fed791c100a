/*
 * Base ConstraintLayout for VectorInviteView that performs Hilt member injection in every
 * constructor, right after the super call. Injected fields are therefore set before any subclass
 * constructor body runs. The component manager is built lazily on first use without locking,
 * unlike the activity variant, and generatedComponent() exposes it for inject() to cast to the
 * view's injector.
 */
package im.vector.app.features.invite;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VectorInviteView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public Hilt_VectorInviteView(Context context) {
    super(context);
    inject();
  }

  public Hilt_VectorInviteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_VectorInviteView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  /**
   * The four-argument constructor exists only from API 21, as the TargetApi annotation marks.
   */
  @TargetApi(21)
  public Hilt_VectorInviteView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManagerInternal();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  /**
   * Guarded by the injected flag, so a repeated call, such as one from a subclass constructor,
   * does nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((VectorInviteView_GeneratedInjector) generatedComponent()).injectVectorInviteView((VectorInviteView) this);
    }
  }

  public final ViewComponentManager getComponentManagerInternal() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }
}
