/*
 * Hilt base class for KeyRequestsFragment that builds a Hilt fragment component, hands out a
 * context and layout inflater wrapped around that component, and injects the fragment's members
 * once when it is attached. The component manager is created lazily and shared by
 * generatedComponent, componentManager and inject. onAttach first sets up the wrapped context,
 * then injects. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route the
 * framework's own objects through Hilt's wrappers, so inflated views and view models can reach the
 * same component.
 */
package im.vector.app.features.settings.devtools;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_KeyRequestsFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set once, on the first attach, and never cleared in this class, so it keeps pointing at the
     * first host's context after a detach.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that the unlocked first check in componentManagerInternal never sees a
     * half-built manager from another thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until initializeComponentContext runs, so before the first attach getContext
     * takes the null branch whenever the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so the members are set at most once per instance, even though both onAttach
     * overloads call it.
     */
    private boolean injected;

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag, so later calls keep the
        // original wrapper even if the base context has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManagerInternal() {
        // createComponentManager runs at most once per instance, even under concurrent calls: the
        // lock plus a second check stops two threads from each building a manager.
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
    public Context getContext() {
        // Matches the base fragment's null result while detached. When the fix flag is disabled,
        // it falls through and returns the cached wrapper from an earlier attach instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment find
        // its Hilt component through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists from an earlier attach, its activity must be the same one.
        // Re-attaching to a different activity fails this state check before any injection
        // happens.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // In androidx, super.onAttach(Context) can itself call onAttach(Activity), so inject may
        // run twice in a single attach. The flag is set before injecting, which makes any later
        // call a no-op.
        if (!this.injected) {
            this.injected = true;
            ((KeyRequestsFragment_GeneratedInjector) generatedComponent()).injectKeyRequestsFragment((KeyRequestsFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created through this fragment can be built
        // by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
