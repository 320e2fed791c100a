/*
 * Routes a view click to one of seven handlers, chosen by the action code fixed at construction,
 * and passes along the stored target. Actions 0 and 1 act on the target inline without using the
 * clicked view. Actions 2 to 5 and every other code call static onViewClicked helpers on the
 * target's class with both the target and the view.
 */
package app.ui2;

import android.view.View;

import com.fenlavel.chat.R;
import com.fenlavel.localsearch.FragmentDialogClickListener;
import com.fenlavel.localsearch.ManageMessageSearchFragment;

import im.vector.app.core.ui.views.JoinConferenceView;
import im.vector.app.features.call.CallControlsView;
import im.vector.app.features.call.VectorCallActivity;
import im.vector.app.features.call.dialpad.DialPadFragment;
import im.vector.app.features.home.room.detail.timeline.item.BasedMergedItem;
import im.vector.app.features.home.room.detail.widget.RoomWidgetsBannerView;

/**
 * The action number selects both the cast and the handler, so the target must have the type that
 * its action expects.
 */
public final class ViewActionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Neither field has a setter, so one listener instance always runs the same branch.
     */
    public final int action;

    public ViewActionClickListener(final Object target, final int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // Action 0 asks for confirmation using the manage_message_search_confirm_disable
                // strings. Its disable button goes to a FragmentDialogClickListener bound to this
                // fragment with code 0, and its cancel button to DialogDismissListener with code
                // 0.
                final ManageMessageSearchFragment fragment = (ManageMessageSearchFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext() throws IllegalStateException when the fragment is not attached,
                // so this branch needs an attached fragment.
                ik.b builder = new ik.b(fragment.requireContext(), 0)
                        .setTitle(fragment.getString(R.string.manage_message_search_confirm_disable_title))
                        .setNegativeButton(R.string.action_cancel, new DialogDismissListener(0))
                        .setPositiveButton(R.string.action_disable, new FragmentDialogClickListener(fragment, 0));
                String message = fragment.getString(R.string.manage_message_search_confirm_disable_message);
                builder.a.f = message;
                builder.create().show();
                return;

            case 1:
                final JoinConferenceView joinConferenceView = (JoinConferenceView) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(joinConferenceView, "this$0");
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = joinConferenceView.onJoinClicked;
                // onJoinClicked may be null, and then the click does nothing.
                if (callback != null)
                    callback.invoke();
                return;
            // For example, action 3 with a VectorCallActivity target calls
            // VectorCallActivity.onViewClicked(target, view). A target of the wrong type throws
            // ClassCastException at the cast, before the helper runs.
            case 2:
                CallControlsView.onViewClicked((CallControlsView) this.target, view);
                return;
            case 3:
                VectorCallActivity.onViewClicked((VectorCallActivity) this.target, view);
                return;
            case 4:
                DialPadFragment.onViewClicked((DialPadFragment) this.target, view);
                return;
            case 5:
                BasedMergedItem.onViewClicked((BasedMergedItem) this.target, view);
                return;
        }

        // Any action other than 0 to 5 reaches this line. A target of another type then fails with
        // ClassCastException.
        RoomWidgetsBannerView.onViewClicked((RoomWidgetsBannerView) this.target, view);
    }
}
