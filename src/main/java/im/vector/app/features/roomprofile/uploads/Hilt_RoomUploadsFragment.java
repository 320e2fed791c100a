/*
 * Gives the uploads fragment its dependency-injection wiring. On attach it wraps the host context
 * in a component-aware ContextWrapper, then injects the fragment's members once through
 * RoomUploadsFragment_GeneratedInjector. The component manager is built lazily, under a lock with
 * a double null check, and it backs generatedComponent(), which inject() casts to that injector.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the default ViewModel factory
 * is routed through DefaultViewModelFactories. Both onAttach overloads set up the context before
 * calling inject.
 */
package im.vector.app.features.roomprofile.uploads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import im.vector.app.core.platform.VectorBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RoomUploadsFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set once by initializeComponentContext and never reset afterwards; onAttach(Activity) checks
     * a new activity against this wrapper when it is non-null.
     */
    private ContextWrapper componentContext;

    /**
     * Read by getContext: when true, getContext still builds and returns the wrapper even while
     * the base context is null.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that members are assigned only on the first attach; later attaches skip
     * injection.
     */
    private boolean injected = false;

    /**
     * Wraps the base context once, on first use.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            // The flag is read from the same base context and at the same moment as the wrapper is
            // built, so both are fixed together.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a base context there is nothing to wrap, unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a nested call to inject during
            // injection returns without injecting twice.
            injected = true;
            ((RoomUploadsFragment_GeneratedInjector) generatedComponent()).injectRoomUploadsFragment((RoomUploadsFragment) this
            );
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Ordering: the wrapped context exists before injection runs.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but uses a context wrapped with this fragment
        // for the views it inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // The volatile read skips the lock once a manager exists. The second check inside the lock
        // stops two threads from each creating a manager.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // Fails if a wrapper from an earlier attach belongs to a different activity. The first
        // attach always passes because the wrapper is still null at that point.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
