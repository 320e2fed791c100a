package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import e6.a_2;

/**
 * Holds a ConstraintLayout root and one EditText. Nothing here checks either for null.
 */
public final class ConstraintEditTextBinding implements a_2 {
    public final ConstraintLayout rootLayout;

    public final EditText editText;

    public ConstraintEditTextBinding(ConstraintLayout rootLayout, EditText editText) {
        this.rootLayout = rootLayout;
        this.editText = editText;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
