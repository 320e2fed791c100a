/*
 * Inflates the location-sharing activity layout and keeps typed references to its root
 * LinearLayout, fragment container and toolbar. An activity calls inflate once, passes getRoot to
 * setContentView and then reaches the children through the public fields. inflate checks each
 * required child in a fixed order and throws as soon as one is absent, so a binding it returns
 * never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenlavel.chat.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLocationSharingBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final FrameLayout fragmentContainer;

    public final MaterialToolbar toolbar;

    public ActivityLocationSharingBinding(LinearLayout rootLayout, FrameLayout fragmentContainer, MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ActivityLocationSharingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root view comes back
        // unattached, and the caller attaches it later.
        View root = inflater.inflate(R.layout.activity_location_sharing, null, false);
        // id always holds the ID of the lookup in progress, so the error below names whichever
        // view failed first.
        int id = R.id.appBarLayout;
        // The app bar must be present but is not stored; it is only checked.
        AppBarLayout appBarLayoutView = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.appBarLayout);
        if (appBarLayoutView != null) {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainerView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fragmentContainer);
            if (fragmentContainerView != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                if (toolbarView != null) {
                    // The root is cast to LinearLayout here, so a layout with a root of another
                    // type fails with ClassCastException.
                    return new ActivityLocationSharingBinding((LinearLayout) root, fragmentContainerView, toolbarView);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
