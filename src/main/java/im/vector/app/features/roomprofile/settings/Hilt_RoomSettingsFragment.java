/*
 * Connects the room settings fragment to Hilt by lazily building one FragmentComponentManager,
 * wrapping the host context once, and injecting the fragment's fields a single time on the first
 * attach. Each onAttach overload lets the superclass attach first, then builds the context
 * wrapper, then calls inject(). getContext() and the layout inflater both hand out contexts
 * wrapped around this fragment. The default view model factory is replaced by one that keeps the
 * superclass factory as its fallback.
 */
package im.vector.app.features.roomprofile.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RoomSettingsFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
  // Lazily initialize our ComponentManager.
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards the first creation of componentManager. Together with the volatile field and the second
   * null check inside the lock, it stops two threads from each creating a manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Stays false until the first inject() call and is never reset, so later attaches do not inject
   * again.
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

  /**
   * Returns the same manager on every call after the first one.
   */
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

    // Runs after super.onAttach because the wrapper is built from super.getContext(), which is
    // null before the fragment is attached.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // This overload does not check for the same activity; only the Activity overload enforces that
    // rule.
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // While detached, no context is returned unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Once the wrapper exists, the same wrapper is returned even after a later reattach. For this
    // reason, onAttach(Activity) rejects a different activity.
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Set from the first host context and never cleared, so it outlives a detach.
   */
  private ContextWrapper componentContext;

  /**
   * Read once when the wrapper is built. When it is true, getContext() keeps returning the wrapper
   * while the fragment is detached instead of returning null.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The component is cast to the RoomSettingsFragment injector and this object to
   * RoomSettingsFragment, so the concrete subclass must be RoomSettingsFragment or the cast throws
   * ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((RoomSettingsFragment_GeneratedInjector) this.generatedComponent()).injectRoomSettingsFragment((RoomSettingsFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so that views inflated for this fragment see a context
    // tied to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed in as the delegate that Hilt's factory falls back
    // to.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
