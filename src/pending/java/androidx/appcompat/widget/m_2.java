/*
 * Wraps a TextView in an EmojiHelper and forwards the filter, enable and all-caps calls to the
 * helper's impl; b reads the enable flag from the view's styled attributes and applies it through
 * d.
 */
package androidx.appcompat.widget;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import emoji.EmojiHelper;
import res.Styleable;

public final class m_2 {
    public final EmojiHelper b;
    public final TextView a;

    public m_2(TextView textView) {
        this.a = textView;
        this.b = new EmojiHelper(textView);
    }

    public final InputFilter[] a(InputFilter[] inputFilterArr) {
        return this.b.impl.getFilters(inputFilterArr);
    }

    public final void b(AttributeSet attributeSet, int i) {
        boolean z;
        TypedArray obtainStyledAttributes = this.a.getContext().obtainStyledAttributes(attributeSet, Styleable.textViewAttrs, i, 0);
        try {
            // Attribute index 14 defaults to true when it is absent; recycle runs in finally so
            // the TypedArray is released even if reading throws, and d is applied only after that.
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            } else {
                z = true;
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        d(z);
    }

    public final void d(boolean z) {
        this.b.impl.setEnabled(z);
    }

    public final void c(boolean z) {
        this.b.impl.setAllCaps(z);
    }
}
