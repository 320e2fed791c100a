/*
 * Wraps a RecyclerView root together with a second RecyclerView reference. It is built only
 * through its constructor, which stores both as given, so they may be the same view or two
 * separate ones. getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualRecyclerListBinding implements ViewBinding {
    public final RecyclerView rootRecyclerView;

    public final RecyclerView recyclerView;

    public DualRecyclerListBinding(RecyclerView rootRecyclerView, RecyclerView recyclerView) {
        this.rootRecyclerView = rootRecyclerView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootRecyclerView;
    }
}
