/*
 * Gathers unrelated callbacks in one class where kind chooses the branch inside apply, f, j and l,
 * while invoke, createInterceptors, d, h and k ignore kind. Each branch casts its argument to the
 * type it expects, and every kind without its own case falls to that method's default branch. In
 * l, any failure thrown while rebuilding an object from a Bundle is rethrown unchanged without
 * being declared.
 */
package app.data.bridge;


import kotlin.jvm.internal.Intrinsics;
import io.realm.RealmModel;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.x_2;
import com.google.firebase.FirebaseCommonRegistrar;

import h60.w_2;

import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.e2_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.gallarel.android.sdk.api.auth.data.Credentials;

public final class FunctionDispatcher implements s.a_2, sg.r_2.a_2, com.google.android.exoplayer2.f_2.a_2, li.l_2.a_2,
        bh.k_2, tn.f_2.a_2, jm.a_2.a_3, e2_2.c_2, dt.d_2.k_2 {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    public bh.h_2[] createInterceptors() {
        // A fresh one-element array is returned on each call; d returns it regardless of its uri
        // and map.
        return new bh.h_2[]{new kh.e_2()};
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((androidx.sqlite.db.SupportSQLiteDatabase) obj).r();
            case 1:
                Cursor cursor = (Cursor) obj;
                ig.b unusedValue = sg.r_2.Y;
                // Only the first remaining row is read: its column 0 comes back as a Long, and a
                // cursor with no rows left gives null.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            case 13:
                List list2 = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                return qx.l_2.n0(list2);
            case 14:
                List list3 = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                return new w40.h_2<>(qx.p_2.H0(list3));
            // Kind 14 and the default branch produce the same w40.h_2 wrapping of H0's result;
            // kind 17 instead returns that result cast to p80.c_2 without wrapping.
            case 17:
                List list4 = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list4, "results");
                return (p80.c_2) qx.p_2.H0(list4);
            default:
                List list5 = (List) obj;
                Intrinsics.checkNotNullExpressionValue(list5, "results");
                return new w40.h_2<>(qx.p_2.H0(list5));
        }
    }

    @Override
    public bh.h_2[] d(Uri uri, Map map) {
        return createInterceptors();
    }

    @Override
    public Object f(RealmModel model) {
        switch (this.kind) {
            case 0:
                return ((h60.p_2) model).i();
            case 1:
                RealmList<y50.g_2> items = ((y50.r_2) model).A8();
                // The list is presized from the m0 result and then filled with one converted
                // element per item, in item order, so an empty A8 list gives an empty ArrayList.
                ArrayList arrayList = new ArrayList<>(qx.l_2.m0(items, 10));
                for (y50.g_2 item : items) {
                    com.squareup.moshi.p_2 unusedValue = y50.c_2.a;
                    Intrinsics.checkNotNullExpressionValue(item, "it");
                    arrayList.add(y50.c_2.a(item));
                }
                return arrayList;
            case 2:
                w_2 result = (w_2) model;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                return p80.d_2.a(result);
            default:
                return ((h60.o_2) model).f();
        }
    }

    @Override
    public void invoke(Object obj) {
        x_2.c_2 listener = (x_2.c_2) obj;
        int unusedValue = com.google.android.exoplayer2.k_2.m0;
        // The same call runs for every kind: each listener gets one new ExoPlaybackException built
        // by createForUnexpected around a new ExoTimeoutException.
        listener.W(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
    }

    @Override
    public void j(DynamicRealmObject dynamicRealmObject) {
        switch (this.kind) {
            case 12:
                String credentialsJson = dynamicRealmObject.getString("credentialsJson");
                // The JSON text is decoded into Credentials; checkNotNull turns a null result into
                // a NullPointerException before sessionId is derived.
                Credentials credentials = (Credentials) l60.e_2.a.a(Credentials.class).fromJson(credentialsJson);
                Intrinsics.checkNotNull(credentials);
                dynamicRealmObject.set("sessionId", cj.a_2.d0(credentials));
                return;
            case 15:
                String versioningState = dynamicRealmObject.getString("versioningStateStr");
                boolean hidden = true;
                // isHiddenFromUser is true only for the exact value UPGRADED_ROOM_JOINED; null or
                // any other state, including a different letter case, gives false.
                if (versioningState == null || !versioningState.equals("UPGRADED_ROOM_JOINED")) {
                    hidden = false;
                }
                dynamicRealmObject.setBoolean("isHiddenFromUser", hidden);
                return;
            default:
                // Every kind other than 12 and 15 passes 0 with the name lastUpdatedTimestamp to
                // Mc.
                dynamicRealmObject.Mc(0L, "lastUpdatedTimestamp");
                return;
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 l(Bundle bundle) {
        try {
            switch (this.kind) {
                case 2:
                    return new ExoPlaybackException(bundle);
                case 4:
                    // Kind 4 follows the same flag-based layout as kind 2's neighbour classes but
                    // compares the stored int with 0; a missing key reads as -1.
                    yb.a_2.q(bundle.getInt(com.google.android.exoplayer2.p_2.a(0), -1) == 0);
                    return bundle.getBoolean(com.google.android.exoplayer2.p_2.a(1), false)
                            ? new com.google.android.exoplayer2.p_2(bundle.getBoolean(com.google.android.exoplayer2.p_2.a(2), false))
                            : new com.google.android.exoplayer2.p_2();
                default:
                    // Missing keys fall back to Bundle defaults: 0 for the two longs and false for
                    // the flag, while the count uses the -1 given here.
                    long timeUs = bundle.getLong(xh.a_2.a_3.b(0));
                    int count = bundle.getInt(xh.a_2.a_3.b(1), -1);
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(xh.a_2.a_3.b(2));
                    int[] intArray = bundle.getIntArray(xh.a_2.a_3.b(3));
                    long[] longArray = bundle.getLongArray(xh.a_2.a_3.b(4));
                    long offsetUs = bundle.getLong(xh.a_2.a_3.b(5));
                    boolean flag = bundle.getBoolean(xh.a_2.a_3.b(6));
                    // Missing arrays become empty ones, so the constructor never receives null for
                    // the int, Uri or long arrays.
                    if (intArray == null) {
                        intArray = new int[0];
                    }
                    return new xh.a_2.a_3(timeUs, count, intArray, parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, offsetUs, flag);
            }
        } catch (Throwable thrown) {
            // The helper never returns; throw here only tells the compiler this path ends, and the
            // original throwable reaches the caller unwrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public Object h(JsonReader jsonReader) {
        return jm.a_2.a(jsonReader);
    }

    @Override
    public String k(Context context) {
        // Ignores kind; the result comes wholly from FirebaseCommonRegistrar.a.
        return FirebaseCommonRegistrar.a(context);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so no ClassCastException occurs
        // and the exact throwable is thrown.
        throw (T) thrown;
    }
}
