/*
 * Supplies Hilt injection for LoginSignUpSignInSelectionFragment. On attach it wraps the host
 * context in a component-aware ContextWrapper and injects the concrete fragment exactly once. Both
 * onAttach overloads run initializeComponentContext and then inject, and inject reaches the
 * component through generatedComponent and lazyComponentManager. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so callers and inflated views resolve through the
 * fragment's component. The shared state is componentContext, componentManager and the injected
 * flag, and the wrapper can only be built after the fragment has a host context.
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

public abstract class Hilt_LoginSignUpSignInSelectionFragment<VB extends ViewBinding> extends AbstractSSOLoginFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Built once by initializeComponentContext and reused after that. Its null check keeps the
     * first wrapper even if the host changes, which onAttach(Activity) guards against.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the double-checked locking in lazyComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call inject, and this flag keeps the fields from being injected
     * twice.
     */
    private boolean injected = false;

    /**
     * Reads the flag from the same host context at the moment the wrapper is built, so the two
     * stay consistent. Once componentContext is set, later calls do nothing.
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
        // A detached fragment has no host context. The flag can only become true after
        // initializeComponentContext has run, so with the flag set this returns the wrapper built
        // at attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory in Hilt's fragment factory, passing the default
        // factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call to inject during injection does
            // not repeat it.
            injected = true;
            // The cast needs the component to implement this fragment's injector interface and
            // this object to be a LoginSignUpSignInSelectionFragment; otherwise it throws
            // ClassCastException.
            LoginSignUpSignInSelectionFragment_GeneratedInjector injector = (LoginSignUpSignInSelectionFragment_GeneratedInjector) generatedComponent();
            LoginSignUpSignInSelectionFragment fragment = ((LoginSignUpSignInSelectionFragment) this);
            injector.injectLoginSignUpSignInSelectionFragment(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so super.getContext() is non-null when the wrapper is built from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware wrapper, so views inflated for this fragment
        // see the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // The outer check skips locking once the manager exists; the inner check stops two racing
        // threads from both creating one.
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
        // On re-attach an existing wrapper must belong to the new activity. A retained fragment
        // moved to another activity fails here, because its wrapper still points at the first one.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        // Both calls do nothing if the wrapper already exists or injection already happened.
        initializeComponentContext();
        inject();
    }
}
