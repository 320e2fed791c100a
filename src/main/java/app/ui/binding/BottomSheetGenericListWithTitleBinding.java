/*
 * Inflates a bottom-sheet layout that holds a title and a RecyclerView under a LinearLayout root.
 * inflate takes a parent only to resolve the root's layout parameters and does not attach to it.
 * The list is looked up before the title, and a missing one aborts with a NullPointerException
 * naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.chat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetGenericListWithTitleBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final RecyclerView bottomSheetRecyclerView;

    public final TextView bottomSheetTitle;

    public BottomSheetGenericListWithTitleBinding(LinearLayout rootLayout, RecyclerView bottomSheetRecyclerView, TextView bottomSheetTitle) {
        this.rootLayout = rootLayout;
        this.bottomSheetRecyclerView = bottomSheetRecyclerView;
        this.bottomSheetTitle = bottomSheetTitle;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static BottomSheetGenericListWithTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add the returned root itself. If parent is
        // null, the root's layout_ attributes are not applied.
        View root = inflater.inflate(R.layout.bottom_sheet_generic_list_with_title, parent, false);
        int id = R.id.bottomSheetRecyclerView;
        RecyclerView bottomSheetRecyclerViewView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.bottomSheetRecyclerView);
        if (bottomSheetRecyclerViewView != null) {
            id = R.id.bottomSheetTitle;
            TextView bottomSheetTitleView = (TextView) ViewBindings.findChildViewById(root, R.id.bottomSheetTitle);
            if (bottomSheetTitleView != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new BottomSheetGenericListWithTitleBinding((LinearLayout) root, bottomSheetRecyclerViewView, bottomSheetTitleView);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
