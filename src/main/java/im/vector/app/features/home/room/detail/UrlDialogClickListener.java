/*
 * Keeps a fragment and a URL so a dialog click can give both, plus the dialog and the clicked
 * button code, to a static handler chosen by kind.
 */
package im.vector.app.features.home.room.detail;

import android.content.DialogInterface;

import im.vector.app.core.platform.VectorBaseFragment;

// Forwards a dialog click to the fragment selected by kind.
public final class UrlDialogClickListener implements DialogInterface.OnClickListener {
    public final VectorBaseFragment fragment;
    public final int kind;
    public final String url;

    public UrlDialogClickListener(VectorBaseFragment vectorBaseFragment, String url, int kind) {
        this.kind = kind;
        this.fragment = vectorBaseFragment;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 goes to UrlClickedHandlerKt with a BeeperTimelineFragment cast; any other kind
        // assumes a NativeSMSRoomTimelineFragment, and a fragment of the wrong type throws
        // ClassCastException when clicked.
        switch (this.kind) {
            case 0:
                UrlClickedHandlerKt.onCopyLinkClicked((BeeperTimelineFragment) this.fragment, this.url, dialogInterface, i);
                return;
            default:
                NativeSMSRoomTimelineFragment.onUrlConfirmDialogClicked((NativeSMSRoomTimelineFragment) this.fragment, this.url, dialogInterface, i);
                return;
        }
    }
}
