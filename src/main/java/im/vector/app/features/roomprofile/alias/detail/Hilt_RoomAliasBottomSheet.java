/*
 * Adds Hilt injection to a VectorBaseBottomSheetDialogFragment whose concrete type must be
 * RoomAliasBottomSheet. Attaching builds a component-aware ContextWrapper around the host context,
 * then the component held by a lazily created FragmentComponentManager injects the sheet exactly
 * once. getContext returns that wrapper, the inflater is cloned onto a Hilt wrapper, and the
 * default ViewModel factory is wrapped, so dependencies resolve from the fragment component.
 */
package im.vector.app.features.roomprofile.alias.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import im.vector.app.core.platform.VectorBaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

/** A fragment that inherits from this one will have Hilt injection for its Android superclass type available. */
public abstract class Hilt_RoomAliasBottomSheet<VB extends ViewBinding>
    extends VectorBaseBottomSheetDialogFragment<VB>
    implements GeneratedComponentManagerHolder {

  /**
   * Built once on first use and kept for the life of this instance, even across detach.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile because getComponentManager reads it outside the lock before deciding whether to
   * create it.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager
      componentManager;

  private final Object componentManagerLock =
      new Object();
  /**
   * Stays false until the wrapper is built, which makes getContext return null before any host
   * context is available.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
    // Returning null here avoids wrapping a missing host context unless the fix has been switched
    // off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory delegates to the superclass factory for ViewModels it does not
    // create itself.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Marking injected first means the second attach callback and any later call skip injection; the
   * cast only holds when this instance is a RoomAliasBottomSheet.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((RoomAliasBottomSheet_GeneratedInjector) generatedComponent()).injectRoomAliasBottomSheet((RoomAliasBottomSheet) this);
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
    // The clone keeps the original inflater's settings but inflates views with the component
    // wrapper as context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // The null test is repeated under the lock so concurrent first calls create only one manager.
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
    // The local copy shadows the field so the check reads the wrapper from any earlier attach,
    // before initializeComponentContext might build one.
    ContextWrapper componentContext = this.componentContext;
    // Passes when nothing was attached before or the same activity returns; a different activity
    // fails the check with this message.
    Preconditions.checkState(componentContext == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
