/*
 * Pairs two RecyclerView references and reports the first one as the root view.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {
  public final RecyclerView firstRecyclerView;

  /**
   * Only stored; getRoot ignores this field.
   */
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
