/*
 * Hilt base for the verification choose-method fragment. On attach it wraps the host context in a
 * component context and injects dependencies exactly once. getContext and the layout inflater both
 * hand out wrapped contexts, so views the fragment creates can reach Hilt components through them.
 * onAttach(Activity) also checks that a reattach targets the same activity as the first.
 */
package com.fenlavel.verification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.features.crypto.verification.choose.VerificationChooseMethodFragment;

import verification.ChooseVerificationMethodFragment;
import verification.ChooseVerificationMethodFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectableChooseMethodFragment extends VerificationChooseMethodFragment {
    /**
     * Null until the first attach; after that it is never reset, so every later call reuses the
     * same wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is built; when true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Guards inject so that repeated onAttach calls inject only once.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, this returns null, unless FragmentGetContextFix.a flagged the context earlier. In that
        // case the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, which is why the activity check in
        // onAttach(Activity) compares against the first activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware context, so inflated views can resolve
        // Hilt bindings.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if this instance is attached again to a different activity than the one its
        // wrapper was built from.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so a nested call during injection cannot
            // inject twice.
            this.injected = true;
            ((ChooseVerificationMethodFragment_GeneratedInjector) generatedComponent()).injectChooseVerificationMethodFragment((ChooseVerificationMethodFragment) this);
        }
    }
}
