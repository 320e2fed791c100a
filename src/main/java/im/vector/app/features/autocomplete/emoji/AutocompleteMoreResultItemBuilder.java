package im.vector.app.features.autocomplete.emoji;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for {@link AutocompleteMoreResultItem_} for building the AutocompleteMoreResultItem_ model
 */
public interface AutocompleteMoreResultItemBuilder {
    /**
     * add a model listener for when the view for the model is bound.
     */
    AutocompleteMoreResultItemBuilder onBind(
            OnModelBoundListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> listener
    );

    /**
     * add a model listener for when the view for the model is unbound.
     */
    AutocompleteMoreResultItemBuilder onUnbind(
            OnModelUnboundListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> listener
    );

    /**
     * add a model listener for when the visibility state of the view for the model has changed.
     */
    AutocompleteMoreResultItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> listener
    );

    /**
     * add a model listener for when the visibility of the view for the model has changed.
     */
    AutocompleteMoreResultItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AutocompleteMoreResultItem_, AutocompleteMoreResultItem.Holder> listener
    );

    /**
     * All id overloads set the model id that Epoxy uses to match this row across rebuilds. They
     * differ only in how the key is formed, e.g. id(1L, 2L) combines two numbers.
     */
    AutocompleteMoreResultItemBuilder id(long id);

    AutocompleteMoreResultItemBuilder id(long id1, long id2);

    AutocompleteMoreResultItemBuilder id(CharSequence key);

    AutocompleteMoreResultItemBuilder id(CharSequence key, long id);

    AutocompleteMoreResultItemBuilder id(CharSequence key, CharSequence... keys);

    AutocompleteMoreResultItemBuilder id(Number... ids);

    /**
     * In a grid, the callback decides how many spans this row occupies instead of the default.
     */
    AutocompleteMoreResultItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Overrides the layout resource inflated for this row.
     */
    AutocompleteMoreResultItemBuilder layout(int layoutRes);
}
