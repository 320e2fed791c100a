/*
 * Inflates a generic list fragment layout: a FrameLayout root holding a RecyclerView and a waiting
 * view. inflate requires the list first and the waiting view second, and wraps the waiting view
 * with WaitingViewBinding.bind. On the first missing view it throws a NullPointerException naming
 * its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.chat.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGenericRecyclerBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final RecyclerView genericRecyclerView;

    public final WaitingViewBinding waitingView;

    public FragmentGenericRecyclerBinding(FrameLayout rootLayout, RecyclerView genericRecyclerView, WaitingViewBinding waitingView) {
        this.rootLayout = rootLayout;
        this.genericRecyclerView = genericRecyclerView;
        this.waitingView = waitingView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static FragmentGenericRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout parameters here; the caller must attach the returned root
        // itself.
        View root = inflater.inflate(R.layout.fragment_generic_recycler, parent, false);
        int id = R.id.genericRecyclerView;
        RecyclerView genericRecyclerViewView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.genericRecyclerView);
        if (genericRecyclerViewView != null) {
            id = R.id.waiting_view;
            View waitingView2 = ViewBindings.findChildViewById(root, R.id.waiting_view);
            if (waitingView2 != null) {
                // The FrameLayout cast is deferred until both children are found.
                return new FragmentGenericRecyclerBinding((FrameLayout) root, genericRecyclerViewView, WaitingViewBinding.bind(waitingView2));
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
