/*
 * Base view for VoiceMessageRecorderView that fills its injected fields through Hilt as soon as
 * any of the four ConstraintLayout constructors runs. Every constructor calls inject(). That
 * method fetches the component from a lazily created ViewComponentManager, casts it to
 * VoiceMessageRecorderView_GeneratedInjector and injects this view. The injected flag makes later
 * calls do nothing. Because injection happens inside this superclass constructor, the subclass's
 * injected fields are set before the subclass constructor body runs.
 */
package im.vector.app.features.home.room.detail.composer.voice;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_VoiceMessageRecorderView extends ConstraintLayout implements GeneratedComponentManager<Object> {
    public Hilt_VoiceMessageRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    /**
     * Non-final, so a subclass override changes which manager componentManagerInternal caches.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    // Creates the component manager lazily on first use.
    public final ViewComponentManager componentManagerInternal() {
        // No locking here, so concurrent first calls from different threads could each create a
        // manager.
        if (componentManager == null)
            componentManager = createComponentManager();

        return componentManager;
    }

    private ViewComponentManager componentManager;

    /**
     * Starts false, and inject() sets it on first use so injection happens at most once per view.
     */
    private boolean injected;

    public Hilt_VoiceMessageRecorderView(Context context) {
        super(context);
        inject();
    }

    public Hilt_VoiceMessageRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public Hilt_VoiceMessageRecorderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    /**
     * The cast requires this object to be a VoiceMessageRecorderView; any other subclass fails
     * with ClassCastException. The flag is set before injecting, so a nested call made during
     * injection returns at once.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((VoiceMessageRecorderView_GeneratedInjector) generatedComponent()).injectVoiceMessageRecorderView((VoiceMessageRecorderView) this);
        }
    }
}
