/*
 * Holds a single untyped target whose type depends on the constructor, and each group of methods
 * casts it to what it needs. The target can be a list that collects vector path segments, a nested
 * map read for float values, a breadcrumb handler that receives analytics events as JSON, or a
 * Realm configuration used to build a diagnostic report. Calling a method on an instance whose
 * target holds another type throws a ClassCastException. Analytics events reach the breadcrumb
 * handler only after register has stored it, and onEvent skips events while target is null.
 */
package app.internal;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import breadcrumbs.BreadcrumbSource;

import kotlin.jvm.internal.Intrinsics;

import compat.CompatEntries;
import compat.CompatEntry;

import device.DefaultEntry;
import device.DeviceEntries;

import events.AnalyticsEventReceiver;
import events.BreadcrumbHandler;

import handlers.HandlerFactory;

import io.realm.e2_2;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import shared.CommonUtils;

import targets.LogTarget;

import vector.PathSegment;

public final class DebugLogger implements BreadcrumbSource, AnalyticsEventReceiver {
    public Object target;

    /**
     * The selector decides which object target holds. The path-building methods need 2 (a list)
     * and getFloatValue needs 3 (a map), while any value without its own case falls to the default
     * device entry lookup.
     */
    public DebugLogger(int i) {
        switch (i) {
            case 1:
                this.target = (CompatEntry) CompatEntries.instance.find(CompatEntry.class);
                break;
            case 2:
                this.target = new ArrayList();
                break;
            case 3:
                this.target = new HashMap();
                break;
            case 5:
                this.target = HandlerFactory.create(Looper.getMainLooper());
                break;
            case 9:
                // Matches two signed decimal numbers written back to back; for example, "+1.5-20"
                // gives the groups "+1.5" and "-20".
                this.target = Pattern.compile("([+\\-][0-9.]+)([+\\-][0-9.]+)");
                break;
            default:
                this.target = (DefaultEntry)DeviceEntries.get(DefaultEntry.class);
                break;
        }
    }

    /**
     * Builds an object with the event name under "name" and every bundle entry under "parameters".
     * For example, name "tap" with bundle {x=1} gives name "tap" and parameters {"x":1}.
     */
    public static String toJsonEvent(Bundle bundle, String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String string : bundle.keySet()) {
            jSONObject2.put(string, bundle.get(string));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    /**
     * Segments are appended in call order, so the list records the path in the order it was drawn.
     */
    public void addSegment(PathSegment segment) {
        ((List) this.target).add(segment);
    }

    public void addClosePath() {
        addSegment(PathSegment.Close.INSTANCE);
    }

    public void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        addSegment(new PathSegment.CurveTo(f, f2, f3, f4, f5, f6));
    }

