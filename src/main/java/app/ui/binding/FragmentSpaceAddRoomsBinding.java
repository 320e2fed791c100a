/*
 * Inflates the add-rooms-to-space screen, rooted at a CoordinatorLayout, and exposes its toolbar,
 * create-room button, public-room filter and room list. inflate looks up the four children in
 * order (toolbar, button, filter, list) and sets id before each, so a failure names the first
 * missing one. The root is exposed twice, as rootLayout and as coordinatorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.chat.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSpaceAddRoomsBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;

    /**
     * Bound from addRoomToSpaceToolbar; the field name drops that prefix.
     */
    public final MaterialToolbar toolbar;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Bound from the createNewRoom ID; a view at that ID that is not a Button fails the cast.
     */
    public final Button createNewRoomButton;

    public final SearchView publicRoomsFilter;

    public final RecyclerView roomList;

    public FragmentSpaceAddRoomsBinding(CoordinatorLayout rootLayout, MaterialToolbar toolbar, CoordinatorLayout coordinatorLayout, Button createNewRoomButton, SearchView publicRoomsFilter, RecyclerView roomList) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.createNewRoomButton = createNewRoomButton;
        this.publicRoomsFilter = publicRoomsFilter;
        this.roomList = roomList;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static FragmentSpaceAddRoomsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_space_add_rooms, parent, false);
        int id = R.id.addRoomToSpaceToolbar;
        MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.addRoomToSpaceToolbar);
        if (toolbarView != null) {
            // Cast after the toolbar check, so a missing toolbar is reported before a wrong root
            // type could throw.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
            id = R.id.createNewRoom;
            Button createNewRoomButtonView = (Button) ViewBindings.findChildViewById(root, R.id.createNewRoom);
            if (createNewRoomButtonView != null) {
                id = R.id.publicRoomsFilter;
                SearchView publicRoomsFilterView = (SearchView) ViewBindings.findChildViewById(root, R.id.publicRoomsFilter);
                if (publicRoomsFilterView != null) {
                    id = R.id.roomList;
                    RecyclerView roomListView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.roomList);
                    if (roomListView != null) {
                        // The same coordinatorLayout value is passed both as the root and as the
                        // coordinatorLayout field.
                        return new FragmentSpaceAddRoomsBinding(coordinatorLayout, toolbarView, coordinatorLayout, createNewRoomButtonView, publicRoomsFilterView, roomListView);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
