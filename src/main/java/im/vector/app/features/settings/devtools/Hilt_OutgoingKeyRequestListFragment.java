/*
 * Base class for OutgoingKeyRequestListFragment that connects it to a Hilt fragment component. It
 * supplies a wrapped context and layout inflater bound to that component and injects the
 * fragment's members on attach. One lazily built FragmentComponentManager backs
 * generatedComponent, componentManager and inject. Both onAttach overloads first set up the
 * wrapped context, then inject. The framework's context, inflater and view model factory are each
 * passed through Hilt's wrappers.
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

public abstract class Hilt_OutgoingKeyRequestListFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Filled by initializeComponentContext on the first attach and never reset here, so it
     * outlives a detach.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile, so a thread reading it outside the lock sees either null or a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the base context together with building the wrapper. Until then it is false, so a
     * null base context makes getContext return null.
     */
    private boolean disableGetContextFix;
    /**
     * Makes injection idempotent per instance. A second inject call, from either onAttach
     * overload, does nothing.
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
        // Only the first call builds the wrapper and reads the flag. Later calls leave both
        // untouched.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManagerInternal() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops a racing thread from calling createComponentManager a second
        // time.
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
        // Returns null like the base fragment when detached, unless the fix is disabled. In that
        // case the previously cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment's component, so they can be
        // injected from it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity. Attaching to
        // another activity fails the check rather than reusing a stale component context.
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
        // The flag is set before the cast and injection. The casts fail unless this instance is an
        // OutgoingKeyRequestListFragment and the component implements its injector interface.
        if (!this.injected) {
            this.injected = true;
            ((OutgoingKeyRequestListFragment_GeneratedInjector) generatedComponent()).injectOutgoingKeyRequestListFragment((OutgoingKeyRequestListFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt-built view models be created through this fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
