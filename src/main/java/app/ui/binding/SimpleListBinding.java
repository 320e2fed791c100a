/*
 * Stores two RecyclerView references and returns the first from getRoot; the constructor accepts
 * the same instance for both.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SimpleListBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  /**
   * Not used by getRoot.
   */
  public final RecyclerView listRecyclerView;

  public SimpleListBinding(RecyclerView recyclerView,
      RecyclerView listRecyclerView) {
    this.recyclerView = recyclerView;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  public final View getRoot() {
    return recyclerView;
  }
}
