/*
 * Gives MatrixToBottomSheet its Hilt wiring: the fragment's context and layout inflater are
 * wrapped so they carry the fragment's component, and its injected fields are filled in when it
 * attaches. Each onAttach runs initializeComponentContext before inject, and inject reaches the
 * component through componentManager, which is built lazily, once per instance. componentContext
 * and disableGetContextFix are set together and only once, and getContext and the attach check
 * read them afterwards. View models for the sheet get their factory through Hilt's
 * DefaultViewModelFactories.
 */
package im.vector.app.features.matrixto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_MatrixToBottomSheet<VB extends ViewBinding>
        extends VectorBaseBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Read only by getContext; when true, getContext keeps handing back the stored wrapper even
     * after the base context has gone null.
     */
    private boolean disableGetContextFix;
    /**
     * Wrapper around the base context, made on first need and then kept for the life of this
     * instance, across detach and re-attach.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so the fields are set once per instance, even when both onAttach overloads or
     * several attaches call it.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before attach, or after detach while the fix is on, the base context is null and null is
        // returned, as a plain fragment would do.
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
        // Read before initializeComponentContext so the check compares against the wrapper from an
        // earlier attach; on the first attach it is null and the check passes.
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
        // The clone gets a wrapper holding this fragment, so views inflated through it can reach
        // the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    /**
     * Acts on the first call only; the cast means any subclass other than MatrixToBottomSheet
     * fails here with a ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((MatrixToBottomSheet_GeneratedInjector) this.generatedComponent()).injectMatrixToBottomSheet(
                    (MatrixToBottomSheet) this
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
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from each creating a manager.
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
