/*
 * Wires Hilt injection into EmojiReactionPickerActivity, which extends this class. The constructor
 * registers a listener, and when the activity's context becomes available the listener injects
 * members through the component from a lazily built ActivityComponentManager. The view model
 * factory is also wrapped so view models can receive dependencies.
 */
package im.vector.app.features.reactions;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

import androidx.activity.contextaware.OnContextAvailableListener;

import im.vector.app.core.platform.VectorBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_EmojiReactionPickerActivity<VB extends ViewBinding> extends VectorBaseActivity<VB> implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_EmojiReactionPickerActivity() {
        // Registering in the constructor puts the listener in place before the context-available
        // callback can be dispatched.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(
                    Context context) {
                inject();
            }
        }
                                     );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer read avoids the lock after creation, and the inner
        // read prevents two managers when threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // Setting the flag first keeps injection to a single run; the cast requires the runtime
        // object to be an EmojiReactionPickerActivity.
        if (!injected) {
            injected = true;
            ((EmojiReactionPickerActivity_GeneratedInjector) generatedComponent()).injectEmojiReactionPickerActivity((EmojiReactionPickerActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware view models get their dependencies, and the base factory serves as the
        // fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
