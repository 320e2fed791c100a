/*
 * Base class for the edit-history bottom sheet that ties Hilt injection into the fragment
 * lifecycle. On attach, it wraps the host context and then injects the fragment once, through the
 * component obtained from its FragmentComponentManager. getContext, layout inflation and the
 * default view model factory are all routed through that component, so views and view models
 * created by the fragment can be injected as well. The component manager is created lazily under a
 * lock, while the context wrapper and the injection flag are set during attach.
 */
package im.vector.app.features.home.room.detail.timeline.edithistory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import im.vector.app.core.platform.VectorBaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ViewEditHistoryBottomSheet<VB extends ViewBinding> extends VectorBaseBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, or until a getContext call made while the host context exists.
   * Once set it is kept, and onAttach(Activity) uses it to check that any later attach comes from
   * the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that repeated attaches do not inject members twice. It is set before the
   * injector runs, so an injector that throws is not retried on a later attach.
   */
  private boolean injected = false;

  /**
   * Read only when componentContext is first created. When true, getContext skips its null check
   * on the host context and returns componentContext.
   */
  private boolean disableGetContextFix;

  /**
   * Creates the component context if needed.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the current component manager.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The outer check avoids taking the lock once a manager exists, and
    // the inner check stops two threads that both saw null from creating two managers.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the component manager.
   * Override this to change the component manager creation behavior.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns null while the fragment has no context, unless the get-context fix is disabled;
   * otherwise returns the component context.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Wraps the default view model factory with the Hilt view model factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ViewEditHistoryBottomSheet_GeneratedInjector) generatedComponent()).injectViewEditHistoryBottomSheet((ViewEditHistoryBottomSheet) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Runs before initializeComponentContext. On a first attach componentContext is still null, so
    // the check passes; on a later attach it fails if the activity differs from the one the
    // wrapper was built on.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads can run for one attach. The injected flag and the null check in
    // initializeComponentContext keep the second call from redoing the work.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone carries a context wrapper, so views inflated through it resolve their component
    // from this fragment rather than from the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
