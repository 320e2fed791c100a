/*
 * Adds Hilt dependency injection to VerificationNotMeFragment. When the fragment attaches, it
 * wraps the host context and then injects the fragment's members once, through a
 * FragmentComponentManager that is built lazily. getContext returns the same wrapper, and layout
 * inflation uses it too, so views and ViewModels resolve through the fragment's component. In
 * onAttach the order is fixed: super.onAttach, then initializeComponentContext, then inject.
 */
package im.vector.app.features.crypto.verification.cancel;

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
import dagger.hilt.internal.GeneratedComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_VerificationNotMeFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManager {
  /**
   * Created on the first attach or getContext call and kept afterwards. Nothing here clears it on
   * detach.
   */
  private ContextWrapper componentContext;

  private final Object componentManagerLock = new Object();

  /**
   * Declared volatile so that the double-checked locking in componentManager publishes a fully
   * built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Makes inject a one-time action, because onAttach may run more than once.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // While the fragment is detached this returns null, unless FragmentGetContextFix has disabled
    // that behaviour. In that case the cached wrapper comes back even without a base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(/* base= */ super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(/* context= */ super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper _wrapper = componentContext;
    // Rejects an attach to a different activity. If a wrapper already exists, the activity found
    // inside it must be the one passed in, or checkState throws.
    Preconditions.checkState(_wrapper == null || FragmentComponentManager.findActivity(_wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a call that throws is not tried again on a
      // later attach.
      injected = true;
      ((VerificationNotMeFragment_GeneratedInjector) generatedComponent()).injectVerificationNotMeFragment((VerificationNotMeFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater inside a wrapper context, so that views inflated for this fragment see
    // the fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to DefaultViewModelFactories, which decides which factory is
    // returned.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // The first check avoids the lock once the manager exists. The second check, made under the
    // lock, stops two threads from both building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
