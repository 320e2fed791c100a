/*
 * Pairs a ConstraintLayout root with an ImageView it contains. There is no inflate method, so
 * whoever constructs it must find both views and pass them in; getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintImageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ImageView image;

    public ConstraintImageBinding(ConstraintLayout rootLayout, ImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
