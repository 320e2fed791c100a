/*
 * Base for DeviceTrustInfoActionFragment that connects it to a per-fragment dependency component
 * during attachment. Each onAttach overload wraps the host context once and then calls inject.
 * inject casts the lazily made component to DeviceTrustInfoActionFragment_GeneratedInjector and
 * fills the fragment's fields no more than once. The same wrapped context is returned from
 * getContext and used to clone the layout inflater. The default ViewModel factory is wrapped
 * through DefaultViewModelFactories.
 */
package im.vector.app.features.roommemberprofile.devices;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


public abstract class Hilt_DeviceTrustInfoActionFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
  
  /**
   * Made from the host context on first need and kept afterwards. The Activity attach check
   * depends on it staying set.
   */
  private ContextWrapper componentContext;
  
  /**
   * Volatile for the double-checked read in componentManager, which happens without holding the
   * lock.
   */
  private volatile FragmentComponentManager componentManager;
  
  private final Object componentManagerLock = new Object();
  
  /**
   * Prevents a second field injection when onAttach runs again or both overloads fire.
   */
  private boolean injected = false;
  
  /**
   * False until the wrapper is created, so getContext returns null before a host exists.
   */
  private boolean disableGetContextFix;
  
  private void initializeComponentContext() {
    // Idempotent: the wrapper and the flag are produced only on the first call after attachment.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public Context getContext() {
    // Before attachment keep the fragment's null context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With a host present, the wrapper is created if needed and returned instead of the host
    // context.
    initializeComponentContext();
    return componentContext;
  }
  
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // When a wrapper already exists, the attaching activity must be the one it was built from.
    // Otherwise the kept wrapper would point at a stale host, so the call fails.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created before inject, as in the Activity overload. inject does nothing after
    // the first attach.
    initializeComponentContext();
    inject();
  }
  
  /**
   * Called by componentManager at most once per fragment to make the manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
  
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
  
  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check makes later calls cheap. The locked recheck keeps two threads that both
    // saw null from each creating a manager.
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
    if (!injected) {
      // Set first, so re-entering inject while the injector runs does not inject twice.
      injected = true;
      ((DeviceTrustInfoActionFragment_GeneratedInjector) generatedComponent()).injectDeviceTrustInfoActionFragment((DeviceTrustInfoActionFragment) this);
    }
  }
  
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context lets views inflated here reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class's factory is passed as the delegate to DefaultViewModelFactories.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
