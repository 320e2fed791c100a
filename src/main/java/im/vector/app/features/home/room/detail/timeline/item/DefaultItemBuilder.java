/*
 * Declares the chainable setters that build a DefaultItem model: its left guideline, highlight
 * flag and attributes, the id, layout and span options, and four lifecycle listeners typed to
 * DefaultItem_ and DefaultItem.Holder. Each method returns the builder so calls chain;
 * DefaultItem_ implements it and narrows every return type to itself.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface DefaultItemBuilder {

    DefaultItemBuilder leftGuideline(int leftGuideline);

    DefaultItemBuilder highlighted(boolean highlighted);

    DefaultItemBuilder attributes(DefaultItem.Attributes attributes);

    /**
     * The id overloads take longs, char sequences, a mix of both or a Number array, and each one
     * sets the single id of the model.
     */
    DefaultItemBuilder id(long id);

    DefaultItemBuilder id(long id1, long id2);

    DefaultItemBuilder id(CharSequence id);

    DefaultItemBuilder id(CharSequence id1, long id2);

    DefaultItemBuilder id(CharSequence id, CharSequence... otherIds);

    DefaultItemBuilder id(Number... ids);

    DefaultItemBuilder layout(int layoutRes);

    DefaultItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    DefaultItemBuilder onBind(OnModelBoundListener<DefaultItem_, DefaultItem.Holder> listener);

    DefaultItemBuilder onUnbind(OnModelUnboundListener<DefaultItem_, DefaultItem.Holder> listener);

    DefaultItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DefaultItem_, DefaultItem.Holder> listener);

    DefaultItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DefaultItem_, DefaultItem.Holder> listener);

}
