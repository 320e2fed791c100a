package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import e6.a_2;

/**
 * Wraps one FragmentContainerView as the root. Nothing checks it for null.
 */
public final class SingleFragmentContainerBinding implements a_2 {
    public final FragmentContainerView rootLayout;

    public SingleFragmentContainerBinding(FragmentContainerView rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
