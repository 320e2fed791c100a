// Part of the stand-in for Realm's native core (see Core.java): the prefix of the tables of model classes.
package realmcore;

import io.realm.internal.Util;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Util.class, isInAndroidSdk = false)
public class ShadowUtil {
    @Implementation
    protected static String nativeGetTablePrefix() {
        return "class_";
    }
}
