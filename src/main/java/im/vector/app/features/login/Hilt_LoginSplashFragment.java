/*
 * Supplies Hilt injection for LoginSplashFragment, which builds on AbstractLoginFragment. When
 * attached, it wraps the host context in a ContextWrapper tied to a lazily created
 * FragmentComponentManager and then injects the fragment once. The call path is onAttach, then
 * initializeComponentContext, then inject, then generatedComponent, then lazyComponentManager.
 * getContext and onGetLayoutInflater return wrapped contexts, so lookups from the fragment and its
 * views go through the fragment component. Shared state is the wrapper, the manager and the
 * injected flag, and the wrapper needs a host context.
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

public abstract class Hilt_LoginSplashFragment<VB extends ViewBinding> extends AbstractLoginFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Created once on first attach and kept; the onAttach(Activity) check ensures a later attach
     * uses the same activity.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so double-checked locking in lazyComponentManager never exposes a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject, since both onAttach overloads call it during one attach.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper and reads the flag from the same host context together. Later calls do
     * nothing once the wrapper exists.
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
        // A detached fragment returns null unless the flag is set. The flag is only set after the
        // wrapper is built, so in that case the wrapper from attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default factory, which it keeps as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Setting the flag first means a nested inject call during injection does nothing.
            injected = true;
            // Casts the component to this fragment's injector and this object to
            // LoginSplashFragment; either cast fails with ClassCastException if the types do not
            // match.
            LoginSplashFragment_GeneratedInjector injector = (LoginSplashFragment_GeneratedInjector) generatedComponent();
            LoginSplashFragment fragment = ((LoginSplashFragment) this);
            injector.injectLoginSplashFragment(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so the host context exists before the wrapper is made from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a component-aware context, so inflated views resolve through
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking: no lock once the manager is set, and a recheck under the lock so
        // only one manager is created.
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
        // If a wrapper already exists, its activity must be the one now attaching. A fragment
        // retained across activities fails this check.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        // Both calls do nothing after the first successful attach.
        initializeComponentContext();
        inject();
    }
}
