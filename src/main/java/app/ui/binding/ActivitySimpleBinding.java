/*
 * Inflates the simple activity layout, rooted at a CoordinatorLayout, and keeps its waiting
 * FrameLayout and its fragment container. inflate casts the root first, then finds the waiting
 * view and the container in that order. The first one that is absent ends the method with a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.fenlavel.chat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleBinding implements ViewBinding {
    /**
     * rootLayout and coordinatorLayout always refer to the same root view, because inflate passes
     * it for both.
     */
    public final CoordinatorLayout rootLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final FrameLayout waitingView;

    public final FragmentContainerView fragmentContainer;

    public ActivitySimpleBinding(CoordinatorLayout rootLayout, CoordinatorLayout coordinatorLayout, FrameLayout waitingView, FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.waitingView = waitingView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ActivitySimpleBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_simple, null, false);
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // even when all the children exist.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
        // Example: if the waiting view is present but the container is not, id has already moved
        // on to simpleFragmentContainer, and that name is reported.
        int id = R.id.simpleActivityWaitingView;
        FrameLayout waitingViewView = (FrameLayout) ViewBindings.findChildViewById(root, R.id.simpleActivityWaitingView);
        if (waitingViewView != null) {
            id = R.id.simpleFragmentContainer;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.simpleFragmentContainer);
            if (fragmentContainerView != null) {
                return new ActivitySimpleBinding(coordinatorLayout, coordinatorLayout, waitingViewView, fragmentContainerView);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
