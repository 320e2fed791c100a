/*
 * Pairs a ConstraintLayout root with a TextView it contains. There is no inflate method, so
 * whoever constructs it must find both views and pass them in; getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final TextView textView;

    public ConstraintTextBinding(ConstraintLayout rootLayout, TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
