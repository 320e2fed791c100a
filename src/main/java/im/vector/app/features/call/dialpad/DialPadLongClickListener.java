/*
 * Forwards a long click to a static handler and returns that handler's result as the consumed
 * flag. Kind 0 casts the target to DialPadFragment, and any other kind casts it to
 * RoomSummaryItemNew. A target of the wrong type for its kind throws ClassCastException on the
 * long click.
 */
package im.vector.app.features.call.dialpad;

import android.view.View;

import im.vector.app.features.home.room.list.RoomSummaryItemNew;

// Shared long click listener; kind selects the target and its handler.
public final class DialPadLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public DialPadLongClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                return DialPadFragment.onKeyLongClick((DialPadFragment) target, view);
            default:
                return RoomSummaryItemNew.onItemLongClick((RoomSummaryItemNew) target, view);
        }
    }
}
