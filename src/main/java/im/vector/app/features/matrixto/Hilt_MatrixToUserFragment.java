/*
 * Gives MatrixToUserFragment its Hilt wiring: its context and layout inflater are wrapped so they
 * carry the fragment's component, and its injected fields are set when it attaches. Each onAttach
 * runs initializeComponentContext first and inject second, and inject obtains the component
 * through componentManager, which is built lazily and only once. componentContext and
 * disableGetContextFix are initialized together, once, then shared by getContext and the attach
 * check. View model creation uses a factory from Hilt's DefaultViewModelFactories wrapped around
 * the base class's factory.
 */
package im.vector.app.features.matrixto;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MatrixToUserFragment<VB extends ViewBinding>
        extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Only getContext reads this; when true, the kept wrapper is returned even while the base
     * context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Built on first use and kept from then on, never reset by detach, so later attaches can
     * compare against it.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the injector runs a single time per instance, however many times onAttach is called.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Null base context means not attached yet or already detached; null is returned in that
        // case unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initialization so it holds the wrapper of any earlier attach; null on the
        // first one, where the check always passes.
        ContextWrapper wrappedContext = componentContext;
        // The fragment must not be attached again to a different activity
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained."
                );
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around this fragment, letting views inflated through it
        // reach the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    /**
     * Injects on the first call only; casting this to MatrixToUserFragment throws for any other
     * subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((MatrixToUserFragment_GeneratedInjector) this.generatedComponent()).injectMatrixToUserFragment(
                    (MatrixToUserFragment) this
            );
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: the fast path avoids the lock, and the
        // recheck under the lock keeps creation to one manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
