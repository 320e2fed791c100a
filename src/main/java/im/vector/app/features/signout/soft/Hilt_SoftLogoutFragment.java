/*
 * Base for SoftLogoutFragment that injects its fields on attach and hands out a context wrapped
 * around its Hilt component. onAttach builds the wrapper once from the host context and then calls
 * inject(). inject() fetches the component from the lazily built FragmentComponentManager and
 * injects this instance as a SoftLogoutFragment. getContext() and onGetLayoutInflater() expose the
 * wrapper so that code and inflated views reach the component. The default ViewModel factory is
 * routed through the same fragment.
 */
package im.vector.app.features.signout.soft;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import im.vector.app.features.login.AbstractLoginFragment;

public abstract class Hilt_SoftLogoutFragment<VB extends ViewBinding> extends AbstractLoginFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach, then kept for the life of the fragment.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SoftLogoutFragment() {
    super();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if an earlier attach built the wrapper over a different
    // activity. For example, a fragment kept across activity recreation would otherwise keep a
    // wrapper and injected fields tied to the old activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after super.onAttach so that super.getContext() already returns the host. If both
    // onAttach overloads run for one attach, the second pass finds the wrapper set and the
    // injected flag true, and does nothing.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The flag is read only here, together with the wrapper, so later getContext() calls use the
      // value found at first attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag clear, this returns null like a plain fragment would.
    // Otherwise the wrapper is built on demand and returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper over itself, so views it inflates see the fragment's
    // component through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // This uses the same double-checked creation as the volatile field, so at most one manager is
    // built even under concurrent calls.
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
    // Later calls, such as from the second onAttach overload, return without injecting again.
    if (!injected) {
      injected = true;
      ((SoftLogoutFragment_GeneratedInjector) generatedComponent()).injectSoftLogoutFragment((SoftLogoutFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to the superclass factory for ViewModels that Hilt does not handle.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // When set, getContext() returns the wrapped context even if the fragment is detached.
  private boolean disableGetContextFix;
}
