/*
 * Injects dependencies into a RoomProfileFragment when it attaches, and exposes a wrapped context
 * that carries its injection component. Both onAttach overloads build the context wrapper once
 * from the host context and then call inject. The injected flag means inject runs at most once per
 * instance. getContext and onGetLayoutInflater hand out that wrapper, or an inflater cloned onto a
 * wrapper, in place of the raw host context. The component manager is created lazily under
 * double-checked locking and serves generatedComponent and the default ViewModel factory.
 */
package im.vector.app.features.roomprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RoomProfileFragment<VB extends ViewBinding> extends VectorBaseFragment<VB>
    implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Built on the first attach and then kept; the Activity overload of onAttach checks each new
   * host activity against it.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at the same time as componentContext. When true, getContext keeps
   * returning the existing wrapper even after super.getContext has become null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the flag false and no host context, for example after detach, null is returned. This
    // holds even if a wrapper was built earlier, so a stale context is not handed out.
    if (super.getContext() == null && !disableGetContextFix) {
      // No context => no fix
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((RoomProfileFragment_GeneratedInjector) generatedComponent()).injectRoomProfileFragment((RoomProfileFragment)this);
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext is set before the wrapper is built from
    // it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapped context gives views inflated through it a context tied
    // to this fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Gets the base component manager internal implementation.
   */
  public final FragmentComponentManager getComponentManager() {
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
    ContextWrapper wrappedActivityContext = componentContext;
    // An existing wrapper must belong to this same activity. Attaching an instance to a different
    // activity throws IllegalStateException here instead of keeping injections made for the old
    // host.
    Preconditions.checkState(
        wrappedActivityContext == null
            || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
