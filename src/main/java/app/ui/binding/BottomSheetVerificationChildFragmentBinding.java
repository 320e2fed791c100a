/*
 * Inflates a layout that is nothing but a RecyclerView and exposes that single view through two
 * fields, one for the root and one for the list. There are no child lookups, so a null root is the
 * only failure path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.chat.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetVerificationChildFragmentBinding implements ViewBinding {
    /**
     * Always the same object as recyclerView, because inflate passes the one root for both.
     */
    public final RecyclerView rootRecyclerView;

    public final RecyclerView recyclerView;

    public BottomSheetVerificationChildFragmentBinding(RecyclerView rootRecyclerView, RecyclerView recyclerView) {
        this.rootRecyclerView = rootRecyclerView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootRecyclerView;
    }

    public static BottomSheetVerificationChildFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.bottom_sheet_verification_child_fragment, parent, false);
        // A null root throws a NullPointerException with the message rootView instead of producing
        // a binding with null fields.
        if (root != null) {
            RecyclerView recyclerView = (RecyclerView) root;
            return new BottomSheetVerificationChildFragmentBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }
}
