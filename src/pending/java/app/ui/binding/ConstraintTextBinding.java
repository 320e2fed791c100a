package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import e6.a_2;

public final class ConstraintTextBinding implements a_2 {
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
