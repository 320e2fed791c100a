/*
 * Base fragment that wires Hilt injection into CreateRoomFragment and returns wrapped Contexts.
 * Both onAttach overloads first build a component Context wrapper around the host Context and then
 * call inject. inject casts the component of the lazily built FragmentComponentManager to
 * CreateRoomFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so code using them reaches the fragment's component. componentContext and
 * disableGetContextFix are set together, once, and read by all these paths.
 */
package im.vector.app.features.roomdirectory.createroom;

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
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CreateRoomFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call wraps, and later calls keep the existing wrapper. The fix flag is read
   * from the same host Context at that moment, so both fields describe the same attach.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManagerInternal();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  /**
   * When the host Context is null and the fix is enabled, this returns null as Fragment.getContext
   * does. Before the first attach the flag is still false, so a null host always gives null. With
   * the fix disabled, the cached wrapper keeps being returned after detach.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Same double-checked locking as the activity base: the volatile field plus the lock ensure that
   * at most one FragmentComponentManager is created.
   */
  public final FragmentComponentManager getComponentManagerInternal() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Runs at most once per fragment object because of the injected flag. The cast requires the
   * concrete class to be CreateRoomFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CreateRoomFragment_GeneratedInjector) generatedComponent()).injectCreateRoomFragment((CreateRoomFragment) this);
    }
  }

  /**
   * The wrapper is built before inject, so it already exists when injection and any later
   * getContext call run.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * The check rejects reattaching to another activity. A wrapper left from an earlier attach must
   * resolve to this same activity, or checkState throws IllegalStateException with the given
   * message. On a second attach to the same activity, the first wrapper is kept and inject does
   * nothing because of the injected flag.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
       wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Clones the inflater in a wrapper built over the inflater itself, so views inflated for this
   * fragment resolve to its component. A new wrapper is made on every call.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
