/*
 * Gathers several unrelated callbacks in one class: the kind passed to the constructor picks which
 * branch runs in apply, invoke, j and l, while execute, createInterceptors, d and k behave the
 * same for every kind. Any kind without its own case in a method takes that method's default
 * branch. The branches share no state beyond kind. Each branch casts its argument to the type it
 * expects, so an argument of another type fails with ClassCastException.
 */
package app.data.bridge;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.exoplayer2.d0_2;

import gd.x_2;

import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.e2_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActionDispatcher implements s.a_2, sg.r_2.a_2, com.google.android.exoplayer2.f_2.a_2, bh.k_2,
        tn.f_2.a_2, Realm.Transaction, e2_2.c_2, li.l_2.a_2 {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;

    public ActionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public void execute(Realm realm) {
        // Runs inside the Realm write transaction supplied by the caller; the same chain runs for
        // every kind, against objects of class h60.p_2.
        Intrinsics.checkNotNullExpressionValue(realm, "it");
        realm.p1(h60.p_2.class).j().c();
    }

    @Override
    public final Object apply(Object obj) {
        // Only the kind 9 branch reads this; it stays false when that branch gets a null value.
        boolean result = false;
        switch (this.kind) {
            case 0:
                androidx.sqlite.db.SupportSQLiteDatabase database = (androidx.sqlite.db.SupportSQLiteDatabase) obj;
                return null;
            case 1:
                Cursor cursor = (Cursor) obj;
                ig.b unusedValue = sg.r_2.Y;
                // Builds one element per remaining cursor row; an empty cursor yields an empty
                // list.
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    lg.j_2.a_2 builder = lg.s_2.a();
                    // Column 0 is not read; columns 1 to 3 feed the builder in turn.
                    builder.b(cursor.getString(1));
                    builder.c(vg.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Column 3 holds Base64 text decoded with the default flags (0); a SQL NULL
                    // leaves b_4 null instead of reaching decode.
                    builder.b_4 = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.a());
                }
                return arrayList;
            case 9:
                List list = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Whatever H0 yields must be a Boolean or null; a null result maps to false, so
                // the branch never returns null.
                Boolean bool = (Boolean) qx.p_2.H0(list);
                if (bool != null) {
                    result = bool.booleanValue();
                }
                return Boolean.valueOf(result);
            default:
                List list2 = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list2, "results");
                // Every kind other than 0, 1 and 9 wraps the H0 result of the list in a new
                // w40.h_2.
                return new w40.h_2<>(qx.p_2.H0(list2));
        }
    }

    public bh.h_2[] createInterceptors() {
        // A new one-element array is built per call, so changing one result does not affect later
        // calls.
        return new bh.h_2[]{new ih.g_2()};
    }

    @Override
    public bh.h_2[] d(Uri uri, Map map) {
        // The uri and map arguments are ignored; every call gets the same single interceptor type.
        return createInterceptors();
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 calls m, u then k; every other kind calls y, U then k, so both orders end with k.
        switch (this.kind) {
            case 0:
                xg.b listener = (xg.b) obj;
                listener.m();
                listener.u();
                listener.k();
                return;
            default:
                xg.b otherListener = (xg.b) obj;
                otherListener.y();
                otherListener.U();
                otherListener.k();
                return;
        }
    }

    @Override
    public void j(DynamicRealmObject dynamicRealmObject) {
        switch (this.kind) {
            case 10:
                try {
                    // The stored body string is parsed to a map and four of its keys are copied
                    // into separate string fields; a missing key writes null into its field.
                    Map map = (Map) x_2.i0(dynamicRealmObject.getString("requestBodyString"));
                    // A null parse result leaves all four fields untouched.
                    if (map != null) {
                        String str = (String) map.get("algorithm");
                        String str2 = (String) map.get("room_id");
                        String str3 = (String) map.get("sender_key");
                        String str4 = (String) map.get("session_id");
                        dynamicRealmObject.setString("requestBodyAlgorithm", str);
                        dynamicRealmObject.setString("requestBodyRoomId", str2);
                        dynamicRealmObject.setString("requestBodySenderKey", str3);
                        dynamicRealmObject.setString("requestBodySessionId", str4);
                    }
                } catch (Exception e) {
                    // Any failure, in parsing or in a setter, is logged and not rethrown, so
                    // fields already written before the failure keep their new values.
                    Timber.e(e, "Error");
                }
                return;
            case 11:
                dynamicRealmObject.setBoolean("shouldShareHistory", false);
                return;
            case 12:
                dynamicRealmObject.setBoolean("adminE2EByDefault", true);
                return;
            case 13:
                // isFavourite becomes true as soon as one tag has tagName exactly m.favourite; an
                // empty tag list or no match gives false.
                RealmList<DynamicRealmObject> tags = dynamicRealmObject.Bc("tags");
                boolean isFavourite = false;
                if (!tags.isEmpty()) {
                    Iterator<DynamicRealmObject> it = tags.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (Intrinsics.areEqual(it.next().getString("tagName"), "m.favourite")) {
                            isFavourite = true;
                            break;
                        }
                    }
                }
                dynamicRealmObject.setBoolean("isFavourite", isFavourite);
                // The tag list is scanned a second time, independently, for m.lowpriority, so one
                // object can end up with both flags true.
                RealmList<DynamicRealmObject> tags2 = dynamicRealmObject.Bc("tags");
                boolean isLowPriority = false;
                if (!tags2.isEmpty()) {
                    Iterator<DynamicRealmObject> it = tags2.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (Intrinsics.areEqual(it.next().getString("tagName"), "m.lowpriority")) {
                            isLowPriority = true;
                            break;
                        }
                    }
                }
                dynamicRealmObject.setBoolean("isLowPriority", isLowPriority);
                // lastActivityTime is written only when both latestPreviewableEvent and its root
                // link are non-null; otherwise the field keeps its prior value. Example: a root
                // with originServerTs 1000 passes 1000 to Mc with the name lastActivityTime.
                DynamicRealmObject dynamicRealmObject2 = dynamicRealmObject.Dc("latestPreviewableEvent");
                if (dynamicRealmObject2 != null) {
                    DynamicRealmObject dynamicRealmObject3 = dynamicRealmObject2.Dc("root");
                    if (dynamicRealmObject3 != null) {
                        dynamicRealmObject.Mc(dynamicRealmObject3.getLong("originServerTs"), "lastActivityTime");
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every kind other than 10 to 13 writes the empty string into userId.
                dynamicRealmObject.setString("userId", "");
                return;
        }
    }

    @Override
    public String k(Context context) {
        // Checks run in a fixed order and the first match wins: a device reporting both the
        // television and watch features gets tv.
        int sdkInt = Build.VERSION.SDK_INT;
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        // The embedded feature is only queried on API 26 and above; below that, or when no feature
        // matches, the result is the empty string.
        if (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "";
        }
        return "embedded";
    }

    @Override
    public com.google.android.exoplayer2.f_2 l(Bundle bundle) {
        switch (this.kind) {
            case 2:
                // A missing key yields the empty default, and getClass acts as a null check on the
                // result.
                String string = bundle.getString(com.google.android.exoplayer2.r_2.a(0), "");
                string.getClass();
                Bundle bundle2 = bundle.getBundle(com.google.android.exoplayer2.r_2.a(1));
                // Each of the three nested bundles is optional: when one is absent, the matching
                // static default is used instead of decoding it.
                com.google.android.exoplayer2.r_2.e_2 configuration = bundle2 == null ? com.google.android.exoplayer2.r_2.e_2.Y
                        : (com.google.android.exoplayer2.r_2.e_2) com.google.android.exoplayer2.r_2.e_2.Z.l(bundle2);
                Bundle bundle3 = bundle.getBundle(com.google.android.exoplayer2.r_2.a(2));
                com.google.android.exoplayer2.s_2 details = bundle3 == null ? com.google.android.exoplayer2.s_2.I1
                        : (com.google.android.exoplayer2.s_2) com.google.android.exoplayer2.s_2.J1.l(bundle3);
                Bundle bundle4 = bundle.getBundle(com.google.android.exoplayer2.r_2.a(3));
                return new com.google.android.exoplayer2.r_2(string, bundle4 == null ? com.google.android.exoplayer2.r_2.c_2.Z
                        : (com.google.android.exoplayer2.r_2.c_2) com.google.android.exoplayer2.r_2.b.Y.l(bundle4), null, configuration, details);
            default:
                // Whether the int stored under d0_2.a(0) equals 3 is passed to yb.a_2.q; a missing
                // key reads as -1, so false is passed.
                yb.a_2.q(bundle.getInt(d0_2.a(0), -1) == 3);
                // Only when the flag under d0_2.a(1) is true is the flag under d0_2.a(2) read and
                // passed to the constructor; otherwise the no-argument constructor is used.
                return bundle.getBoolean(d0_2.a(1), false) ? new d0_2(bundle.getBoolean(d0_2.a(2), false)) : new d0_2();
        }
    }

    public ActionDispatcher(xg.b.a_2 source, com.google.android.exoplayer2.n_2 component, zg.f_2 tracker, int i) {
        this.kind = i;
    }
}
