/*
 * Keeps a fragment and a URL and, on a dialog click, passes them with the dialog and the clicked
 * button code to one of three static URL handlers picked by kind.
 */
package im.vector.app.features.home.room.detail;

import android.content.DialogInterface;

import im.vector.app.core.platform.VectorBaseFragment;

// Forwards a dialog click to the fragment selected by kind.
public final class UrlFragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final VectorBaseFragment fragment;
    public final int kind;
    public final String url;

    public UrlFragmentDialogClickListener(VectorBaseFragment vectorBaseFragment, String url, int kind) {
        this.kind = kind;
        this.fragment = vectorBaseFragment;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kinds 0 and 1 both need a NativeSMSRoomTimelineFragment but call different handlers;
        // every other kind, for example 2, needs a BeeperTimelineFragment, so a kind and fragment
        // mismatch throws ClassCastException on click.
        switch (this.kind) {
            case 0:
                NativeSMSRoomTimelineFragment.onUrlDialogClicked((NativeSMSRoomTimelineFragment) this.fragment, this.url, dialogInterface, i);
                return;
            case 1:
                NativeSMSRoomTimelineFragment.onUrlActionDialogClicked((NativeSMSRoomTimelineFragment) this.fragment, this.url, dialogInterface, i);
                return;
            default:
                BeeperTimelineFragment.onUrlActionDialogClicked((BeeperTimelineFragment) this.fragment, this.url, dialogInterface, i);
                return;
        }
    }
}
