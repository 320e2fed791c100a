/*
 * Wraps an existing FragmentContainerView as a binding with no child views. The constructor stores
 * it, and getRoot returns it as the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class SingleFragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView rootLayout;

    public SingleFragmentContainerBinding(FragmentContainerView rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
