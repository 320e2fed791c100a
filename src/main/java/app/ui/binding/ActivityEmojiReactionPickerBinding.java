/*
 * Inflates the emoji picker layout and keeps typed references to its root and two child views.
 * inflate looks up the children by id one after another and throws on the first one it cannot
 * find, naming its resource. After a successful inflate, all three fields are non-null.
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
 * Binding for activity_emoji_reaction_picker: the emoji search field over the picker's page (the chooser or the search results).
 */
public final class ActivityEmojiReactionPickerBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;

    public final SearchView searchView;

    public final FragmentContainerView fragmentContainer;

    public ActivityEmojiReactionPickerBinding(CoordinatorLayout coordinatorLayout, SearchView searchView, FragmentContainerView fragmentContainer) {
        this.coordinatorLayout = coordinatorLayout;
        this.searchView = searchView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return this.coordinatorLayout;
    }

    public static ActivityEmojiReactionPickerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller must add the root to a window or a
        // parent.
        View root = inflater.inflate(R.layout.activity_emoji_reaction_picker, null, false);
        // id always holds the id of the view being looked up, so the exception below names the
        // first missing one. If the search view is absent, the container is never looked up.
        int id = R.id.emojiPickerSearchView;
        SearchView searchView = ViewBindings.findChildViewById(root, id);
        if (searchView != null) {
            id = R.id.emojiPickerFragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(root, id);
            if (fragmentContainer != null) {
                // The cast requires the layout's root to be a CoordinatorLayout; any other root
                // throws ClassCastException.
                return new ActivityEmojiReactionPickerBinding((CoordinatorLayout) root, searchView, fragmentContainer);
            }
        }
        // Reached only after a lookup returned null; id still holds that view's id, and the
        // message gives its full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
