/*
 * Gives the uploaded-files fragment its dependency-injection wiring. It wraps the host context
 * when the fragment attaches, then injects the fragment once through
 * RoomUploadsFilesFragment_GeneratedInjector. The component manager is created on first use under
 * a lock and supplies generatedComponent(), which inject() casts to that injector. Wrapped
 * contexts also go out through getContext and onGetLayoutInflater, and the default ViewModel
 * factory passes through DefaultViewModelFactories. Each onAttach overload prepares the context
 * before injecting.
 */
package im.vector.app.features.roomprofile.uploads.files;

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

public abstract class Hilt_RoomUploadsFilesFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Created the first time it is needed and kept for the fragment's lifetime. onAttach(Activity)
     * compares a non-null wrapper's activity with the new one.
     */
    private ContextWrapper componentContext;

    /**
     * When true, getContext wraps and returns the context even if the base context is null.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Ensures injection happens once per fragment instance, however many times the fragment
     * attaches.
     */
    private boolean injected = false;

    /**
     * Wraps the base context once, on first use.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            // The flag comes from the same base context and is set only on the call that builds
            // the wrapper.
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
            // Flipped before the injector runs, so a call back into inject during injection does
            // nothing.
            injected = true;
            ((RoomUploadsFilesFragment_GeneratedInjector) generatedComponent()).injectRoomUploadsFilesFragment((RoomUploadsFilesFragment) this
            );
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The wrapper is built before injection, keeping the same order as the Activity overload.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment, while the original inflater's
        // settings carry over to the clone.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // The first null check avoids locking once a manager exists. The second check, under the
        // lock, keeps a racing thread from creating a second manager.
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
        // Passes on a first attach because no wrapper exists yet. A later attach to a different
        // activity fails here.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
