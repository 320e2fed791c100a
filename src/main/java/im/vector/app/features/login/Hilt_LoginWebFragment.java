/*
 * Supplies Hilt injection for LoginWebFragment, on top of AbstractLoginFragment. During attach it
 * builds a ContextWrapper over the host context, tied to a lazily created
 * FragmentComponentManager, and then injects the fragment once. Control runs from onAttach to
 * initializeComponentContext to inject, and from there to generatedComponent and
 * lazyComponentManager. getContext and onGetLayoutInflater return the wrapped contexts, so the
 * fragment and its views resolve dependencies through the fragment component. The wrapper needs a
 * host context, which is why it is built on attach.
 */
package im.vector.app.features.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_LoginWebFragment<VB extends ViewBinding> extends AbstractLoginFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Made once and then kept, so a later attach must come from the same activity;
     * onAttach(Activity) checks this.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so other threads never see a partly built manager through the unlocked check in
     * lazyComponentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call inject, so this flag limits injection to one run.
     */
    private boolean injected = false;

    /**
     * Takes the wrapper and the flag from one host context together. Later calls do nothing once
     * the wrapper is set.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * @return The component managing injections in this Fragment.
     */
    public GeneratedComponentManager<?> componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Access the component this {@code Hilt_} class use internally to inject.
     *
     * @see FragmentComponentManager#generatedComponent()
     */
    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    // When set, getContext() keeps returning the component context even while the fragment is detached.
    private boolean disableGetContextFix;

    @Override
    public Context getContext() {
        // A detached fragment returns null unless the flag is set. The flag is only true after the
        // wrapper exists, so the wrapper from attach is returned then.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory with the fragment's default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injection, so a nested inject call does nothing.
            injected = true;
            // The component must implement this fragment's injector and this object must be a
            // LoginWebFragment, or a ClassCastException is thrown.
            LoginWebFragment_GeneratedInjector injector = (LoginWebFragment_GeneratedInjector) generatedComponent();
            LoginWebFragment fragment = ((LoginWebFragment) this);
            injector.injectLoginWebFragment(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super first, so the wrapper is built from an existing host context.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a component-aware wrapper, so inflated views see this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking: no lock after the manager exists, and a recheck under the lock
        // so only one manager is created.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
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
        ContextWrapper wrappedContext = componentContext;
        // An existing wrapper must belong to the activity now attaching. A fragment retained into
        // a different activity fails this check.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        // Both calls do nothing after the first attach.
        initializeComponentContext();
        inject();
    }
}
