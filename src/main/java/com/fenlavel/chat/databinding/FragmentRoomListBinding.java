/*
 * Finds the room list and its state view inside an already inflated root and exposes them with
 * typed fields. bind either returns a binding with both views present or throws, naming the first
 * view it could not find.
 */
package com.fenlavel.chat.databinding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlavel.chat.R;
import im.vector.app.core.platform.StateView;

/**
 * Binding of fragment_room_list: the room list inside the view that shows its loading and empty states.
 */
public final class FragmentRoomListBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RecyclerView roomListView;

  public final StateView stateView;

  private FragmentRoomListBinding(CoordinatorLayout rootView, RecyclerView roomListView, StateView stateView) {
    this.rootView = rootView;
    this.roomListView = roomListView;
    this.stateView = stateView;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so callers get the layout
   * without a cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Searches for the list first, then the state view. id holds the id last searched for, so if
   * roomListView is missing the error names it and the state view is never searched.
   */
  public static FragmentRoomListBinding bind(View rootView) {
    int id = R.id.roomListView;
    RecyclerView roomListView = ViewBindings.findChildViewById(rootView, id);
    if (roomListView != null) {
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView != null) {
        // The root is cast only after both children are found, so a root that is not a
        // CoordinatorLayout fails here with ClassCastException.
        return new FragmentRoomListBinding((CoordinatorLayout) rootView, roomListView, stateView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
