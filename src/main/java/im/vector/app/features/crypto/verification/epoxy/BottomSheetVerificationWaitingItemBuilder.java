/*
 * Builder contract for the waiting-state verification row model, with methods for ids, layout,
 * four lifecycle listeners, span size and a title. Each method returns the builder itself, so
 * configuration can be written as one chain of calls.
 */
package im.vector.app.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Listener type parameters are BottomSheetVerificationWaitingItem_ and its Holder, so callbacks
 * get the typed model.
 */
public interface BottomSheetVerificationWaitingItemBuilder {
    BottomSheetVerificationWaitingItemBuilder id(long id);

    BottomSheetVerificationWaitingItemBuilder id(long id1, long id2);

    BottomSheetVerificationWaitingItemBuilder id(CharSequence key);

    BottomSheetVerificationWaitingItemBuilder id(CharSequence key1, long id2);

    /**
     * At least one key is required; any further keys follow as varargs.
     */
    BottomSheetVerificationWaitingItemBuilder id(CharSequence key, CharSequence... otherKeys);

    BottomSheetVerificationWaitingItemBuilder id(Number... ids);

    BottomSheetVerificationWaitingItemBuilder layout(int layoutRes);

    /**
     * Sets the callback run after the model is bound to its Holder.
     */
    BottomSheetVerificationWaitingItemBuilder onBind(OnModelBoundListener<BottomSheetVerificationWaitingItem_, BottomSheetVerificationWaitingItem.Holder> onModelBoundListener);

    BottomSheetVerificationWaitingItemBuilder onUnbind(OnModelUnboundListener<BottomSheetVerificationWaitingItem_, BottomSheetVerificationWaitingItem.Holder> onModelUnboundListener);

    BottomSheetVerificationWaitingItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetVerificationWaitingItem_, BottomSheetVerificationWaitingItem.Holder> onModelVisibilityChangedListener);

    BottomSheetVerificationWaitingItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetVerificationWaitingItem_, BottomSheetVerificationWaitingItem.Holder> onModelVisibilityStateChangedListener);

    /**
     * Sets the callback that chooses how many grid spans the row takes.
     */
    BottomSheetVerificationWaitingItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the title text; it returns the builder like the other setters, so it can sit anywhere
     * in a chain.
     */
    BottomSheetVerificationWaitingItemBuilder title(String title);
}
