/*
 * Hilt base class for the room history visibility bottom sheet, which extends RadioBottomSheet. It
 * keeps one lazily created FragmentComponentManager and a host context that is wrapped once and
 * then reused. Both onAttach overloads build that wrapper before a one-time inject() into
 * RoomHistoryVisibilityBottomSheet. The inflater and the default view model factory are routed
 * through the component, and handling of a selected item is left abstract for the concrete sheet.
 */
package im.vector.app.features.roomprofile.settings.historyvisibility;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import dagger.hilt.internal.Preconditions;

import ui.bottomsheet.BaseState;
import bottomsheet.RadioBottomSheet;
import ui.bottomsheet.RadioSheetItem;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RoomHistoryVisibilityBottomSheet<STATE extends BaseState, ACTION extends RadioSheetItem> extends RadioBottomSheet implements GeneratedComponentManagerHolder {
  // Lazily initialize our ComponentManager.
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock for the double-checked creation in fragmentComponentManager(). Only the first caller that
   * still finds the field null inside the lock builds the manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the injector call, so no later attach injects again, even if the first
   * injection threw.
   */
  private boolean injected = false;

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment= */ this);
  }

  public GeneratedComponentManager<?> componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public final FragmentComponentManager fragmentComponentManager() {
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

    // A fragment attached again must stay bound to the same activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    // The wrapper is created from super.getContext(), so it must follow super.onAttach, before
    // which that context is null.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // While detached, no context is returned unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Assigned on the first attach and never cleared, so a reattach reuses the first wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext() returns the stored wrapper after detach instead of null.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context as the wrapper, once per instance.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The casts require the concrete subclass to be RoomHistoryVisibilityBottomSheet; any other
   * subclass fails with ClassCastException on the first inject.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((RoomHistoryVisibilityBottomSheet_GeneratedInjector) this.generatedComponent()).injectRoomHistoryVisibilityBottomSheet((RoomHistoryVisibilityBottomSheet) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this sheet get a context wrapper tied to the sheet.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory becomes the fallback delegate for creating view models.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Redeclared abstract here, so the concrete sheet must implement handling of the chosen item.
   */
  @Override
  public abstract void didSelectAction(Object action);
}
