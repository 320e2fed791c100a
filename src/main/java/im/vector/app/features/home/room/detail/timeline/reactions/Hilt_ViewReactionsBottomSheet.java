/*
 * Gives the reactions bottom sheet a Hilt component and injects its members the first time it is
 * attached. The fragment's context and layout inflater are wrapped so that lookups resolve against
 * a fragment-scoped component. A single component manager is created lazily and shared by
 * generatedComponent and componentManager. componentContext is built once and reused by getContext
 * and by both onAttach overloads, and each overload sets up the context before injecting.
 */
package im.vector.app.features.home.room.detail.timeline.reactions;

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

import im.vector.app.core.platform.VectorBaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ViewReactionsBottomSheet<VB extends ViewBinding> extends VectorBaseBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * volatile, so that the unlocked read in getComponentManager sees a fully assigned manager
     * written by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag keeps injection to at most one run.
     */
    private boolean injected = false;

    /**
     * Read from the platform flag when the wrapper is first built. While it is false, getContext
     * returns null whenever the fragment has no base context.
     */
    private boolean disableGetContextFix;
    @Override
    public Context getContext() {
        // With no base context and the fix enabled, this reports null as a detached fragment does,
        // rather than building or returning a wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so every later call and every reattachment
        // reuses the same componentContext.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A fragment reattached to a different activity would keep a wrapper tied to the old one.
        // This check therefore fails unless no wrapper exists yet or it wraps this same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated by this sheet reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a call made during injection does
            // nothing.
            injected = true;
            ((ViewReactionsBottomSheet_GeneratedInjector) generatedComponent()).injectViewReactionsBottomSheet((ViewReactionsBottomSheet) this);
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    /**
     * Overridable hook that getComponentManager calls only on first access.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Lazily creates the component manager once, guarded by double-checked locking.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through DefaultViewModelFactories.wrap together with this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
