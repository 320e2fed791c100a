/*
 * Forwards a view click to one of two static DialPadFragment handlers. Kind 0 calls
 * onFifthKeyClick, and any other kind calls onSixthKeyClick, each receiving the stored fragment
 * and the clicked view.
 */
package im.vector.app.features.call.dialpad;

import android.view.View;

// Shared click listener; kind selects the dial pad handler.
public final class DialPadThirdClickListener implements View.OnClickListener {
    public final int kind;
    public final DialPadFragment fragment;

    public DialPadThirdClickListener(DialPadFragment dialPadFragment, int kind) {
        this.kind = kind;
        this.fragment = dialPadFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DialPadFragment.onFifthKeyClick(fragment, view);
                return;
            default:
                DialPadFragment.onSixthKeyClick(fragment, view);
                return;
        }
    }
}
