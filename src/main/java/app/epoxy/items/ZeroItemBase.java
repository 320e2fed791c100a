package app.epoxy.items;

import com.fenlavel.chat.R;

import im.vector.app.core.epoxy.VectorEpoxyHolder;
import im.vector.app.core.epoxy.VectorEpoxyModel;

/**
 * An empty item of no height, used to mark the top of a list. The generated ZeroItem overrides the
 * erased members, so the base is the raw model type.
 */
@SuppressWarnings("rawtypes")
public abstract class ZeroItemBase extends VectorEpoxyModel {

    public ZeroItemBase() {
        super(R.layout.item_zero);
    }

    public static class ZeroHolder extends VectorEpoxyHolder {
    }
}