    public void relativeCubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        addSegment(new PathSegment.RelativeCurveTo(f, f2, f3, f4, f5, f6));
    }

    /**
     * Looks up target[id][str] and returns the first float of that array. A missing id, a missing
     * key, a null array or an empty array all give NaN. For example, {7:{"alpha":[0.5,1]}} with id
     * 7 and "alpha" returns 0.5.
     */
    public float getFloatValue(String str, Object id) {
        if (!((HashMap)this.target).containsKey(id)) {
            return Float.NaN;
        }
        HashMap map = (HashMap)((HashMap)this.target).get(id);
        if (map != null && map.containsKey(str)) {
            float[] v = (float[])map.get(str);
            if (v == null) {
                return Float.NaN;
            }
            if (v.length > 0) {
                return v[0];
            }
        }
        return Float.NaN;
    }

    public void horizontalLineTo(float f) {
        addSegment(new PathSegment.HorizontalTo(f));
    }

    public void moveTo(float f, float f2) {
        addSegment(new PathSegment.MoveTo(f, f2));
    }

    public void relativeMoveTo(float f, float f2) {
        addSegment(new PathSegment.RelativeMoveTo(f, f2));
    }

    public void relativeLineTo(float f, float f2) {
        addSegment(new PathSegment.RelativeLineTo(f, f2));
    }

    public void quadTo(float f, float f2, float f3, float f4) {
        addSegment(new PathSegment.QuadTo(f, f2, f3, f4));
    }

    public void verticalLineTo(float f) {
        addSegment(new PathSegment.VerticalTo(f));
    }

    @Override
    public void register(BreadcrumbHandler handler) {
        // Replaces whatever target held, so onEvent afterwards forwards to this handler; level 3
        // is Log.DEBUG.
        this.target = handler;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onEvent(Bundle bundle, String str) {
        BreadcrumbHandler handler = (BreadcrumbHandler) this.target;
        if (handler != null) {
            try {
                // The "$A$:" prefix is placed before the JSON produced by toJsonEvent; a
                // serialization failure only logs a warning, and the event is dropped.
                handler.handleBreadcrumb("$A$:" + toJsonEvent(bundle, str));
            }
            catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Leaves target null, so onEvent ignores events until register supplies a handler.
     */
    public DebugLogger(Object app) {
    }

    public DebugLogger(LogTarget logTarget) {
        this.target = logTarget;
    }

    public DebugLogger(RealmConfiguration realmConfiguration) {
        Intrinsics.checkNotNullParameter(realmConfiguration, "realmConfiguration");
        this.target = realmConfiguration;
    }

    /**
     * Opens a Realm from the stored configuration and reports its location, whether it is empty,
     * and a count of objects per class with a total. The Realm is closed on both the normal path
     * and the exception path.
     */
    public String describeRealm(String str) {
        StringBuilder sb = new StringBuilder();
        File directory = ((RealmConfiguration)this.target).a;
        String fileName = ((RealmConfiguration)this.target).b_4;
        sb.append("\n" + str + " Realm located at : " + directory + "/" + fileName);
        Realm realm = Realm.getInstance((RealmConfiguration)this.target);
        try {
            sb.append("\n==============================================");
            sb.append("\n==============================================");
            // Stays true unless a schema whose name does not start with "__" reports a positive
            // value from J; the scan stops at the first such schema.
            boolean isEmpty = true;
            realm.f();
            Iterator it = realm.m1.b().iterator();
            // Internal schemas prefixed with "__" are ignored.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                e2_2 schema = (e2_2)it.next();
                if (!schema.j().startsWith("__")) {
                    if (schema.b_4.J() > 0) {
                        isEmpty = false;
                        break;
                    }
                }
            }
            sb.append("\n" + str + " Realm is empty: " + isEmpty);
            Iterable nameClasses = ((RealmConfiguration)this.target).j.j();
            Intrinsics.checkNotNullExpressionValue(nameClasses, "realmConfiguration.realmObjectClasses");

            Iterator it2 = nameClasses.iterator();
            // An empty class list throws NoSuchElementException here, so the report needs at least
            // one model class.
            if (!it2.hasNext()) {
                throw new NoSuchElementException();
            }
            // Finds the length of the longest simple class name, which is passed along with each
            // name when the count lines are formatted.
            int size = ((Class)it2.next()).getSimpleName().length();
            while (it2.hasNext()) {
                int size2 = ((Class)it2.next()).getSimpleName().length();
                if (size < size2) {
                    size = size2;
                }
            }

            long total = 0L;
            Iterable nameClasses2 = ((RealmConfiguration)this.target).j.j();
            Intrinsics.checkNotNullExpressionValue(nameClasses2, "realmConfiguration.realmObjectClasses");
            for (Class clazz : (Iterable<Class>)nameClasses2) {
                // Each count is added to total as its line is written, so the total line equals
                // the sum of the printed counts.
                long count = realm.p1(clazz).c();
                total += count;
                sb.append("\n" + str + " Realm - count " + kotlin.text.b.w3(clazz.getSimpleName(), size) + " : " + count);
            }
            sb.append("\n==============================================")
                    .append("\n" + str + " Realm - total count: " + total)
                    .append("\n==============================================")
                    .append("\n==============================================");
        } catch (Throwable th2) {
            // The Realm is closed along with the pending throwable before that throwable is
            // rethrown, so a failed report does not leave the instance open.
            CommonUtils.closeFinally(realm, th2);

            throw th2;
        }
        CommonUtils.closeFinally(realm, null);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
