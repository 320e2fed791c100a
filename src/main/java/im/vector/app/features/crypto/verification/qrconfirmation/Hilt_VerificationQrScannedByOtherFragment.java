/*
 * Adds Hilt injection to the fragment shown while the other device scans the QR code, using a
 * Context wrapper that is built once and a lazily created component manager. Attaching wraps the
 * host context and then injects members once through this fragment's injector. getContext, layout
 * inflation and the default ViewModel factory all go through Hilt's wrappers, so views and view
 * models resolve against the fragment's component.
 */
package im.vector.app.features.crypto.verification.qrconfirmation;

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

public abstract class Hilt_VerificationQrScannedByOtherFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * This wrapper is created on the first attach or getContext call and is not cleared here.
     */
    private ContextWrapper componentContext;

    /**
     * This flag is read once, when the wrapper is first created, and stays false until then.
     */
    private boolean disableGetContextFix;

    /**
     * The field is volatile so that the double-checked lock below can read an instance published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Because both onAttach overloads call inject, this flag makes injection happen only once.
     */
    private boolean injected = false;

    /**
     * Only the first call does any work, and it needs super.onAttach to have set the host context
     * already.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * When the host context is null, this returns null unless the flag disables that behaviour. An
     * uninitialised flag is false, so the result is also null then.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting, so any call made during injection is skipped.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((VerificationQrScannedByOtherFragment_GeneratedInjector) generatedComponent()).injectVerificationQrScannedByOtherFragment((VerificationQrScannedByOtherFragment) this);
        }
    }

    /**
     * The base attach must finish first so that the host context exists before it is wrapped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Inflation goes through a cloned inflater whose context is wrapped, which lets inflated views
     * reach the component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking creates the manager at most once when several threads race.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * An existing wrapper must point at this same activity, or checkState throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
