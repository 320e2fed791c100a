/*
 * Forwards a view click to one of two static DialPadFragment handlers. Kind 0 calls
 * onNinthKeyClick, and any other kind calls onTenthKeyClick, each receiving the fragment stored at
 * construction and the clicked view.
 */
package im.vector.app.features.call.dialpad;

import android.view.View;

// Shared click listener; kind selects the dial pad handler.
public final class DialPadFifthClickListener implements View.OnClickListener {
    public final int kind;
    public final DialPadFragment fragment;

    public DialPadFifthClickListener(DialPadFragment dialPadFragment, int kind) {
        this.kind = kind;
        this.fragment = dialPadFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DialPadFragment.onNinthKeyClick(fragment, view);
                return;
            default:
                DialPadFragment.onTenthKeyClick(fragment, view);
                return;
        }
    }
}
