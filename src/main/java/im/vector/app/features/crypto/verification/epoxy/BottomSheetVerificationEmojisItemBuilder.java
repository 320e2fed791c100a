/*
 * Setter contract for the emoji row model that the controller chains: id overloads, layout,
 * lifecycle callbacks, span size, and one setter for each emoji slot, 0 to 6. The controller fills
 * the slots from list positions 0 to 6.
 */
package im.vector.app.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.gallarel.android.sdk.api.session.crypto.verification.EmojiRepresentation;

/**
 * Chainable setup of the seven emojis of a short authentication string: each setter returns the builder.
 */
public interface BottomSheetVerificationEmojisItemBuilder {
    /**
     * Each id overload gives the row its identity for diffing; the controller uses the string
     * "emojis".
     */
    BottomSheetVerificationEmojisItemBuilder id(long id);

    BottomSheetVerificationEmojisItemBuilder id(long id1, long id2);

    BottomSheetVerificationEmojisItemBuilder id(CharSequence key);

    BottomSheetVerificationEmojisItemBuilder id(CharSequence key1, long id2);

    BottomSheetVerificationEmojisItemBuilder id(CharSequence key, CharSequence... otherKeys);

    BottomSheetVerificationEmojisItemBuilder id(Number... ids);

    /**
     * Replaces the default layout; the new one must still hold the container and all fourteen ids.
     */
    BottomSheetVerificationEmojisItemBuilder layout(int layoutRes);

    /**
     * Listener types name BottomSheetVerificationEmojisItem_, so callbacks get the concrete model
     * and its holder.
     */
    BottomSheetVerificationEmojisItemBuilder onBind(OnModelBoundListener<BottomSheetVerificationEmojisItem_, BottomSheetVerificationEmojisItem.Holder> onModelBoundListener);

    /**
     * Called when the holder is unbound, before it is recycled.
     */
    BottomSheetVerificationEmojisItemBuilder onUnbind(OnModelUnboundListener<BottomSheetVerificationEmojisItem_, BottomSheetVerificationEmojisItem.Holder> onModelUnboundListener);

    /**
     * Receives the visible size of the row as it scrolls.
     */
    BottomSheetVerificationEmojisItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetVerificationEmojisItem_, BottomSheetVerificationEmojisItem.Holder> onModelVisibilityChangedListener);

    /**
     * Receives visibility state changes of the row.
     */
    BottomSheetVerificationEmojisItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetVerificationEmojisItem_, BottomSheetVerificationEmojisItem.Holder> onModelVisibilityStateChangedListener);

    /**
     * Lets the row take a custom span count in a grid layout.
     */
    BottomSheetVerificationEmojisItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Slot 0 is list position 0; a null value leaves both its emoji and its name blank.
     */
    BottomSheetVerificationEmojisItemBuilder emojiRepresentation0(EmojiRepresentation emojiRepresentation0);

    BottomSheetVerificationEmojisItemBuilder emojiRepresentation1(EmojiRepresentation emojiRepresentation1);

    BottomSheetVerificationEmojisItemBuilder emojiRepresentation2(EmojiRepresentation emojiRepresentation2);

    BottomSheetVerificationEmojisItemBuilder emojiRepresentation3(EmojiRepresentation emojiRepresentation3);

    BottomSheetVerificationEmojisItemBuilder emojiRepresentation4(EmojiRepresentation emojiRepresentation4);

    BottomSheetVerificationEmojisItemBuilder emojiRepresentation5(EmojiRepresentation emojiRepresentation5);

    /**
     * The last slot; nothing past position 6 has a setter, so longer lists are cut to seven.
     */
    BottomSheetVerificationEmojisItemBuilder emojiRepresentation6(EmojiRepresentation emojiRepresentation6);
}
