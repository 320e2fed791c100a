/*
 * Gives the QR "waiting" fragment Hilt injection through a Context wrapper that is built once and
 * a component manager that is created lazily. On attach, the fragment first wraps the host context
 * and then injects its members once through the fragment's injector interface. getContext, the
 * layout inflater and the default ViewModel factory are all routed through Hilt's wrappers, so
 * views and view models see the injected component.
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

public abstract class Hilt_VerificationQRWaitingFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * This wrapper is built on the first attach or getContext call and is never cleared in this
     * class.
     */
    private ContextWrapper componentContext;

    /**
     * This flag is read only when the wrapper is first built, and until then it stays false.
     */
    private boolean disableGetContextFix;

    /**
     * The field is volatile so that the double-checked lock in getComponentManager can safely read
     * an instance another thread published.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call inject, so this flag limits injection to a single run.
     */
    private boolean injected = false;

    /**
     * Only the first call does any work. It relies on the host context already being set by
     * super.onAttach.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Once the host context is gone, this returns null unless the flag turns that behaviour off.
     * Before the wrapper exists the flag is false, so a detached fragment also returns null.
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
     * The flag is set before the call, so a repeated call during injection is skipped.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((VerificationQRWaitingFragment_GeneratedInjector) generatedComponent()).injectVerificationQRWaitingFragment((VerificationQRWaitingFragment) this);
        }
    }

    /**
     * super.onAttach must run first so that super.getContext is not null when the wrapper is
     * built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The inflater is cloned into a wrapped context so that inflated views can reach the
     * fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking ensures createComponentManager runs at most once, even when threads
     * race.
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
     * If a wrapper already exists, it must belong to this same activity; otherwise checkState
     * throws.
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
