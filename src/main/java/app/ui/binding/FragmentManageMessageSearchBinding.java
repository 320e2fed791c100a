/*
 * Holds the views of the message search settings layout so that code can reach each one through a
 * typed field. It has no inflate or bind factory: whoever builds it passes every view into the
 * constructor, and nothing is looked up or checked here. The root is a ScrollView, and every other
 * field is a plain reference with no state or behaviour of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_manage_message_search. The fragment looks its views up itself and builds this
 * through the constructor.
 */
public final class FragmentManageMessageSearchBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, while every child view is a public final field.
   */
  private final ScrollView rootView;

  public final Button forceCacheButton;

  public final TextView currentlyIndexingRoom;

  public final Button disableButton;

  public final Button enableButton;

  public final TextView indexedEvents;

  public final TextView indexedRooms;

  /**
   * This is the first of seven LinearLayout fields held side by side; the binding sets none of
   * their visibility, so nothing here decides which of them is shown.
   */
  public final LinearLayout errorLayout;

  public final TextView errorTitle;

  public final LinearLayout idleLayout;

  public final LinearLayout loadingLayout;

  public final LinearLayout runningLayout;

  public final TextView indexingTitle;

  public final LinearLayout isDisabledLayout;

  public final TextView isDisabledMessage;

  public final LinearLayout isEnabledLayout;

  public final ProgressBar dbStatsLoadingProgress;

  public final TextView isEnabledMessage;

  public final TextView isEnabledTitle;

  public final LinearLayout isLoadingLayout;

  public final TextView spaceUsedMessage;

  public final Button stopCachingButton;

  public final TextView title;

  /**
   * Takes 23 views and assigns each to the field of the same name, with no null or type checks.
   * Many parameters share a type (TextView, LinearLayout, Button), so arguments passed in the
   * wrong order still compile and end up in the wrong fields.
   */
  public FragmentManageMessageSearchBinding(ScrollView rootView, Button forceCacheButton,
      TextView currentlyIndexingRoom, Button disableButton, Button enableButton,
      TextView indexedEvents, TextView indexedRooms, LinearLayout errorLayout, TextView errorTitle,
      LinearLayout idleLayout, LinearLayout loadingLayout, LinearLayout runningLayout,
      TextView indexingTitle, LinearLayout isDisabledLayout, TextView isDisabledMessage,
      LinearLayout isEnabledLayout, ProgressBar dbStatsLoadingProgress, TextView isEnabledMessage,
      TextView isEnabledTitle, LinearLayout isLoadingLayout, TextView spaceUsedMessage,
      Button stopCachingButton, TextView title) {
    this.rootView = rootView;
    this.forceCacheButton = forceCacheButton;
    this.currentlyIndexingRoom = currentlyIndexingRoom;
    this.disableButton = disableButton;
    this.enableButton = enableButton;
    this.indexedEvents = indexedEvents;
    this.indexedRooms = indexedRooms;
    this.errorLayout = errorLayout;
    this.errorTitle = errorTitle;
    this.idleLayout = idleLayout;
    this.loadingLayout = loadingLayout;
    this.runningLayout = runningLayout;
    this.indexingTitle = indexingTitle;
    this.isDisabledLayout = isDisabledLayout;
    this.isDisabledMessage = isDisabledMessage;
    this.isEnabledLayout = isEnabledLayout;
    this.dbStatsLoadingProgress = dbStatsLoadingProgress;
    this.isEnabledMessage = isEnabledMessage;
    this.isEnabledTitle = isEnabledTitle;
    this.isLoadingLayout = isLoadingLayout;
    this.spaceUsedMessage = spaceUsedMessage;
    this.stopCachingButton = stopCachingButton;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers get the scroll
   * container without a cast.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
