/*
 * Inflates the filtered-rooms layout and keeps typed references to its root, its search field and
 * its fragment container. inflate finds the two children by id in order and throws as soon as one
 * is missing, so callers never get a binding with a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlavel.chat.R;

/**
 * Binding for activity_filtered_rooms: the search field over the room list's container.
 */
public final class ActivityFilteredRoomsBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;

    public final SearchView filteredRoomsSearchView;

    public final FragmentContainerView fragmentContainer;

    public ActivityFilteredRoomsBinding(CoordinatorLayout coordinatorLayout, SearchView filteredRoomsSearchView, FragmentContainerView fragmentContainer) {
        this.coordinatorLayout = coordinatorLayout;
        this.filteredRoomsSearchView = filteredRoomsSearchView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return this.coordinatorLayout;
    }

    public static ActivityFilteredRoomsBinding inflate(LayoutInflater inflater) {
        // Inflated detached, with no parent; the caller is responsible for attaching getRoot().
        View root = inflater.inflate(R.layout.activity_filtered_rooms, null, false);
        // id is reassigned before each lookup, so when the search view is missing the error names
        // it and the container is not looked up.
        int id = R.id.filteredRoomsSearchView;
        SearchView searchView = ViewBindings.findChildViewById(root, id);
        if (searchView != null) {
            id = R.id.filteredRoomsFragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(root, id);
            if (fragmentContainer != null) {
                // The local searchView is stored in the filteredRoomsSearchView field. The cast
                // throws ClassCastException if the layout's root is not a CoordinatorLayout.
                return new ActivityFilteredRoomsBinding((CoordinatorLayout) root, searchView, fragmentContainer);
            }
        }
        // Only reached on a failed lookup; id still holds that view's id, and the message gives
        // its full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
