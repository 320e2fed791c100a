/*
 * Adds Hilt dependency injection to a VectorBaseFragment. On attach it wraps the host context once
 * through FragmentComponentManager. It then casts the fragment's component to
 * LocalePickerFragment_GeneratedInjector and injects the concrete LocalePickerFragment, at most
 * once per instance. The same wrapper is returned from getContext and used to clone the layout
 * inflater, so inflated views see the injecting context. Before the first attach, getContext
 * returns null unless the get-context fix is disabled.
 */
package im.vector.app.features.settings.locale;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.vector.app.core.platform.VectorBaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LocalePickerFragment<VB extends ViewBinding> extends VectorBaseFragment<VB> implements GeneratedComponentManagerHolder {

    /**
     * Built once from the first attached context and kept afterwards; onAttach(Activity) checks
     * each later activity against it.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the host context at the same moment the wrapper is built; when true, getContext
     * keeps returning the stored wrapper after the fragment's own context has become null.
     */
    private boolean disableGetContextFix;

    /**
     * volatile so the unlocked first read in getComponentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads call inject, so this flag keeps members from being injected twice
     * for one fragment.
     */
    private boolean injected = false;

    public Hilt_LocalePickerFragment() {
        super();
    }

    /**
     * Only the first call does anything; later calls keep the first wrapper and flag even if the
     * host context has changed.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    /**
     * @return A new component manager for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only while the fragment is detached and the fix is enabled; otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate, so view models can be supplied through
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so a nested call to inject returns at
            // once.
            injected = true;
            // The casts throw ClassCastException unless the component implements this injector and
            // the instance is a LocalePickerFragment.
            LocalePickerFragment_GeneratedInjector injector = ((LocalePickerFragment_GeneratedInjector) generatedComponent());
            LocalePickerFragment localePickerFragment = ((LocalePickerFragment) this);
            injector.injectLocalePickerFragment(localePickerFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set when the wrapper is built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /** Creates the component manager on first use, guarded by double-checked locking. */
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This include a check to ensure that the ComponentWrapper is only used in the right cases.
        Preconditions.checkState(componentContext == null ||
            FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The state check above fails whenever a stored wrapper belongs to a different activity,
        // so a fragment attached again elsewhere is rejected before injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than altered, so the one returned by the parent is left
        // untouched.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
