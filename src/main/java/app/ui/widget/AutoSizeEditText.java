/*
 * EditText that calls ViewUtils.fitTextSize whenever its size or its text changes, passing the
 * text size it was inflated with and a minimum size read from XML.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import app.ui.util.ViewUtils;

import com.fenlavel.chat.R;

public class AutoSizeEditText extends EditText {
    public final int defaultTextSize;
    public final int minTextSize;

    public AutoSizeEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Read before the attributes so it can act as the fallback minimum: with no minTextSize
        // attribute set, the minimum equals this starting size.
        this.defaultTextSize = (int) getTextSize();
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AutoSizeEditText);
        this.minTextSize = (int) typedArray.getDimension(R.styleable.AutoSizeEditText_minTextSize, this.defaultTextSize);
        // The TypedArray must be recycled; the value is already copied into a field.
        typedArray.recycle();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs after super so the new width and height are already applied when the text is
        // fitted.
        ViewUtils.fitTextSize(this, this.defaultTextSize, this.minTextSize);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        ViewUtils.fitTextSize(this, this.defaultTextSize, this.minTextSize);
    }
}
