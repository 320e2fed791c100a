/*
 * Gives the room permissions fragment its Hilt injection wiring. onAttach builds a context wrapper
 * around the host context and then injects the fragment's fields through the component, cast to
 * RoomPermissionsFragment_GeneratedInjector. The component comes from a FragmentComponentManager
 * created on first use and then reused. getContext, onGetLayoutInflater and the default view-model
 * factory all route through that wrapper and component, so the attach step must come before any of
 * them gives useful results.
 */
package im.vector.app.features.roomprofile.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_RoomPermissionsFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * Created at most once per fragment under componentManagerLock; volatile makes the unlocked
     * fast-path read safe.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against filling fields twice when both onAttach(Context) and onAttach(Activity) call
     * inject.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // A non-null wrapper is never rebuilt, so the first attach's context is kept for the
        // fragment's life.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the flag read at first attach disables this check. In
        // that case the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own factory, so Hilt can create its view models while other view
        // models still use the wrapped factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Flag first, then injection, so any re-entry during injection is a no-op.
        this.injected = true;
        ((RoomPermissionsFragment_GeneratedInjector) generatedComponent()).injectRoomPermissionsFragment((RoomPermissionsFragment) this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper only after super.onAttach has set the base context. inject() needs
        // the component that generatedComponent() obtains.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a wrapper over the inflater that is bound to this fragment, not
        // the plain inflater context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Re-checked inside the lock so that only one FragmentComponentManager is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Holds when this is the first attach (no wrapper yet) or the same activity attaches
        // again. A different activity makes checkState fail.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
