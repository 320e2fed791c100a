/*
 * Handles a click on one emoji variant when the host's b field holds a MultiCallbackDispatcher;
 * otherwise the click does nothing. It calls the dispatcher's os.j_2 target with the variant,
 * shows the variant on the clicked image if it differs from the one recorded there, and then
 * dismisses and clears the PopupWindow reached through that target's k1 field.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.vanniktech.emoji.internal.EmojiImageView;

import app.callbacks.MultiCallbackDispatcher;

public final class VariantClickListener implements View.OnClickListener {
    public final m_2 host;
    public final EmojiImageView clickedImage;
    public final os.a_2 variant;

    public VariantClickListener(m_2 variantPopup, EmojiImageView emojiImageView, os.a_2 emojiVariant) {
        this.host = variantPopup;
        this.clickedImage = emojiImageView;
        this.variant = emojiVariant;
    }

    @Override
    public final void onClick(View view) {
        m_2 variantPopup = this.host;
        EmojiImageView emojiImageView = this.clickedImage;
        os.a_2 emojiVariant = this.variant;
        Intrinsics.checkNotNullParameter(variantPopup, "this$0");
        Intrinsics.checkNotNullParameter(emojiImageView, "$clickedImage");
        Intrinsics.checkNotNullParameter(emojiVariant, "$variant");
        MultiCallbackDispatcher emojiVariantSelectedListener = variantPopup.b;
        if (emojiVariantSelectedListener != null) {
            // The dispatcher's target must be an os.j_2, or this cast throws ClassCastException.
            os.j_2 pickerView = (os.j_2) emojiVariantSelectedListener.target;
            int i = os.j_2.p1;
            Intrinsics.checkNotNullParameter(pickerView, "this$0");
            pickerView.a(emojiVariant, false);
            // Q and the drawable change only when the variant differs by equals() from Q, so
            // clicking the variant already shown skips the redraw.
            if (!Intrinsics.areEqual(emojiVariant, emojiImageView.Q)) {
                emojiImageView.Q = emojiVariant;
                os.b emojiVariantDrawableProvider = a00.f_2.u0(com.vanniktech.emoji.a_2.a);
                Context context = emojiImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                emojiImageView.setImageDrawable(emojiVariantDrawableProvider.b(emojiVariant, context));
            }
            m_2 pickerPopup = pickerView.k1;
            // If k1 was never set, the click fails here with UninitializedPropertyAccessException
            // naming variantPopup, after the selection and redraw above have already happened.
            if (pickerPopup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("variantPopup");
                throw null;
            }
            PopupWindow popupWindow = pickerPopup.c;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            // Clearing c after dismissing means a later click finds it null and skips dismiss.
            pickerPopup.c = null;
        }
    }
}
