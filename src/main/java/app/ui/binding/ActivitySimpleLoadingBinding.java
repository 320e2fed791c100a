/*
 * Inflates the simple loading activity layout, rooted at a CoordinatorLayout, and exposes its
 * fragment container and the nested waiting-view binding. inflate requires the container and then
 * the waiting view. Whichever lookup fails first has its resource name placed in the thrown
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.fenlavel.chat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleLoadingBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    public final FragmentContainerView fragmentContainer;

    public final WaitingViewBinding waitingView;

    public ActivitySimpleLoadingBinding(CoordinatorLayout rootLayout, FragmentContainerView fragmentContainer, WaitingViewBinding waitingView) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.waitingView = waitingView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ActivitySimpleLoadingBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_simple_loading, null, false);
        // Unlike ActivitySimpleBinding, this binding keeps the waiting view as a
        // WaitingViewBinding built from the found view, not as a bare FrameLayout.
        CoordinatorLayout rootLayout = (CoordinatorLayout) root;
        int id = R.id.simpleFragmentContainer;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.simpleFragmentContainer);
        if (fragmentContainerView != null) {
            id = R.id.waiting_view;
            // Found as an untyped View because only WaitingViewBinding.bind consumes it.
            View waitingView2 = ViewBindings.findChildViewById(root, R.id.waiting_view);
            if (waitingView2 != null) {
                return new ActivitySimpleLoadingBinding(rootLayout, fragmentContainerView, WaitingViewBinding.bind(waitingView2));
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
