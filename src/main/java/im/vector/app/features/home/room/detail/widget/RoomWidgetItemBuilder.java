/*
 * Fluent builder for a RoomWidgetItem Epoxy model: setters for the widget, icon and click
 * callback, plus Epoxy's id, layout, listener and span hooks, each returning the builder for
 * chaining.
 */
package im.vector.app.features.home.room.detail.widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;

import widgets.RoomWidget;

/**
 * RoomWidgetItemBuilder
 * A Epoxy model builder for building RoomWidgetItem
 */
public interface RoomWidgetItemBuilder {
  RoomWidgetItemBuilder widget(RoomWidget widget);
  /**
   * Takes a boxed Integer rather than int, so null can be passed.
   */
  RoomWidgetItemBuilder iconRes(Integer iconRes);
  /**
   * The callback receives the clicked View and returns Kotlin Unit.
   */
  RoomWidgetItemBuilder widgetClicked(Function1<? super View, Unit> widgetClicked);
  /**
   * These overloads derive the model id from longs, strings or mixed keys; models in one list need
   * distinct ids for Epoxy to diff them.
   */
  RoomWidgetItemBuilder id(long id);
  RoomWidgetItemBuilder id(long id1, long id2);
  RoomWidgetItemBuilder id(CharSequence key);
  RoomWidgetItemBuilder id(CharSequence key, long id);
  RoomWidgetItemBuilder id(CharSequence key, CharSequence... otherKeys);
  RoomWidgetItemBuilder id(Number... ids);
  RoomWidgetItemBuilder layout(int layoutRes);
  /**
   * Listeners are typed to the concrete RoomWidgetItem_ model and its Holder.
   */
  RoomWidgetItemBuilder onBind(OnModelBoundListener<RoomWidgetItem_, RoomWidgetItem.Holder> listener);
  RoomWidgetItemBuilder onUnbind(OnModelUnboundListener<RoomWidgetItem_, RoomWidgetItem.Holder> listener);
  RoomWidgetItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> listener);
  RoomWidgetItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RoomWidgetItem_, RoomWidgetItem.Holder> listener);
  /**
   * Lets the item override how many grid spans it occupies.
   */
  RoomWidgetItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
