/*
 * Captures the zoom range from the RangeEntry that the holder finds by class, and leaves zoomRange
 * null when no such entry exists.
 */
package app.internal;

import android.util.Range;

import device.RangeEntry;

public final class ZoomRangeHolder {
    public final Range<Integer> zoomRange;

    public ZoomRangeHolder(ObjectHolder objectHolder) {
        RangeEntry entry = (RangeEntry) objectHolder.findByClass(RangeEntry.class);
        if (entry == null) {
            this.zoomRange = null;
        } else {
            this.zoomRange = entry.range;
        }
    }
}
