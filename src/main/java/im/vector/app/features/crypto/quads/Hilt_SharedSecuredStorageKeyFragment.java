/*
 * Base fragment that wires Hilt injection into SharedSecuredStorageKeyFragment. On attach it wraps
 * the host context in a component-aware ContextWrapper, only once, and then injects members once
 * through the fragment component. That component is created lazily and guarded by double-checked
 * locking. Both getContext and the layout inflater hand out the wrapped context, so callers and
 * inflated views see the fragment's component rather than the bare activity context.
 */
package im.vector.app.features.crypto.quads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_SharedSecuredStorageKeyFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder  {
  /**
   * Created on the first attach and kept for the rest of the fragment's life. Re-attaching to a
   * different activity trips the check in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  /**
   * Read once, at the same time as componentContext. When true, getContext keeps returning the
   * wrapper even after the fragment has been detached.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects a fragment that is re-attached to a new activity, because the wrapper and component
    // were built for the first one. The first attach always passes, since the wrapper is still
    // null at that point.
    Preconditions.checkState(
            wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                    + "should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext is null. By default this method then returns null too. If the
    // fix flag is disabled, it returns the earlier wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManagerInternal();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  public final FragmentComponentManager getComponentManagerInternal() {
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
    // Runs at most once; later onAttach calls skip injection.
    if (!injected) {
      injected = true;
      ((SharedSecuredStorageKeyFragment_GeneratedInjector) generatedComponent())
          .injectSharedSecuredStorageKeyFragment((SharedSecuredStorageKeyFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // Clones the inflater around a wrapper so that views inflated by this fragment can reach its
    // component.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
