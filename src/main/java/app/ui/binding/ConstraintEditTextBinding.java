/*
 * Pairs a ConstraintLayout root with an EditText it contains. There is no inflate method, so
 * whoever constructs it must find both views and pass them in; getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintEditTextBinding implements ViewBinding {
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
