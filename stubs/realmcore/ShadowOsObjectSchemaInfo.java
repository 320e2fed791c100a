// Part of the stand-in for Realm's native core (see Core.java): one model class of a schema and its properties.
package realmcore;

import io.realm.internal.OsObjectSchemaInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = OsObjectSchemaInfo.class, isInAndroidSdk = false)
public class ShadowOsObjectSchemaInfo {
    @Implementation
    protected static long nativeCreateRealmObjectSchema(String publicName, String internalName, boolean embedded) {
        Core.ObjSchema o = new Core.ObjSchema();
        o.className = internalName == null || internalName.isEmpty() ? publicName : internalName;
        o.embedded = embedded;
        return Core.put(o);
    }

    /**
     * Computed properties join the same list as persisted ones here, while Realm's object schema
     * keeps them in two separate lists.
     */
    @Implementation
    protected static void nativeAddProperties(long ptr, long[] persisted, long[] computed) {
        Core.ObjSchema o = Core.get(ptr);
        for (long p : persisted) o.props.add(Core.get(p));
        for (long p : computed) o.props.add(Core.get(p));
    }

    @Implementation
    protected static String nativeGetClassName(long ptr) {
        return Core.<Core.ObjSchema>get(ptr).className;
    }

    @Implementation
    protected static long nativeGetProperty(long ptr, String name) {
        Core.ObjSchema o = Core.get(ptr);
        Core.Prop p = o.prop(name);
        if (p == null) throw new IllegalStateException("Property '" + o.className + "." + name + "' cannot be found.");
        return Core.put(p);
    }

    @Implementation
    protected static long nativeGetPrimaryKeyProperty(long ptr) {
        for (Core.Prop p : Core.<Core.ObjSchema>get(ptr).props) if (p.primary) return Core.put(p);
        return 0;
    }

    @Implementation
    protected static boolean nativeIsEmbedded(long ptr) {
        return Core.<Core.ObjSchema>get(ptr).embedded;
    }
}
