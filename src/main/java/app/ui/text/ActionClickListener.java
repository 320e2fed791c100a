package app.ui.text;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default implementation of the {@link View.OnClickListener} which
 * delegates the actual work to the 'onClick' lambda function
 * provided to the constructor.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    /**
     * The clicked view is ignored. Every click runs the same action once, on the calling thread.
     */
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(action, "$onClick");
        action.invoke();
    }
}
