/*
 * Declares the chainable setters for a MergedRoomCreationItem model: left guideline, text movement
 * method, highlight flag and attributes, the id, layout and span options, and four lifecycle
 * listeners typed to MergedRoomCreationItem_ and MergedRoomCreationItem.Holder. Each setter
 * returns the builder, so several settings can be written as a single chain.
 */
package im.vector.app.features.home.room.detail.timeline.item;

import android.text.method.MovementMethod;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface MergedRoomCreationItemBuilder {

    MergedRoomCreationItemBuilder leftGuideline(int leftGuideline);

    /**
     * Takes an Android MovementMethod, the object that Android text views use to handle cursor
     * movement, scrolling and selection of links in their text.
     */
    MergedRoomCreationItemBuilder movementMethod(MovementMethod movementMethod);

    MergedRoomCreationItemBuilder highlighted(boolean highlighted);

    /**
     * The attributes type is the one nested in MergedRoomCreationItem, not the DefaultItem one.
     */
    MergedRoomCreationItemBuilder attributes(MergedRoomCreationItem.Attributes attributes);

    MergedRoomCreationItemBuilder id(long id);

    MergedRoomCreationItemBuilder id(long id1, long id2);

    MergedRoomCreationItemBuilder id(CharSequence id);

    MergedRoomCreationItemBuilder id(CharSequence id1, long id2);

    MergedRoomCreationItemBuilder id(CharSequence id, CharSequence... otherIds);

    MergedRoomCreationItemBuilder id(Number... ids);

    MergedRoomCreationItemBuilder layout(int layoutRes);

    MergedRoomCreationItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The four listener setters are typed so that callbacks receive a MergedRoomCreationItem_ and
     * its Holder rather than the builder interface.
     */
    MergedRoomCreationItemBuilder onBind(OnModelBoundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener);

    MergedRoomCreationItemBuilder onUnbind(OnModelUnboundListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener);

    MergedRoomCreationItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener);

    MergedRoomCreationItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MergedRoomCreationItem_, MergedRoomCreationItem.Holder> listener);

}
