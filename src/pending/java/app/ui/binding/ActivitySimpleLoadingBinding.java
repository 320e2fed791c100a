package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.fenlavel.chat.R;

import e6.a_2;
import vb.f_2;

/**
 * Binding for activity_simple_loading. The waiting view is wrapped in a WaitingViewBinding rather
 * than kept as a raw view.
 */
public final class ActivitySimpleLoadingBinding implements a_2 {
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
        // Cast up front, so a root that is not a CoordinatorLayout fails before the child checks.
        CoordinatorLayout rootLayout = (CoordinatorLayout) root;
        // Checks simpleFragmentContainer, then waiting_view, and id names the first one missing
        // for the exception.
        int id = R.id.simpleFragmentContainer;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) f_2.c0(R.id.simpleFragmentContainer, root);
        if (fragmentContainerView != null) {
            id = R.id.waiting_view;
            View waitingView2 = f_2.c0(R.id.waiting_view, root);
            if (waitingView2 != null) {
                return new ActivitySimpleLoadingBinding(rootLayout, fragmentContainerView, WaitingViewBinding.bind(waitingView2));
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
