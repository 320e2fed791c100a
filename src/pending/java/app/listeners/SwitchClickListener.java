/*
 * One click listener class serves four kinds of click, chosen by the kind fixed at construction.
 * Target and argument are stored as Object and cast in the chosen branch, so a kind paired with
 * objects of the wrong types fails with ClassCastException on click. Kind 0 reports a message
 * item's id to a session's callback; kinds 1, 2 and every other value pass the target, the
 * argument and the clicked view to a static method of the target's class.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.MenuItem;
import android.view.View;

import im.vector.app.features.home.room.detail.NativeSMSRoomTimelineFragment;
import im.vector.app.features.home.room.detail.composer.voice.VoiceMessageViews;

import org.billcarsonfr.jsonviewer.JSonViewerEpoxyController;

import us.MessageItem;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Session session = (Session) target;
                MessageItem messageItem = (MessageItem) argument;
                Intrinsics.checkNotNullParameter(session, "this$0");
                Intrinsics.checkNotNullParameter(messageItem, "$item");
                MessageCallback messageCallback = session.callback;
                // A session without a callback ignores the click.
                if (messageCallback != null) {
                    messageCallback.onItemClicked(messageItem.id);
                }
                break;
            }
            case 1: {
                NativeSMSRoomTimelineFragment.f((NativeSMSRoomTimelineFragment) target, (MenuItem) argument, view);
                break;
            }
            case 2: {
                VoiceMessageViews.h((VoiceMessageViews) target, (VoiceMessageViews.Actions) argument, view);
                break;
            }
            default: {
                JSonViewerEpoxyController.b((JSonViewerEpoxyController) target, (v00.f_2) argument, view);
                break;
            }
        }
    }
}
