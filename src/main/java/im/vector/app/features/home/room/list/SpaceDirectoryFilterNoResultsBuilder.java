package im.vector.app.features.home.room.list;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease constructing the model while still using a fluent API.
 */
public interface SpaceDirectoryFilterNoResultsBuilder {

    /**
     * Set a stable ID for the model
     */
    SpaceDirectoryFilterNoResultsBuilder id(long id);

    /**
     * Set a stable ID for the model
     */
    SpaceDirectoryFilterNoResultsBuilder id(long id1, long id2);

    /**
     * Set a stable ID for the model
     */
    SpaceDirectoryFilterNoResultsBuilder id(CharSequence id);

    /**
     * Set a stable ID for the model
     */
    SpaceDirectoryFilterNoResultsBuilder id(CharSequence id1, long id2);

    /**
     * Set a stable ID for the model
     */
    SpaceDirectoryFilterNoResultsBuilder id(CharSequence id, CharSequence... otherIds);

    /**
     * Set a stable ID for the model
     */
    SpaceDirectoryFilterNoResultsBuilder id(Number... ids);

    /**
     * Set the layout resource used for this model.
     */
    SpaceDirectoryFilterNoResultsBuilder layout(int layoutRes);

    /**
     * Set a callback to be run when this model is bound to a view
     */
    SpaceDirectoryFilterNoResultsBuilder onBind(OnModelBoundListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> listener);

    /**
     * Set a callback to be run when this model is unbound from a view
     */
    SpaceDirectoryFilterNoResultsBuilder onUnbind(OnModelUnboundListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> listener);

    /**
     * Set a callback to be run when the visibility state of the model's view changes
     */
    SpaceDirectoryFilterNoResultsBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> listener);

    /**
     * Set a callback to be run when the visible part of the model's view changes
     */
    SpaceDirectoryFilterNoResultsBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpaceDirectoryFilterNoResults_, SpaceDirectoryFilterNoResults.Holder> listener);

    /**
     * Set a custom span size callback so you can customize how this item is styled within a grid.
     */
    SpaceDirectoryFilterNoResultsBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
