/*
 * Holds an already-inflated root view and a button inside it. The class has no inflate or bind, so
 * callers build it directly through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ButtonViewBinding implements ViewBinding {
    public final View rootView;

    public final Button button;

    public ButtonViewBinding(View rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
