/*
 * Fluent builder for the autocomplete header list item: each method sets one property of the model
 * and returns the builder, so calls can be chained. Besides the title, it exposes the id, the
 * layout, the span size and the bind, unbind and visibility listeners. AutocompleteHeaderItem_
 * implements it and narrows each return type to itself.
 */
package im.vector.app.features.autocomplete;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AutocompleteHeaderItemBuilder {
  AutocompleteHeaderItemBuilder title(String title);

  /**
   * The id overloads let the model key come from numbers, strings or a mix of both; Epoxy uses
   * that key to tell models apart when diffing.
   */
  AutocompleteHeaderItemBuilder id(long id);

  AutocompleteHeaderItemBuilder id(long id1, long id2);

  AutocompleteHeaderItemBuilder id(CharSequence key);

  AutocompleteHeaderItemBuilder id(CharSequence key, long id);

  AutocompleteHeaderItemBuilder id(CharSequence key, CharSequence... otherKeys);

  AutocompleteHeaderItemBuilder id(Number... ids);

  AutocompleteHeaderItemBuilder layout(int layoutRes);

  AutocompleteHeaderItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  AutocompleteHeaderItemBuilder onBind(
      OnModelBoundListener<AutocompleteHeaderItem_, AutocompleteHeaderItem.Holder> listener);

  AutocompleteHeaderItemBuilder onUnbind(
      OnModelUnboundListener<AutocompleteHeaderItem_, AutocompleteHeaderItem.Holder> listener);

  AutocompleteHeaderItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AutocompleteHeaderItem_, AutocompleteHeaderItem.Holder> listener);

  AutocompleteHeaderItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AutocompleteHeaderItem_, AutocompleteHeaderItem.Holder> listener);
}
