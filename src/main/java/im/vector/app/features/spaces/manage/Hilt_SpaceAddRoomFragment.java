/*
 * Sets up Hilt dependency injection for SpaceAddRoomFragment. When the fragment attaches, it wraps
 * the host context in a component context and then injects fields once through the fragment's
 * component, whose manager is built lazily at most once per instance. getContext and the layout
 * inflater hand out wrapped contexts, so lookups made through them can reach the fragment's
 * component. View models get Hilt's default factory. inject casts this to SpaceAddRoomFragment, so
 * only that subclass can be injected. A later attach to a different activity fails a state check.
 */
package im.vector.app.features.spaces.manage;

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

/**
 * Hilt base class that sets up the component context and injects {@link SpaceAddRoomFragment}.
 */
public abstract class Hilt_SpaceAddRoomFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
  /* Holds a reference to the component manager. */
  private volatile FragmentComponentManager componentManager;

  /* Holds a reference to the component context. */
  private ContextWrapper componentContext;

  /* Whether this fragment has been injected. */
  private boolean injected = false;

  /**
   * Guards the first creation of componentManager; together with the volatile field it gives
   * double-checked locking.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set together with componentContext. When true, getContext keeps returning the wrapper even
   * after the fragment's own context is gone.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      // Runs only while componentContext is null, so later attaches reuse the first wrapper;
      // onAttach(Activity) relies on that to compare hosts.
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the flag is still false and the base context is null, so this returns null
    // instead of building a wrapper around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so Hilt can supply this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** This method will be invoked when the Fragment is attached. */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrap first, then inject. The injected flag makes the repeat call from onAttach(Activity) do
    // nothing.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inflater's own, so views built with it can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Injects the fragment's dependencies once. */
  public void inject() {
    if (!injected) {
      // Setting the flag before injecting means a nested call made during injection does not
      // inject twice.
      injected = true;
      ((SpaceAddRoomFragment_GeneratedInjector) generatedComponent()).injectSpaceAddRoomFragment((SpaceAddRoomFragment) Hilt_SpaceAddRoomFragment.this);
    }
  }

  /** Lazily creates the component manager. */
  public final FragmentComponentManager getComponentManagerInternal() {
    // The volatile read skips the lock once the manager exists. The second check inside the lock
    // stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. */
  public FragmentComponentManager createComponentManager() {
    // getComponentManagerInternal calls this at most once per instance, under the lock.
    return new FragmentComponentManager(Hilt_SpaceAddRoomFragment.this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInternal().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return getComponentManagerInternal();
  }

  /** Rejects attaching to a different activity than the one the component context was built for. */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The field is read before initializeComponentContext so the check sees only a wrapper from an
    // earlier attach. On a first attach it is null and the check passes.
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
