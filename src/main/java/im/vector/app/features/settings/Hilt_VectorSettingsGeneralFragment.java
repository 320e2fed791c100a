/*
 * Base fragment that adds Hilt injection and a Hilt-aware context to the general settings
 * fragment. Either onAttach overload wraps the host context once, reads whether the get-context
 * fix is disabled, and injects the fragment through the lazily built component, with a flag so
 * that happens only once. getContext and onGetLayoutInflater return the wrapped context, so code
 * and inflated views in the fragment can reach the fragment's component. The component manager is
 * built on first use under a lock and shared with generatedComponent and componentManager.
 */
package im.vector.app.features.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VectorSettingsGeneralFragment extends VectorSettingsBaseFragment implements GeneratedComponentManagerHolder {

    /**
     * When set, getContext() returns the wrapped context even if the fragment has no context.
     */
    private boolean disableGetContextFix;

    private ContextWrapper componentContext;

    /**
     * volatile so other threads reading without the lock see a fully built manager once it is
     * assigned.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return ensureComponentManager().generatedComponent();
    }

    public final FragmentComponentManager ensureComponentManager() {
        // The outer check skips locking after the first creation; the inner check stops two
        // threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Lookup Hilt View model.
     */
    @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Fails with IllegalStateException if the existing wrapper belongs to another activity,
        // meaning this instance was attached to a new host; a first attach or one to the same
        // activity passes.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Reached from both onAttach overloads, and the framework's onAttach(Context) may also
        // call onAttach(Activity), so the flag makes every call after the first a no-op.
        if (!injected) {
            injected = true;
            VectorSettingsGeneralFragment_GeneratedInjector injector = ((VectorSettingsGeneralFragment_GeneratedInjector) generatedComponent());
            injector.injectVectorSettingsGeneralFragment(((VectorSettingsGeneralFragment) this));
        }
    }

    /**
     * Returns the Hilt-wrapped fragment context.
     */
    @Override
    public Context getContext() {
        // disableGetContextFix is false until the first wrap, so a detached fragment with no host
        // context returns null; with the fix disabled, the kept wrapper is returned even after
        // detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * This method will initialize the componentContext, while retrieving the disableGetContextFix
     * if it is needed.
     */
    private void initializeComponentContext() {
        // Wraps only once; later attaches reuse this wrapper, which onAttach(Activity) checks
        // still leads to the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper around it lets views inflated here reach the
        // fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the lazily created component manager.
     */
    public GeneratedComponentManager<?> componentManager() {
        return ensureComponentManager();
    }
}
