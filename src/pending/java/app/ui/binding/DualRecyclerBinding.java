package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e6.a_2;

/**
 * Two RecyclerView fields with no checks. getRoot always gives the first.
 */
public final class DualRecyclerBinding implements a_2 {
  public final RecyclerView firstRecyclerView;

  public final RecyclerView secondRecyclerView;

  public DualRecyclerBinding(RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView) {
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }

  @Override
  public final View getRoot() {
    return firstRecyclerView;
  }
}
