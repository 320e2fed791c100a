package app.epoxy.items;

import com.fenlavel.chat.R;

import im.vector.app.core.epoxy.VectorEpoxyHolder;
import im.vector.app.core.epoxy.VectorEpoxyModel;

/**
 * A square cell with a spinner, shown while more of a grid loads. The generated SquareLoadingItem
 * overrides the erased members, so the base is the raw model type.
 */
@SuppressWarnings("rawtypes")
public abstract class SquareLoadingItemBase extends VectorEpoxyModel {

    public SquareLoadingItemBase() {
        super(R.layout.item_square_loading);
    }

    public static class SquareLoadingHolder extends VectorEpoxyHolder {
    }
}
