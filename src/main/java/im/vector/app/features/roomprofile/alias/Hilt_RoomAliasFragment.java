/*
 * Adds Hilt injection to a VectorBaseFragment whose concrete type must be RoomAliasFragment. On
 * attach, it wraps the host context in a component-aware ContextWrapper, then takes the component
 * from a lazily built FragmentComponentManager and injects the fragment once. The wrapped context
 * is returned by getContext and used by the layout inflater, and the default ViewModel factory is
 * wrapped too, so code reached through them resolves dependencies from the fragment component.
 */
package im.vector.app.features.roomprofile.alias;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

/** A fragment that inherits from this one will have Hilt injection for its Android superclass type available. */
public abstract class Hilt_RoomAliasFragment<VB extends ViewBinding>
    extends VectorBaseFragment<VB>
    implements GeneratedComponentManagerHolder {

  /**
   * Created on the first attach or getContext call and never cleared, so it keeps wrapping the
   * first host context.
   */
  private ContextWrapper componentContext;

  /**
   * Built lazily by getComponentManager; volatile so the unlocked first read sees a fully assigned
   * reference.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager
      componentManager;

  private final Object componentManagerLock =
      new Object();
  /**
   * Set only when the wrapper is first built; until then it is false, so getContext returns null
   * while no host context exists.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          dagger.hilt.android.internal.managers.FragmentComponentManager
              .createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the fix left enabled, null is returned instead of building a
    // wrapper around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels requested through this fragment can be created by
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag is set before injecting, so both attach callbacks can call this and only the first
   * injects; the cast holds only when this instance is a RoomAliasFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((RoomAliasFragment_GeneratedInjector) generatedComponent()).injectRoomAliasFragment((RoomAliasFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get the component wrapper as their context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // Double-checked locking: the second null test inside the lock keeps two threads from each
    // creating a manager.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // If the fragment was attached before and is now attached to a different activity, the stored
    // wrapper is stale; the check fails with this message instead of injecting against it.
    Preconditions.checkState(componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
