// Part of the stand-in for Realm's native core (see Core.java): a property of a model class.
package realmcore;

import io.realm.internal.Property;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Property.class, isInAndroidSdk = false)
public class ShadowProperty {
    @Implementation
    protected static long nativeCreatePersistedProperty(String name, String publicName, int type, boolean primary, boolean indexed) {
        Core.Prop p = new Core.Prop();
        p.name = name;
        p.publicName = publicName;
        p.type = type;
        p.primary = primary;
        p.indexed = indexed || primary;
        return Core.put(p);
    }

    @Implementation
    protected static long nativeCreatePersistedLinkProperty(String name, String publicName, int type, String linkedClass) {
        Core.Prop p = new Core.Prop();
        p.name = name;
        p.publicName = publicName;
        p.type = type | ((type & 128) == 0 ? 64 : 0);
        p.linkedClass = linkedClass;
        return Core.put(p);
    }

    @Implementation
    protected static long nativeCreateComputedLinkProperty(String name, String originClass, String originField) {
        Core.Prop p = new Core.Prop();
        p.name = name;
        p.type = 8;
        p.computed = true;
        p.originClass = originClass;
        p.originField = originField;
        p.linkedClass = originClass;
        return Core.put(p);
    }

    @Implementation
    protected static int nativeGetType(long ptr) {
        return Core.<Core.Prop>get(ptr).type;
    }

    @Implementation
    protected static long nativeGetColumnKey(long ptr) {
        return Core.<Core.Prop>get(ptr).colKey;
    }

    @Implementation
    protected static String nativeGetLinkedObjectName(long ptr) {
        return Core.<Core.Prop>get(ptr).linkedClass;
    }
}
