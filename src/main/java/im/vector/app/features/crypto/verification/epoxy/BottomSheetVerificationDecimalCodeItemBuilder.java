/*
 * Declares the chained-setter contract for the decimal-code verification item model: each method
 * sets one value and returns the builder, so calls can be strung together before the model is
 * added.
 */
package im.vector.app.features.crypto.verification.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface BottomSheetVerificationDecimalCodeItemBuilder {
    /**
     * Sets the code string held by the model.
     */
    BottomSheetVerificationDecimalCodeItemBuilder code(String code);

    /**
     * The id overloads give Epoxy a stable identity for the model; models that share an id are
     * treated as the same item when diffing.
     */
    BottomSheetVerificationDecimalCodeItemBuilder id(long id);

    BottomSheetVerificationDecimalCodeItemBuilder id(Number... numbers);

    BottomSheetVerificationDecimalCodeItemBuilder id(long id1, long id2);

    BottomSheetVerificationDecimalCodeItemBuilder id(CharSequence key);

    BottomSheetVerificationDecimalCodeItemBuilder id(CharSequence key, CharSequence... otherKeys);

    BottomSheetVerificationDecimalCodeItemBuilder id(CharSequence key, long id);

    BottomSheetVerificationDecimalCodeItemBuilder layout(int layoutRes);

    /**
     * Listener types are bound to the concrete model class and its Holder, so callbacks receive
     * the typed model and not a plain EpoxyModel.
     */
    BottomSheetVerificationDecimalCodeItemBuilder onBind(
            OnModelBoundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener);

    BottomSheetVerificationDecimalCodeItemBuilder onUnbind(
            OnModelUnboundListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener);

    BottomSheetVerificationDecimalCodeItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener);

    BottomSheetVerificationDecimalCodeItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<BottomSheetVerificationDecimalCodeItem_, BottomSheetVerificationDecimalCodeItem.Holder> listener);

    BottomSheetVerificationDecimalCodeItemBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback);
}
