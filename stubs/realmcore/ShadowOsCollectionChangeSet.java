// Part of the stand-in for Realm's native core (see Core.java): what changed in a result set since its
// listeners were last told (see Results.ChangeSet).
package realmcore;

import io.realm.internal.OsCollectionChangeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = OsCollectionChangeSet.class, isInAndroidSdk = false)
public class ShadowOsCollectionChangeSet {
    @Implementation
    protected static int[] nativeGetRanges(long ptr, int type) {
        return Core.<Results.ChangeSet>get(ptr).ranges(type);
    }

    @Implementation
    protected static int[] nativeGetIndices(long ptr, int type) {
        return Core.<Results.ChangeSet>get(ptr).indices(type);
    }
}
