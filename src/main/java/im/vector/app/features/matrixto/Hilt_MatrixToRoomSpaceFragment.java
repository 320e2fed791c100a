/*
 * Gives MatrixToRoomSpaceFragment its Hilt wiring by wrapping the fragment's context and layout
 * inflater around its component and filling its injected fields on attach. Both onAttach overloads
 * call initializeComponentContext and then inject, and inject gets the component from
 * componentManager, which is created lazily and at most once. componentContext and
 * disableGetContextFix are written together in one step and then only read. The default view model
 * factory is routed through Hilt's DefaultViewModelFactories, with the base class's factory passed
 * along.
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

public abstract class Hilt_MatrixToRoomSpaceFragment<VB extends ViewBinding>
        extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set at the same moment as componentContext; when true, getContext returns the kept wrapper
     * even once the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Created on the first call that needs it, then reused; it is never cleared, so a re-attach
     * finds the old wrapper here.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject a no-op after its first run, so repeated attaches never overwrite the fields.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // With no base context, before attach or after detach, null is returned unless the fix has
        // been turned off.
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
        // Captured before initialization: null on a first attach, so the check passes; on a later
        // attach it must point at the same activity or checkState fails.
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
        // Views inflated through the clone see a context that holds this fragment and so can reach
        // its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    /**
     * Runs the fragment's injector once; the cast only succeeds when this object is a
     * MatrixToRoomSpaceFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((MatrixToRoomSpaceFragment_GeneratedInjector) this.generatedComponent()).injectMatrixToRoomSpaceFragment(
                    (MatrixToRoomSpaceFragment) this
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
        // The volatile read skips the lock once the manager exists, and the inner recheck keeps
        // two racing threads from building two managers.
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
