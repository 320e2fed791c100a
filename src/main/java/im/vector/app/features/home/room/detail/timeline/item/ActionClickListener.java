/*
 * Turns a view click into a call to one of two static handlers, picked by an integer action id.
 * The two objects given at construction are cast to the types that handler expects and passed
 * along with the clicked view. Every field is final, so one instance always sends clicks to the
 * same target.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.view.View;

import im.vector.app.features.popup.PopupAlertManager;
import im.vector.app.features.popup.VectorAlert;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object primary;
    public final Object secondary;

    public ActionClickListener(int actionId, Object primary, Object secondary) {
        this.actionId = actionId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onClick(View view) {
        // 0 handles a poll option click, anything else a popup alert click
        switch (this.actionId) {
            case 0:
                PollItem.onOptionClick((PollItem) this.primary, (PollOptionViewState) this.secondary, view);
                return;
            default:
                // Every id other than 0 ends up here. If primary is not a VectorAlert, or
                // secondary is not a PopupAlertManager, the cast throws ClassCastException when
                // the view is clicked, not when the listener is built.
                PopupAlertManager.onAlertClick((VectorAlert) this.primary, (PopupAlertManager) this.secondary, view);
                return;
        }
    }
}
