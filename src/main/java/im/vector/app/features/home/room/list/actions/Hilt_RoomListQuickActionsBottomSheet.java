/*
 * Base fragment that connects RoomListQuickActionsBottomSheet to Hilt. On attach it wraps the host
 * context in a component-aware ContextWrapper, then injects the fragment's members once. The
 * FragmentComponentManager is created lazily and shared under a lock, and it supplies the
 * component used both for injection and for generatedComponent(). The context and layout inflater
 * handed out by the fragment are replaced with wrappers, so code that reads them reaches the
 * fragment's component.
 */
package im.vector.app.features.home.room.list.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import im.vector.app.core.platform.VectorBaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_RoomListQuickActionsBottomSheet<VB extends ViewBinding> extends VectorBaseBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in componentManagerInternal publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Read once from the host context; when true, getContext() keeps returning the wrapper even
     * after the fragment is detached.
     */
    private boolean disableGetContextFix;

    /**
     * Guards inject() so member injection runs at most once per instance.
     */
    private boolean injected = false;

    /**
     * Does its work only on the first call; later calls keep the first wrapper and flag even if
     * the host context differs.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Fails with an IllegalStateException if the fragment is re-attached to a different activity,
     * because the cached wrapper and injected members belong to the first one.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Returns null while the fragment has no host context, unless the fix is flagged off.
     * Otherwise it returns the component wrapper instead of the raw context.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Clones the inflater so that views it inflates get a context that can reach this fragment's
     * component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls cheap, and the check inside the
     * lock stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    /**
     * Both onAttach overloads can run during one attach, because the Context overload calls the
     * Activity one on the framework path. The flag makes sure the second call does nothing.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((RoomListQuickActionsBottomSheet_GeneratedInjector) generatedComponent()).injectRoomListQuickActionsBottomSheet(((RoomListQuickActionsBottomSheet) this));
        }
    }

    /**
     * Wraps the default factory so view models requested by this fragment can be built by Hilt.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
