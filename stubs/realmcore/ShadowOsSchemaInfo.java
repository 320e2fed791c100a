// Part of the stand-in for Realm's native core (see Core.java): a schema: the model classes that the module
// mediators declare, or those a store holds, with their columns' keys.
package realmcore;

import io.realm.internal.OsSchemaInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = OsSchemaInfo.class, isInAndroidSdk = false)
public class ShadowOsSchemaInfo {
    @Implementation
    protected static long nativeCreateFromList(long[] classPtrs) {
        Core.SchemaData d = new Core.SchemaData();
        for (long p : classPtrs) d.classes.add(Core.get(p));
        return Core.put(d);
    }

    @Implementation
    protected static long nativeGetObjectSchemaInfo(long ptr, String className) {
        Core.ObjSchema o = Core.<Core.SchemaData>get(ptr).get(className);
        if (o == null) throw new IllegalStateException("Class '" + className + "' cannot be found in the schema.");
        return Core.put(o);
    }
}
