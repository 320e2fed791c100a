package im.vector.app.features.autocomplete.emoji;

import android.graphics.Typeface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import im.vector.app.features.reactions.data.EmojiItem;

import kotlin.Unit;

/**
 * Builder interface for {@link AutocompleteEmojiItem_} for building the AutocompleteEmojiItem_ model
 */
public interface AutocompleteEmojiItemBuilder {
    /**
     * add a model listener for when the view for the model is bound.
     */
    AutocompleteEmojiItemBuilder onBind(
            OnModelBoundListener<AutocompleteEmojiItem_, AutocompleteEmojiItem.Holder> listener
    );

    /**
     * add a model listener for when the view for the model is unbound.
     */
    AutocompleteEmojiItemBuilder onUnbind(
            OnModelUnboundListener<AutocompleteEmojiItem_, AutocompleteEmojiItem.Holder> listener
    );

    /**
     * add a model listener for when the visibility state of the view for the model has changed.
     */
    AutocompleteEmojiItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<AutocompleteEmojiItem_, AutocompleteEmojiItem.Holder> listener
    );

    /**
     * add a model listener for when the visibility of the view for the model has changed.
     */
    AutocompleteEmojiItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<AutocompleteEmojiItem_, AutocompleteEmojiItem.Holder> listener
    );

    /**
     * Sets the emoji the row shows. Like every setter here, it returns the builder so calls can be
     * chained.
     */
    AutocompleteEmojiItemBuilder emojiItem(
            EmojiItem emojiItem
    );

    AutocompleteEmojiItemBuilder emojiTypeFace(
            Typeface emojiTypeFace
    );

    /**
     * Only whether a listener is set affects model equality, so passing a fresh lambda on each
     * build does not count as a change.
     */
    AutocompleteEmojiItemBuilder onClickListener(
            Function1<? super View, Unit> onClickListener
    );

    /**
     * All id overloads set the model id, which Epoxy uses to match this row across rebuilds. They
     * differ only in how the key is formed, e.g. id(1L, 2L) combines two numbers.
     */
    AutocompleteEmojiItemBuilder id(long id);

    AutocompleteEmojiItemBuilder id(long id1, long id2);

    AutocompleteEmojiItemBuilder id(CharSequence key);

    AutocompleteEmojiItemBuilder id(CharSequence key, long id);

    AutocompleteEmojiItemBuilder id(CharSequence key, CharSequence... keys);

    AutocompleteEmojiItemBuilder id(Number... ids);

    /**
     * Overrides the layout resource inflated for this row.
     */
    AutocompleteEmojiItemBuilder layout(int layoutRes);

    AutocompleteEmojiItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
