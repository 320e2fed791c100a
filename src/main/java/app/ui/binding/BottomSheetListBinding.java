/*
 * Inflates a layout whose root must be a RecyclerView and exposes that single view under two field
 * names. getRoot, recyclerView and listView all refer to the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlavel.chat.R;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetListBinding implements ViewBinding {
  public final RecyclerView recyclerView;

  public final RecyclerView listView;

  public BottomSheetListBinding(RecyclerView recyclerView, RecyclerView listView) {
    this.recyclerView = recyclerView;
    this.listView = listView;
  }

  @Override
  public final View getRoot() {
    return recyclerView;
  }

  /**
   * Passes false for attachToRoot, so parent only supplies layout params and the caller must add
   * the returned root view itself.
   */
  public static BottomSheetListBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.bottom_sheet_generic_list, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root must be a RecyclerView; any other root class throws ClassCastException on
    // this cast.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new BottomSheetListBinding(recyclerView, recyclerView);
  }
}
