package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e6.a_2;

/**
 * getRoot returns rootRecyclerView, never recyclerView. The constructor also accepts the same view
 * for both.
 */
public final class DualRecyclerBinding2 implements a_2 {
    public final RecyclerView rootRecyclerView;

    public final RecyclerView recyclerView;

    public DualRecyclerBinding2(RecyclerView rootRecyclerView, RecyclerView recyclerView) {
        this.rootRecyclerView = rootRecyclerView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootRecyclerView;
    }
}
