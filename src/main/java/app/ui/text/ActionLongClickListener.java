/*
 * Wraps a Kotlin no-argument lambda as a long-click listener that runs it on each long press.
 */
package app.ui.text;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final Function0 action;

    public ActionLongClickListener(Function0 action) {
        super();
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View v) {
        Intrinsics.checkNotNullParameter(action, "$onLongClick");
        action.invoke();
        // Returning true reports the long press as handled.
        return true;
    }
}
