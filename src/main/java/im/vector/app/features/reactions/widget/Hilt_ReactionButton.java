/*
 * Base view that injects ReactionButton's members through Hilt from every constructor, so fields
 * are set before the ReactionButton constructor body runs. The component is taken from a
 * ViewComponentManager created on first use.
 */
package im.vector.app.features.reactions.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ReactionButton extends LinearLayout implements GeneratedComponentManagerHolder {

    /**
     * Created on first request and reused afterwards; unlike the fragment variants it is neither
     * volatile nor locked.
     */
    private ViewComponentManager componentManager;

    private boolean injected;

    public Hilt_ReactionButton(Context context) {
        super(context);
        // Every constructor ends with inject, so whichever one the framework calls, injection has
        // happened before subclass code.
        inject();
    }

    public Hilt_ReactionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_ReactionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    /**
     * Usable only from API 21 onward, where this four-argument LinearLayout constructor exists.
     */
    @TargetApi(21)
    public Hilt_ReactionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        // The flag keeps injection to one run; the cast fails unless the runtime object is a
        // ReactionButton.
        if (!injected) {
            injected = true;
            ((ReactionButton_GeneratedInjector) generatedComponent()).injectReactionButton((ReactionButton) this);
        }
    }
}
