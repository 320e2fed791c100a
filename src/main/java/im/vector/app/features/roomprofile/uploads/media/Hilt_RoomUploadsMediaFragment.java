/*
 * Base fragment that plugs the uploads media screen into Hilt dependency injection. When the
 * fragment attaches, it builds a context wrapper tied to this fragment and then injects fields
 * once, through the component held by a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so views and code that reach the fragment's
 * context can reach its component. inject casts this to RoomUploadsMediaFragment, so only that
 * subclass may extend this class.
 */
package im.vector.app.features.roomprofile.uploads.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RoomUploadsMediaFragment<VB extends ViewBinding> extends VectorBaseFragment<VB>
  implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in fragmentComponentManager sees a fully assigned
   * reference set by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injection to a single run, because both onAttach overloads call inject.
   */
  private boolean injected = false;

  /**
   * Null until first attach or getContext; after that it is kept and reused.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the Hilt flag at the same moment the wrapper is built; it decides whether getContext
   * may return null while detached.
   */
  private boolean disableGetContextFix;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On a later attach, the wrapper built before must resolve to this same activity, or an
    // IllegalStateException is thrown with the message below.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext(), because the overridden getContext would call back into this
      // method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached with the fix enabled, this returns null instead of the kept wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // One attach can reach both overloads; the null check in initializeComponentContext and the
    // injected flag make the second pass do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Returns a {@link LayoutInflater} whose context is wrapped so that it is tied to this
   * {@code Fragment}.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater wraps the original inflater's own context, so views inflated here are
    // bound to this fragment.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a call made again during injection does not inject twice.
      injected = true;
      ((RoomUploadsMediaFragment_GeneratedInjector) generatedComponent()).injectRoomUploadsMediaFragment((RoomUploadsMediaFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt can supply view models while other view models still
    // come from the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  /**
   * Called at most once per instance, from fragmentComponentManager; it is public and not final,
   * so a subclass may return another manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking: the second check inside the lock lets only one of two racing threads
    // create the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager<?> componentManager() {
    return this.fragmentComponentManager();
  }
}
