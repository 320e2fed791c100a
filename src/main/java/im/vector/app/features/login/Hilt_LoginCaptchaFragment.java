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

/**
 * Base for the captcha fragment. It wraps the context once on attach and injects the
 * fragment no more than once across attach callbacks.
 */
public abstract class Hilt_LoginCaptchaFragment<VB extends ViewBinding> extends AbstractLoginFragment<VB> implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Only the first call builds the wrapper. Later calls keep it even if super.getContext() has
     * changed.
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
        // super.getContext() is null while detached. Unless the flag is set, this returns null as
        // a plain Fragment would.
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

    /**
     * Both onAttach overloads call this. The injected flag means only the first call injects.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            LoginCaptchaFragment_GeneratedInjector injector = (LoginCaptchaFragment_GeneratedInjector) generatedComponent();
            LoginCaptchaFragment fragment = ((LoginCaptchaFragment) this);
            injector.injectLoginCaptchaFragment(fragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Must come first. The wrapper below is built from super.getContext(), which is null until
        // the attach is recorded.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context with this fragment lets views inflated here reach it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking. With the volatile field, callers outside the lock see either null or
     * a finished manager, never a partial one.
     */
    public final FragmentComponentManager lazyComponentManager() {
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
        // The wrapper is fixed after its first build. Reattaching to another activity would keep
        // the old one, so any existing wrapper must match this activity.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
