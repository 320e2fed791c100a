/*
 * Sets up dependency injection for BootstrapSaveRecoveryKeyFragment over VectorBaseFragment. On
 * attach it builds a ContextWrapper around the host context, creates a single
 * FragmentComponentManager on demand, and injects the fragment through the manager's component
 * once per instance. getContext returns that wrapper and the layout inflater is cloned with it,
 * while the view model factory goes through DefaultViewModelFactories. inject casts this to
 * BootstrapSaveRecoveryKeyFragment, so only that subclass can use it.
 */
package im.vector.app.features.crypto.recover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_BootstrapSaveRecoveryKeyFragment<VB extends ViewBinding>
    extends VectorBaseFragment<VB>
    implements GeneratedComponentManagerHolder {

  /**
   * Stays null until initializeComponentContext first runs, then is kept, as no code here clears
   * it.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first check in fragmentComponentManager never sees a partly built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run once; it is set before the injector call, so an injection that throws is not
   * attempted again.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    // The null check means the wrapper and the fix flag are captured from the first host context
    // only.
    if (this.componentContext == null) {
      Context parentContext = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public Context getContext() {
    // Returns null for a detached fragment unless the fix is disabled, in which case the cached
    // wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to DefaultViewModelFactories, and the factory it returns is
    // what view model lookups use.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called from both attach overloads; the flag makes the second call a no-op, and the cast needs
   * the component to implement this fragment's injector interface.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BootstrapSaveRecoveryKeyFragment_GeneratedInjector) generatedComponent()).injectBootstrapSaveRecoveryKeyFragment(((BootstrapSaveRecoveryKeyFragment) this));
    }
  }

   @Override
   public void onAttach(Context context) {
     // The superclass attach must come first, because the wrapper is built from super.getContext,
     // which is null before attach.
     super.onAttach(context);
     initializeComponentContext();
     inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // Views inflated through the clone are created with the wrapper as their context.
     return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

  /**
   * Creates and returns the component manager for this.
   */
   public final FragmentComponentManager fragmentComponentManager() {
     // The fast path skips the lock once the manager exists; the second check under the lock makes
     // createComponentManager run once even with concurrent callers.
     if (componentManager == null) {
       synchronized(componentManagerLock) {
         if (componentManager == null) {
           componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper componentContext = this.componentContext;
    // Re-attaching to a different activity while a wrapper exists fails this check; a first attach
    // or a same-activity attach passes.
    Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");

    initializeComponentContext();

    inject();
  }
}
