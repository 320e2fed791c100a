/*
 * Builder contract for the QR-code verification row model, implemented by
 * BottomSheetVerificationQrCodeItem_. Every method returns the builder so calls can be chained,
 * covering ids, layout, four lifecycle listeners, span size and the data string.
 */
package im.vector.app.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Listener type parameters name the concrete model and its Holder, so callbacks receive the typed
 * model and not a plain EpoxyModel.
 */
public interface BottomSheetVerificationQrCodeItemBuilder {
    BottomSheetVerificationQrCodeItemBuilder id(long id);

    BottomSheetVerificationQrCodeItemBuilder id(long id1, long id2);

    BottomSheetVerificationQrCodeItemBuilder id(CharSequence key);

    BottomSheetVerificationQrCodeItemBuilder id(CharSequence key1, long id2);

    /**
     * Takes one required key plus any number of extra keys, so a call always passes at least one
     * key.
     */
    BottomSheetVerificationQrCodeItemBuilder id(CharSequence key, CharSequence... otherKeys);

    BottomSheetVerificationQrCodeItemBuilder id(Number... ids);

    BottomSheetVerificationQrCodeItemBuilder layout(int layoutRes);

    /**
     * Replaces the callback that runs after the model is bound to its Holder.
     */
    BottomSheetVerificationQrCodeItemBuilder onBind(OnModelBoundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelBoundListener);

    BottomSheetVerificationQrCodeItemBuilder onUnbind(OnModelUnboundListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelUnboundListener);

    BottomSheetVerificationQrCodeItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelVisibilityChangedListener);

    BottomSheetVerificationQrCodeItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BottomSheetVerificationQrCodeItem_, BottomSheetVerificationQrCodeItem.Holder> onModelVisibilityStateChangedListener);

    BottomSheetVerificationQrCodeItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the string the QR-code model stores in its data field.
     */
    BottomSheetVerificationQrCodeItemBuilder data(String data);
}
