/*
 * Mixes static string, list and flag helpers with single-method implementations of several
 * interfaces. These are a Monarchy mapper from current state entities to events, a factory that
 * builds a RegistryView over a lazily created GlobalRegistry, a listener invoker and a payload
 * cast. The helpers share no state; GlobalRegistry.instance is the only shared state touched.
 */
package app.roomstate;

import activity.ActivityComponent;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.m1_2;

import app.AppComponent;

import arguments.ArgumentChecks;

import com.google.android.gms.internal.measurement.zzbl;

import components.DependencyContainer;
import components.DependencyFactory;

import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;

import features.FeatureFlags;

import functions.SuspendFunction2;

import kotlin.jvm.internal.Intrinsics;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.Set;

import listeners.Listener;

import logging.Log;

import com.zhuinden.monarchy.Monarchy;

import payloads.Payload;

import providers.DefaultServiceProvider;

import registry.GlobalRegistry;
import registry.RegistryEntry;
import registry.RegistryView;

import services.ServiceProvider;

import updaters.Updaters;

import wrappers.ComposerWrapper;

public final class MatrixUtils implements Monarchy.Mapper, ActivityComponent, DependencyFactory, AppComponent.Event {
    public MatrixUtils() {}

    /**
     * The arguments are ignored, so the instance is the same as one from the no-argument
     * constructor.
     */
    public MatrixUtils(Listener.Type type, int first, int second) {}

    public static int combineFlags(int first, int second, int third) {
        // Bitwise OR, so argument order does not matter and bit 128 is always set; for 1, 2 and 4
        // the result is 135.
        return third | 128 | first | second;
    }

    public static int combineHash(Map map, int offset, int factor) {
        // Int arithmetic wraps on overflow; a map hashing to 10 with offset 2 and factor 3 gives
        // 36.
        return (map.hashCode() + offset) * factor;
    }

    public static Object getListItem(zzbl type, int number, ArrayList arrayList, int index) {
        // The check runs before the lookup; an index outside the list then throws
        // IndexOutOfBoundsException.
        ArgumentChecks.check(number, type.name(), arrayList);
        return arrayList.get(index);
    }

    public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
        // Changes the caller's builder and returns all of it, earlier content included: with sb
        // holding id=, value 5 and suffix ms, the result is id=5ms.
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String str1, String str2, String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendBooleanAndString(StringBuilder sb, boolean z, String suffix) {
        sb.append(z);
        sb.append(suffix);
        return sb.toString();
    }

    public static String logAndConcat(Log.Logger logger, String tag, String str2, String str3) {
        // Only the tag is set on the logger; the returned string is just str2 followed by str3.
        logger.tag(tag);
        return str2 + str3;
    }

    public static StringBuilder newStringBuilder(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static ComposerWrapper createComposerState(ComposerImpl composerImpl, m1_2 value, SuspendFunction2 suspendFunction2, ComposerImpl composerImpl2) {
        // The update runs on the first composer before b is called on it; the returned wrapper
        // holds the fourth argument, not the first.
        Updaters.update(composerImpl, value, suspendFunction2);
        composerImpl.b();
        return new ComposerWrapper<>(composerImpl2);
    }

    public static void checkParameters(String value1, String name1, String value2, String name2, String value3, String name3) {
        // Checks the pairs in order, so the first null value throws with its name and later values
        // are not checked.
        Intrinsics.checkNotNullParameter(value1, name1);
        Intrinsics.checkNotNullParameter(value2, name2);
        Intrinsics.checkNotNullParameter(value3, name3);
    }

    public static void appendObjects(StringBuilder sb, Object obj, String str1, String str2, String str3) {
        sb.append(obj);
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
    }

    public static void appendLists(StringBuilder sb, List list, String str, List list2, String str2) {
        sb.append(list);
        sb.append(str);
        sb.append(list2);
        sb.append(str2);
    }

    public static void addAllStrings(ArrayList arrayList, String str1, String str2, String str3, String str4) {
        // Adds the four strings in order, null entries included.
        arrayList.add(str1);
        arrayList.add(str2);
        arrayList.add(str3);
        arrayList.add(str4);
    }

    @Override
    public Object map(RealmModel model) {
        // The cast expects Monarchy to hand in CurrentStateEventEntity rows; a row with no event
        // maps to null.
        EventEntity eventEntity = ((CurrentStateEventEntity) model).getEvent();
        if (eventEntity == null) {
            return null;
        }
        return FeatureFlags.map(eventEntity, false);
    }

    @Override
    public Object create(DependencyContainer container) {
        // Collects the container's RegistryEntry bindings before resolving the shared registry.
        Set entries = container.setOf(RegistryEntry.class);
        Class<GlobalRegistry> cls = GlobalRegistry.class;
        GlobalRegistry registry = GlobalRegistry.instance;
        // Creates the registry lazily and checks again under the class lock, so a thread that
        // waited for the lock reuses the registry another thread just stored instead of replacing
        // it.
        if (registry == null) {
            synchronized (cls) {
                registry = GlobalRegistry.instance;
                if (registry == null) {
                    registry = new GlobalRegistry();
                    GlobalRegistry.instance = registry;
                }
            }
        }
        return new RegistryView(entries, registry);
    }

    /**
     * An argument that is not a Listener fails the cast with ClassCastException.
     */
    @Override
    public void invoke(Object obj) {
        ((Listener) obj).onEvent();
    }

    public static Iterator loadServices() {
        try {
            // Yields exactly one DefaultServiceProvider; any failure while building it becomes a
            // ServiceConfigurationError that keeps the cause and its message.
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static void checkNull(Object obj) {
        // Returns normally only for null; any other object throws ClassCastException.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public Object apply(Object obj) {
        // The cast throws for a non-null value that is not a Payload; null passes through.
        return (Payload) obj;
    }
}
