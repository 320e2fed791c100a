/*
 * Gives the join-rule bottom sheet Hilt injection and a context that carries its component. On
 * attach, it wraps the host context once, reads whether the getContext fix is disabled, and then
 * injects RoomJoinRuleBottomSheet. The fragment component used for injection comes from a lazily
 * created FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so lookups made through them reach this fragment's component. Concrete sheets must implement
 * didSelectAction.
 */
package im.vector.app.features.roomprofile.settings.joinrule;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ui.bottomsheet.BaseState;
import bottomsheet.BottomSheetFragment;
import ui.bottomsheet.RadioSheetItem;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RoomJoinRuleBottomSheet<STATE extends BaseState, ACTION extends RadioSheetItem> extends BottomSheetFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps the host context. It is created once and kept, so a later attach to a different activity
   * fails the check in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Read from the host context only when the wrapper is first built. It stays false before that,
   * so getContext returns null before the first attach.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both even if the
    // host context has changed.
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
    // Without a host context, return null unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With a host context present, this builds the wrapper if onAttach has not yet done so. If the
    // fix is disabled and the fragment is detached, it returns the wrapper kept from the earlier
    // attach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((RoomJoinRuleBottomSheet_GeneratedInjector) generatedComponent()).injectRoomJoinRuleBottomSheet((RoomJoinRuleBottomSheet) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach must run first, because initializeComponentContext reads
    // super.getContext() to build the wrapper.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes when no wrapper exists yet or when the wrapper's activity is the one now attaching. A
    // fragment reattached to another activity throws IllegalStateException here.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned with its own wrapper, so views inflated through it get a context
    // tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Creates the component manager lazily with double-checked locking.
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

  /**
   * Declared abstract again, so each concrete sheet must define how a chosen radio action is
   * handled.
   */
  @Override
  public abstract void didSelectAction(Object action);
}
