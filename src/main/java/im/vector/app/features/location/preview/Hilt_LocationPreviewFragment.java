/*
 * Adds dependency injection to the location preview fragment. When the fragment attaches, it wraps
 * the host context in a component-aware ContextWrapper, then injects the fragment's fields through
 * the component from componentManager(). getContext(), the layout inflater and the default
 * ViewModel factory all route through that wrapper or component, so views and view models created
 * by the fragment can reach the same dependencies.
 */
package im.vector.app.features.location.preview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LocationPreviewFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {

  /**
   * Set together with componentContext. When true, getContext() keeps returning the wrapper even
   * after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;
  /**
   * Created once on the first attach and kept afterwards. The Activity overload of onAttach checks
   * it against a later host.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  private final Object componentManagerLock = new Object();
  private volatile FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a re-attach the earlier wrapper must point to this same activity. Otherwise checkState
    // fails with the message below, because the fragment would keep dependencies from an old host.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This overload runs no activity check. Both overloads rely on initializeComponentContext and
    // inject being no-ops after the first call.
    initializeComponentContext();
    inject();
  }

  /**
   * Builds the wrapper and reads the flag only while componentContext is null, so later attaches
   * reuse the first wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no host context, unless the fix is disabled, in which
    // case the wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapped context so that views inflated by this fragment can get
    // their own injections.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((LocationPreviewFragment_GeneratedInjector) generatedComponent()).injectLocationPreviewFragment(
          (LocationPreviewFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the parent's default factory so that view models created through this fragment can
    // receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
