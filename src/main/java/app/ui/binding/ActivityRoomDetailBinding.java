/*
 * Inflates the room-detail activity layout, whose root is a DrawerLayout, and exposes the
 * coordinator layout, the room-detail fragment container and the nested waiting view. inflate
 * checks the three children in order: coordinator, then container, then waiting view. It records
 * each ID before that lookup, so a failure reports the first one missing. The waiting view is not
 * stored as found; WaitingViewBinding.bind turns it into a nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.fenlavel.chat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRoomDetailBinding implements ViewBinding {
    /**
     * This is the same object as drawerLayout, because inflate passes the one cast root for both.
     */
    public final DrawerLayout rootLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final DrawerLayout drawerLayout;

    public final FragmentContainerView roomDetailContainer;

    public final WaitingViewBinding waitingView;

    public ActivityRoomDetailBinding(DrawerLayout rootLayout, CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, FragmentContainerView roomDetailContainer, WaitingViewBinding waitingView) {
        this.rootLayout = rootLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.roomDetailContainer = roomDetailContainer;
        this.waitingView = waitingView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ActivityRoomDetailBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_room_detail, null, false);
        int id = R.id.coordinatorLayout;
        CoordinatorLayout coordinatorLayoutView = (CoordinatorLayout) ViewBindings.findChildViewById(root, R.id.coordinatorLayout);
        if (coordinatorLayoutView != null) {
            // The cast runs only after the coordinator check passes, so a missing coordinator is
            // reported before a wrong root type could throw ClassCastException.
            DrawerLayout drawerLayoutView = (DrawerLayout) root;
            id = R.id.roomDetailContainer;
            FragmentContainerView roomDetailContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.roomDetailContainer);
            if (roomDetailContainerView != null) {
                id = R.id.waiting_view;
                // Found as a plain View because it is only handed to WaitingViewBinding.bind,
                // whose result becomes the waitingView field.
                View waitingView2 = ViewBindings.findChildViewById(root, R.id.waiting_view);
                if (waitingView2 != null) {
                    return new ActivityRoomDetailBinding(drawerLayoutView, coordinatorLayoutView, drawerLayoutView, roomDetailContainerView, WaitingViewBinding.bind(waitingView2));
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
