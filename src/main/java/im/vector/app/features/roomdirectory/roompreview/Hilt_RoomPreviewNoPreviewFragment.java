/*
 * Adds Hilt injection to a VectorBaseFragment that inject() casts to RoomPreviewNoPreviewFragment.
 * On attach, the fragment wraps its host context with FragmentComponentManager, records whether
 * the getContext fix is disabled, and then injects itself through
 * RoomPreviewNoPreviewFragment_GeneratedInjector using the lazily built component. getContext()
 * and onGetLayoutInflater() hand out wrapped contexts instead of the raw one, so code that reads
 * the context or inflates views sees this fragment's component. The cached wrapper is shared
 * state: the Activity overload of onAttach checks it against the new host before reusing it.
 */
package im.vector.app.features.roomdirectory.roompreview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import im.vector.app.core.platform.VectorBaseFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RoomPreviewNoPreviewFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Built on first need and never cleared afterwards. onAttach(Activity) compares its activity
   * with a new host to detect reattachment elsewhere.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context at the same moment the wrapper is built. When true, getContext()
   * keeps returning the cached wrapper even after super.getContext() becomes null.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  // Creates the component manager once, guarded by double-checked locking.
  public final FragmentComponentManager lazyComponentManager() {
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
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only when the framework context is null and the fix is enabled. In every other
    // case it returns the wrapper, building it first if needed.
    if (!(super.getContext() == null && !disableGetContextFix)) {
      initializeComponentContext();
      return componentContext;
    } else {
      return null;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((RoomPreviewNoPreviewFragment_GeneratedInjector) this.generatedComponent()).injectRoomPreviewNoPreviewFragment((RoomPreviewNoPreviewFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // initializeComponentContext must run before inject so that the wrapper exists. The injected
    // flag stops a second injection if both onAttach overloads run for one attach.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails with the message shown when an earlier wrapper belongs to a different activity,
    // meaning this same instance is being attached to a new host. On the first attach the wrapper
    // is still null, so the check passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater's own context, so views inflated by this
    // fragment resolve through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
