package app.epoxy.items;

import com.fenlavel.chat.R;

import im.vector.app.core.epoxy.VectorEpoxyHolder;
import im.vector.app.core.epoxy.VectorEpoxyModel;

/**
 * An empty timeline row, standing for the event it is built for. The generated TimelineEmptyItem
 * overrides the erased members, so the base is the raw model type.
 */
@SuppressWarnings("rawtypes")
public abstract class TimelineEmptyItemBase extends VectorEpoxyModel {
    public String eventId;

    public boolean notBlank;

    public TimelineEmptyItemBase() {
        super(R.layout.item_timeline_empty);
    }

    public static class TimelineEmptyHolder extends VectorEpoxyHolder {
    }
}
