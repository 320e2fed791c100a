/*
 * One click listener shared by many views, where action picks the type target is cast to and the
 * handler that runs. Actions 0 through 8 each have their own case, and any other value falls
 * through to AttachmentOverlayView's handler, so target must be the class that action expects.
 */
package app.ui2;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.fenlavel.localsearch.ManageMessageSearchFragment;

import im.vector.app.core.preference.VectorListPreference;
import im.vector.app.core.ui.views.KeysBackupBanner;
import im.vector.app.features.call.CallControlsView;
import im.vector.app.features.call.dialpad.DialPadFragment;
import im.vector.app.features.home.room.detail.timeline.item.MessageAudioItem;
import im.vector.app.features.home.room.detail.timeline.url.PreviewUrlView;
import im.vector.app.features.location.live.map.LiveLocationUserItem;
import im.vector.app.features.media.AttachmentOverlayView;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ActionClickListener(final Object target, final int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // In each case the cast throws ClassCastException when target is not the type that action
        // expects.
        switch (this.action) {
            case 0:
                final ManageMessageSearchFragment fragment = (ManageMessageSearchFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().searchManager.onActionClicked();
                return;

            case 1:
                // Action 1: when field e is non-null, its text is cleared if present and q is then
                // called; with e null, nothing happens.
                final xk.f_2 searchBar = (xk.f_2) this.target;
                EditText editText = searchBar.e;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchBar.q();
                }
                return;

            case 2:
                final VectorListPreference vectorListPreference = (VectorListPreference) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vectorListPreference, "this$0");
                return;
            case 3:
                final KeysBackupBanner keysBackupBanner = (KeysBackupBanner) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keysBackupBanner, "this$0");
                // The delegate is optional; either way the banner is re-rendered with its current
                // state and true as the second argument.
                KeysBackupBanner.Delegate delegate = keysBackupBanner.delegate;
                if (delegate != null)
                    delegate.onCloseClicked();
                keysBackupBanner.renderState(keysBackupBanner.state, true);
                return;

            case 4:
                CallControlsView.onViewClickedAlt((CallControlsView) this.target, view);
                return;
            case 5:
                DialPadFragment.onViewClickedAlt((DialPadFragment) this.target, view);
                return;
            case 6:
                MessageAudioItem.onViewClicked((MessageAudioItem) this.target, view);
                return;
            case 7:
                PreviewUrlView.onViewClicked((PreviewUrlView) this.target, view);
                return;
            case 8:
                LiveLocationUserItem.onViewClicked((LiveLocationUserItem) this.target, view);
                return;
        }

        // Reached for any action outside 0 to 8, including negative values.
        AttachmentOverlayView.onViewClicked((AttachmentOverlayView) this.target, view);
    }
}
