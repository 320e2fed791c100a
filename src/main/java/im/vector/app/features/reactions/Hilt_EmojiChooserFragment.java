/*
 * Wires Hilt dependency injection into EmojiChooserFragment, which extends this class. When the
 * fragment attaches, it wraps the host context so Hilt can resolve fragment-scoped bindings, then
 * injects the fragment's members once through the component from generatedComponent. getContext
 * and the inflater from onGetLayoutInflater both hand out this wrapper, so code and views inside
 * the fragment reach the same component.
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

public abstract class Hilt_EmojiChooserFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Built once and then kept; a non-null value means the wrapper already exists, which
     * onAttach(Activity) checks against the new activity.
     */
    private ContextWrapper componentContext;

    /**
     * Read once when the wrapper is built; while false, getContext returns null whenever the base
     * fragment has no context, for example after detach.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so that a manager published inside the lock is fully visible to threads that read
     * it without taking the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Only the first call does work; later calls keep the first wrapper even if the base context
     * changes.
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
        // Without this check a detached fragment would keep handing out the cached wrapper from
        // its earlier attachment.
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
        // The unlocked read skips locking once the manager exists; the second read inside the lock
        // stops two racing threads from each creating one.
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
        // The base attach runs first so super.getContext() is non-null when the wrapper is built;
        // injection then sets members before onCreate.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // The flag keeps injection to one run even though both onAttach overloads call inject; the
        // cast fails unless the runtime object is an EmojiChooserFragment.
        if (!injected) {
            injected = true;
            ((EmojiChooserFragment_GeneratedInjector) generatedComponent()).injectEmojiChooserFragment((EmojiChooserFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A first attach (null wrapper) always passes; reattaching to a different activity throws,
        // since the cached wrapper would still point at the old one.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models get their dependencies from Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a component wrapper lets views inflated here reach this
        // fragment's component.
        LayoutInflater cloned = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        return cloned;
    }
}
