/*
 * Gives the room notification settings fragment its Hilt injection wiring. On attach it wraps the
 * host context in a component context and lazily builds one FragmentComponentManager per fragment.
 * It then fills the fragment's fields once, through the component cast to
 * RoomNotificationSettingsFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * the wrapped context, so lookups and inflated views see this fragment's component.
 * componentContext, componentManager and injected are state set during attach and read by the
 * later calls.
 */
package im.vector.app.features.roomprofile.notifications;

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

public abstract class Hilt_RoomNotificationSettingsFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * volatile so the unlocked read in componentManagerInternal sees a fully built manager without
     * taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until the component context is first built; while false, getContext returns null
     * whenever the fragment has no base context.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Lets inject fill the fragment's fields once even when both onAttach overloads run.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper. Later calls keep that first context, which
        // onAttach(Activity) compares against to catch an attach to a different activity.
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
        // Before attach, or after detach with the flag off, getContext reports no context, as a
        // plain fragment would. With the flag on, the cached wrapper is returned even when the
        // base context is gone.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the injector runs, so a nested call returns at once instead of injecting
        // twice.
        this.injected = true;
        ((RoomNotificationSettingsFragment_GeneratedInjector) generatedComponent()).injectRoomNotificationSettingsFragment((RoomNotificationSettingsFragment) this);
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context tied to this fragment's
        // component rather than the raw inflater's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Double-checked locking: the outer check skips the lock once the manager is set. The
        // inner check stops two threads from each creating a manager.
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
        // If a wrapper survives from an earlier attach, its activity must be the one now
        // attaching; otherwise checkState fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
