/*
 * Wraps one untyped value together with a kind tag set by the constructor, and each method casts
 * the value to the type it expects. The value can be an ArrayList used as a stack or as a
 * collection of tasks, a map that caches native short buffers, a provider query turned into a
 * key-value map, an event recorder, or an analytics host. Only isEmpty consults the kind. The
 * other methods rely on the caller having built the matching variant, and a mismatch throws a
 * ClassCastException.
 */
package app.internal;

import analytics.AnalyticsHost;
import analytics.EventRecorder;
import analytics.EventSink;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import io.realm.internal.OsMapChangeSet;
import io.realm.v0_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import provider.ProviderQuery;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import collection.CompactMap;

import org.gallarel.android.sdk.api.auth.data.SessionParams;

import tasks.EmptyTaskResolver;
import tasks.TaskContinuation;
import tasks.TaskHandle;

public final class ValueWrapper implements EventSink, TaskContinuation, v0_2 {
    public final int kind;
    public Object value;

    public ValueWrapper(Object obj, int i) {
        kind = i;
        value = obj;
    }

    @Override
    public boolean isEmpty() {
        switch (kind) {
            case 8:
                // Kind 8 holds an OsMapChangeSet and counts as empty when its field H is zero;
                // every other kind is treated as an ArrayList.
                return ((OsMapChangeSet) value).H == 0;
            default:
                return ((ArrayList) value).isEmpty();
        }
    }


    @Override
    public Object handleResult(TaskHandle task) {
        List arrayList = new ArrayList();
        // The task argument is ignored. A copy of the wrapped collection is passed to whenAll, so
        // later changes to value do not affect the combined task.
        arrayList.addAll(((Collection) value));
        return EmptyTaskResolver.whenAll(arrayList);
    }

    public Object readAll() {
        ProviderQuery query = ((ProviderQuery) value);
        Cursor cursor = query.resolver.query(query.uri, ProviderQuery.PROJECTION, null, null,
                null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();

            }
            // Up to 256 rows use the compact map. Larger results use a HashMap sized to the row
            // count with load factor 1.0, so it does not resize. Column 0 is the key and column 1
            // the value, and a repeated key keeps the value from the last row.
            Map arrayMap = count <= 256 ? new CompactMap(count) : new HashMap(count, 1.0f);
            while (cursor.moveToNext()) {
                arrayMap.put(cursor.getString(0), cursor.getString(1));
            }
            return arrayMap;
        } finally {
            // Runs on every path, including the early return for zero rows.
            cursor.close();
        }
    }


    @Override
    public void logEvent(String str, Bundle bundle) {
        // Only a null or empty origin is accepted. Events are recorded as "_err" with origin
        // "auto" and the current wall-clock time.
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventRecorder recorder = (EventRecorder) value;
        recorder.getClass();
        ((AnalyticsHost)recorder.host).clock.getClass();
        recorder.recordEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    public Object pop() {
        // Removes the most recently pushed element; on an empty list the index is -1 and ArrayList
        // throws IndexOutOfBoundsException.
        return ((ArrayList) value).remove(((ArrayList) value).size() - 1);
    }

    public void push(Object obj) {
        ((ArrayList) value).add(obj);
    }

    public ShortBuffer obtainShortBuffer(int i, String name) {
        Object obj = ((Map)value).get(name);
        // A cached buffer is reused when its capacity covers i; otherwise a direct buffer of i*2
        // bytes in native order replaces it. For example, a cached capacity of 100 serves a
        // request for 80 with limit 80, while a request for 120 allocates 240 bytes.
        if (obj == null || ((ShortBuffer) obj).capacity() < i) {
            obj = ByteBuffer.allocateDirect(i * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        }
        Intrinsics.checkNotNull(obj);
        ShortBuffer shortBuffer = (ShortBuffer) obj;
        shortBuffer.clear();
        shortBuffer.limit(i);
        ((Map)value).put(name, obj);
        return shortBuffer;
    }

    public boolean shouldLog() {
        // True only when no tag override is set and the logger's tag is loggable at DEBUG level.
        return TextUtils.isEmpty(((AnalyticsHost)value).tagOverride) && Log.isLoggable(((AnalyticsHost)value).getLogger().getLogTag(), 3);
    }

    public ValueWrapper() {
        kind = 7;
        value = new LinkedHashMap();
    }

    public ValueWrapper(int i) {
        kind = 10;
        value = new ArrayList(i);
    }

    public ValueWrapper(long j) {
        kind = 8;
        value = new OsMapChangeSet(j);
    }

    public ValueWrapper(AnalyticsHost analyticsHost) {
        kind = 4;
        value = analyticsHost;
    }

    public ValueWrapper(SessionParams sessionParams) {
        kind = 9;
        Intrinsics.checkNotNullParameter(sessionParams, "sessionParams");
        value = sessionParams;
    }

    public ValueWrapper(Context context) {
        kind = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.value = AppUtils.Companion.getDatabase(context).getDao();
    }
}
