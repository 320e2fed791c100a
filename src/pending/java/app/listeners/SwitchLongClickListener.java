/*
 * One long-click listener class handles three kinds of long click, picked by the kind fixed at
 * construction, with target and argument cast to that kind's types when the event arrives. Kind 0
 * passes the emoji image view and its emoji to the listener held in the view's j1 field. Kind 1
 * and every other value return whatever a static method of the target's class returns, so those
 * methods decide whether the long click is consumed.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.vanniktech.emoji.internal.EmojiImageView;

import im.vector.app.features.home.room.detail.timeline.factory.NoticeItemFactory;
import im.vector.app.features.home.room.detail.timeline.factory.TimelineItemFactoryParams;
import im.vector.app.features.home.room.detail.timeline.item.MessageInformationData;
import im.vector.app.features.settings.devtools.AccountDataEpoxyController;

import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent;

public final class SwitchLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchLongClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                EmojiImageView emojiImageView = (EmojiImageView) target;
                os.a_2 emoji = (os.a_2) argument;
                int i = EmojiImageView.r1;
                Intrinsics.checkNotNullParameter(emojiImageView, "this$0");
                Intrinsics.checkNotNullParameter(emoji, "$emoji");
                p_2 emojiVariantClickListener = emojiImageView.j1;
                if (emojiVariantClickListener != null) {
                    emojiVariantClickListener.a(emojiImageView, emoji);
                }
                // Returns true even when j1 is null, so the long click counts as handled whether
                // or not anything was notified.
                return true;
            }
            case 1: {
                return NoticeItemFactory.a((TimelineItemFactoryParams) target, (MessageInformationData) argument, view);
            }
            default: {
                return AccountDataEpoxyController.a((AccountDataEpoxyController) target, (UserAccountDataEvent) argument, view);
            }
        }
    }
}
