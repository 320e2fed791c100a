/*
 * Static helper that removes every list element the RemovalFilter matches, via List.removeIf.
 */
package app.compat;

import filters.RemovalFilter;

import java.util.List;

public final class CollectionsCompat {
    
    public static void removeIf(List list, RemovalFilter filter) {
        list.removeIf(filter);
    }
}
