/*
 * Wires Hilt injection into EmojiSearchResultFragment, which extends this class. On attach it
 * builds a context wrapper tied to the fragment's component, then injects members once through
 * generatedComponent. That wrapper is returned by getContext and used to clone the layout
 * inflater, so the fragment and the views it inflates share one component.
 */
package im.vector.app.features.reactions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EmojiSearchResultFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Created on first initialization and never replaced; onAttach(Activity) compares its activity
     * against the newly attached one.
     */
    private ContextWrapper componentContext;

    /**
     * Captured alongside the wrapper; when false, getContext reports null once the base fragment
     * loses its context rather than returning the stale wrapper.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so an unlocked read sees a manager that another thread assigned inside the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Guarded by the null check, so repeated calls from getContext and both onAttach overloads
     * build the wrapper only once.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null rather than the cached wrapper when the fragment is not attached.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building a manager.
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
    public void onAttach(Context context) {
        // The wrapper needs super.getContext() to be set, so the base attach must come first;
        // injecting here fills members before onCreate runs.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads call this, so the flag prevents a second injection; the cast
        // throws unless the runtime object is an EmojiSearchResultFragment.
        if (!injected) {
            injected = true;
            ((EmojiSearchResultFragment_GeneratedInjector) generatedComponent()).injectEmojiSearchResultFragment((EmojiSearchResultFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Passes when no wrapper exists yet; throws if the fragment was kept and reattached to
        // another activity, because the wrapper would still refer to the old one.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply dependencies to view models, with the base factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a component wrapper, so views inflated by this fragment can be
        // injected from its component.
        LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return cloned;
    }
}
