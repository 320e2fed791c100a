/*
 * Base class for KeysBackupRestoreFromKeyFragment that wires Hilt injection into the fragment
 * lifecycle. Both onAttach overloads build a wrapped component context once and then inject.
 * Injection casts the component from a lazily created FragmentComponentManager to the fragment's
 * generated injector. getContext and onGetLayoutInflater hand out contexts wrapped for this
 * fragment, so views it inflates see Hilt's wrapper, and ViewModel creation goes through Hilt's
 * default fragment factory.
 */
package im.vector.app.features.crypto.keysbackup.restore;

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

import im.vector.app.core.platform.VectorBaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_KeysBackupRestoreFromKeyFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Wraps the attach context; initializeComponentContext builds it once and getContext reuses it.
   * It stays null until the first attach.
   */
  private ContextWrapper componentContext;

  /**
   * Read once, together with the component context. When true, getContext returns the wrapper even
   * after the base context is gone.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManagerInternal() {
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
    // Fails if an earlier attach left a wrapper whose activity is not the one now attaching, since
    // the cached wrapper would still point at the old activity.
    Preconditions.checkState(componentContext == null ||
        FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no base context, as a plain fragment would, unless the
    // flag switches that behaviour off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Both onAttach overloads call inject, so this flag keeps member injection to a single run.
      injected = true;
      ((KeysBackupRestoreFromKeyFragment_GeneratedInjector) generatedComponent()).injectKeysBackupRestoreFromKeyFragment((KeysBackupRestoreFromKeyFragment) this);
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }
}
