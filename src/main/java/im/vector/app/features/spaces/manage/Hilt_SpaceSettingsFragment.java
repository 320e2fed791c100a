/*
 * Sets up Hilt dependency injection for SpaceSettingsFragment. When the fragment attaches, it
 * wraps the host context in a component context and then injects fields once through the
 * fragment's component, whose manager is built lazily and at most once per instance. getContext
 * and the layout inflater hand out wrapped contexts, so lookups through them can reach the
 * fragment's component. View models get Hilt's default factory. inject casts this to
 * SpaceSettingsFragment, so only that subclass can be injected. Attaching again to a different
 * activity fails a state check.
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
 * Hilt base class that sets up the component context and injects {@link SpaceSettingsFragment}.
 */
public abstract class Hilt_SpaceSettingsFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
  /* Holds a reference to the component manager. */
  private volatile FragmentComponentManager componentManager;

  /* Holds a reference to the component context. */
  private ContextWrapper componentContext;

  /* Whether this fragment has been injected. */
  private boolean injected = false;

  /**
   * Guards the first creation of componentManager; paired with the volatile field for
   * double-checked locking.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set together with componentContext. When true, getContext keeps returning the wrapper after
   * the fragment's own context is gone.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      // Runs only while componentContext is null, so later attaches keep the first wrapper;
      // onAttach(Activity) checks the host against it.
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the flag is still false and the base context is null, so this returns null
    // instead of wrapping a null context.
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
    // Wrap first, then inject. The repeat call from onAttach(Activity) does nothing thanks to the
    // injected flag.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapping the inflater's own, so views built with it can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /** Injects the fragment's dependencies once. */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during injection cannot inject
      // twice.
      injected = true;
      ((SpaceSettingsFragment_GeneratedInjector) generatedComponent()).injectSpaceSettingsFragment((SpaceSettingsFragment) Hilt_SpaceSettingsFragment.this);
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
    return new FragmentComponentManager(Hilt_SpaceSettingsFragment.this);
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
    // The field is read before initializeComponentContext, so the check sees only a wrapper from
    // an earlier attach. On a first attach it is null and the check passes.
    ContextWrapper componentContext = this.componentContext;
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
