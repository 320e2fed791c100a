package io.realm;

import internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import text.StringBuilderUtils;
import app.roomstate.MatrixUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * A Realm-backed BridgeEventEntity. Every accessor reads or writes the bound row through
 * proxyState instead of holding fields of its own.
 */
public final class BridgeEventEntityRealmProxy extends BridgeEventEntity
        implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public BridgeEventEntityColumnInfo columnInfo;
    public ProxyState<BridgeEventEntity> proxyState;

    /**
     * These are column keys for the 11 BridgeEventEntity properties, looked up by name from the
     * schema. A new property needs a field here, a lookup in the constructor, a line in c(...), a
     * matching count in super(...) and a line in the static schema block.
     */
    public static final class BridgeEventEntityColumnInfo extends ColumnInfo {
        public long roomIdIndex;
        public long rootIndex;
        public long bridgeIndex;
        public long bridgeBotIndex;
        public long networkIndex;
        public long networkNameIndex;
        public long avatarUrlIndex;
        public long sendStatusStartIndex;
        public long deviceIDIndex;
        public long threadIDIndex;
        public long timeoutSecondsIndex;

        public BridgeEventEntityColumnInfo(OsSchemaInfo ss) {
            // The count 11 must equal the number of b(...) lookups below.
            super(11, true);
            OsObjectSchemaInfo objectSchemaInfo = ss.a("BridgeEventEntity");
            roomIdIndex = b("roomId", "roomId", objectSchemaInfo);
            rootIndex = b("root", "root", objectSchemaInfo);
            bridgeIndex = b("bridge", "bridge", objectSchemaInfo);
            bridgeBotIndex = b("bridgeBot", "bridgeBot", objectSchemaInfo);
            networkIndex = b("network", "network", objectSchemaInfo);
            networkNameIndex = b("networkName", "networkName", objectSchemaInfo);
            avatarUrlIndex = b("avatarUrl", "avatarUrl", objectSchemaInfo);
            sendStatusStartIndex = b("sendStatusStart", "sendStatusStart", objectSchemaInfo);
            deviceIDIndex = b("deviceID", "deviceID", objectSchemaInfo);
            threadIDIndex = b("threadID", "threadID", objectSchemaInfo);
            timeoutSecondsIndex = b("timeoutSeconds", "timeoutSeconds", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            BridgeEventEntityColumnInfo s = (BridgeEventEntityColumnInfo) columnInfo;
            BridgeEventEntityColumnInfo s2 = (BridgeEventEntityColumnInfo) columnInfo2;
            s2.roomIdIndex = s.roomIdIndex;
            s2.rootIndex = s.rootIndex;
            s2.bridgeIndex = s.bridgeIndex;
            s2.bridgeBotIndex = s.bridgeBotIndex;
            s2.networkIndex = s.networkIndex;
            s2.networkNameIndex = s.networkNameIndex;
            s2.avatarUrlIndex = s.avatarUrlIndex;
            s2.sendStatusStartIndex = s.sendStatusStartIndex;
            s2.deviceIDIndex = s.deviceIDIndex;
            s2.threadIDIndex = s.threadIDIndex;
            s2.timeoutSecondsIndex = s.timeoutSecondsIndex;
        }
    }

    static {
        // The expected schema has 11 properties, matching the column count above. roomId is the
        // primary key, as insert and copyOrUpdate create rows keyed on it.
        OsObjectSchemaInfo.a_2 builder
                = new OsObjectSchemaInfo.a_2(11, 0, "BridgeEventEntity", false);
        builder.c("roomId", RealmFieldType.STRING, true, false, true);
        // The link target is named as the "EventEntity" class, so that name must match
        // EventEntity's own schema.
        builder.b("root", RealmFieldType.OBJECT, "EventEntity");
        builder.c("bridge", RealmFieldType.STRING, false, false, false);
        builder.c("bridgeBot", RealmFieldType.STRING, false, false, false);
        builder.c("network", RealmFieldType.STRING, false, false, false);
        builder.c("networkName", RealmFieldType.STRING, false, false, false);
        builder.c("avatarUrl", RealmFieldType.STRING, false, false, false);
        builder.c("sendStatusStart", RealmFieldType.INTEGER, false, false, false);
        builder.c("deviceID", RealmFieldType.STRING, false, false, false);
        builder.c("threadID", RealmFieldType.STRING, false, false, false);
        builder.c("timeoutSeconds", RealmFieldType.INTEGER, false, false, false);
        expectedObjectSchemaInfo = builder.e();
    }

    public BridgeEventEntityRealmProxy() {
        proxyState.c();
    }

    @Override
    public final void realm$injectObjectContext() {
        // The proxy is bound only once; later calls keep the first context.
        if (proxyState != null) {
            return;
        }
        // This reads the thread-local context that copyOrUpdate fills through b(...) and clears
        // with a(). Outside that window the fields below would be taken from whatever the context
        // holds.
        BaseRealm.RealmObjectContext r = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        columnInfo = (BridgeEventEntityColumnInfo) r.c;
        ProxyState<BridgeEventEntity> ps =
                new ProxyState<BridgeEventEntity>(this);
        proxyState = ps;
        ps.e = r.a;
        ps.c = r.b;
        ps.f = r.d;
        ps.g = r.e;
    }

    @Override
    public final String getRoomId() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.roomIdIndex);
    }

    @Override
    public final void setRoomId(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        // roomId is the primary key and is never written through this setter. Without b it always
        // throws; with b set the call does nothing.
        if (!proxyState.b) {
            throw androidx.lifecycle.o0_2.l(proxyState.e,
                    "Primary key field 'roomId' cannot be changed after object was created.");
        }
    }

    @Override
    public final EventEntity getRoot() {
        proxyState.e.f();
        if (proxyState.c.isNullLink(columnInfo.rootIndex)) {
            return null;
        }
        return (EventEntity) proxyState.e.q(EventEntity.class, proxyState.c.getLink(columnInfo.rootIndex), Collections.emptyList());
    }

    @Override
    public final void setRoot(EventEntity getvalue) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        BaseRealm realm = proxyState.e;
        Realm realm2 = (Realm) realm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // A root property listed in g is skipped entirely, so it keeps whatever value it had.
            if (proxyState.g.contains("root")) {
                return;
            }
            // An unmanaged object is copied into the Realm before it can be linked
            if (getvalue != null && !(getvalue instanceof RealmObjectProxy)) {
                getvalue = realm2.h0(getvalue);
            }
            ProxyState<BridgeEventEntity> proxyState2 = this.proxyState;
            Row row = proxyState2.c;
            if (getvalue == null) {
                row.nullifyLink(columnInfo.rootIndex);
                return;
            }
            // From here on the value is a proxy, either as passed in or after h0 copied it, so the
            // cast to RealmObjectProxy below holds.
            proxyState2.a(getvalue);
            row.getTable().F(columnInfo.rootIndex, row.getObjectKey(), ((RealmObjectProxy) getvalue).realmGet$proxyState().c.getObjectKey());
            return;
        }
        realm.f();
        if (getvalue == null) {
            this.proxyState.c.nullifyLink(columnInfo.rootIndex);
        } else {
            // This branch casts the value directly with no copying step, so the value has to be a
            // RealmObjectProxy already. An unmanaged object fails the cast.
            this.proxyState.a(getvalue);
            this.proxyState.c.setLink(columnInfo.rootIndex, ((RealmObjectProxy) getvalue).realmGet$proxyState().c.getObjectKey());
        }
    }

    @Override
    public final String getBridge() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.bridgeIndex);
    }

    @Override
    public final void setBridge(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // A null argument stores null, not an empty string. The same holds for every nullable
            // setter below.
            if (str == null) {
                row.getTable().H(columnInfo.bridgeIndex, row.getObjectKey());
            } else {
                row.getTable().I(columnInfo.bridgeIndex, row.getObjectKey(), str);
            }
        } else {
            proxyState.e.f();
            if (str == null) {
                this.proxyState.c.setNull(columnInfo.bridgeIndex);
            } else {
                this.proxyState.c.setString(columnInfo.bridgeIndex, str);
            }
        }
    }

    @Override
    public final String getBridgeBot() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.bridgeBotIndex);
    }

    @Override
    public final void setBridgeBot(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().H(columnInfo.bridgeBotIndex, row.getObjectKey());
            } else {
                row.getTable().I(columnInfo.bridgeBotIndex, row.getObjectKey(), str);
            }
        } else {
            proxyState.e.f();
            if (str == null) {
                this.proxyState.c.setNull(columnInfo.bridgeBotIndex);
            } else {
                this.proxyState.c.setString(columnInfo.bridgeBotIndex, str);
            }
        }
    }

    @Override
    public final String getNetwork() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.networkIndex);
    }

    @Override
    public final void setNetwork(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().H(columnInfo.networkIndex, row.getObjectKey());
            } else {
                row.getTable().I(columnInfo.networkIndex, row.getObjectKey(), str);
            }
        } else {
            proxyState.e.f();
            if (str == null) {
                this.proxyState.c.setNull(columnInfo.networkIndex);
            } else {
                this.proxyState.c.setString(columnInfo.networkIndex, str);
            }
        }
    }

    @Override
    public final String getNetworkName() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.networkNameIndex);
    }

    @Override
    public final void setNetworkName(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().H(columnInfo.networkNameIndex, row.getObjectKey());
            } else {
                row.getTable().I(columnInfo.networkNameIndex, row.getObjectKey(), str);
            }
        } else {
            proxyState.e.f();
            if (str == null) {
                this.proxyState.c.setNull(columnInfo.networkNameIndex);
            } else {
                this.proxyState.c.setString(columnInfo.networkNameIndex, str);
            }
        }
    }

    @Override
    public final String getAvatarUrl() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.avatarUrlIndex);
    }

    @Override
    public final void setAvatarUrl(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().H(columnInfo.avatarUrlIndex, row.getObjectKey());
            } else {
                row.getTable().I(columnInfo.avatarUrlIndex, row.getObjectKey(), str);
            }
        } else {
            proxyState.e.f();
            if (str == null) {
                this.proxyState.c.setNull(columnInfo.avatarUrlIndex);
            } else {
                this.proxyState.c.setString(columnInfo.avatarUrlIndex, str);
            }
        }
    }

    @Override
    public final Long getSendStatusStart() {
        proxyState.e.f();
        // The null check comes first so an unset column reads as null rather than as a number.
        if (proxyState.c.isNull(columnInfo.sendStatusStartIndex)) {
            return null;
        }
        return proxyState.c.getLong(columnInfo.sendStatusStartIndex);
    }

    @Override
    public final void setSendStatusStart(Long l) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (l == null) {
                row.getTable().H(columnInfo.sendStatusStartIndex, row.getObjectKey());
            } else {
                row.getTable().G(columnInfo.sendStatusStartIndex, row.getObjectKey(), l);
            }
        } else {
            proxyState.e.f();
            if (l == null) {
                this.proxyState.c.setNull(columnInfo.sendStatusStartIndex);
            } else {
                this.proxyState.c.setLong(columnInfo.sendStatusStartIndex, l);
            }
        }
    }

    @Override
    public final String getDeviceID() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.deviceIDIndex);
    }

    @Override
    public final void setDeviceID(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().H(columnInfo.deviceIDIndex, row.getObjectKey());
            } else {
                row.getTable().I(columnInfo.deviceIDIndex, row.getObjectKey(), str);
            }
        } else {
            proxyState.e.f();
            if (str == null) {
                this.proxyState.c.setNull(columnInfo.deviceIDIndex);
            } else {
                this.proxyState.c.setString(columnInfo.deviceIDIndex, str);
            }
        }
    }

    @Override
    public final String getThreadID() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.threadIDIndex);
    }

    @Override
    public final void setThreadID(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                row.getTable().H(columnInfo.threadIDIndex, row.getObjectKey());
            } else {
                row.getTable().I(columnInfo.threadIDIndex, row.getObjectKey(), str);
            }
        } else {
            proxyState.e.f();
            if (str == null) {
                this.proxyState.c.setNull(columnInfo.threadIDIndex);
            } else {
                this.proxyState.c.setString(columnInfo.threadIDIndex, str);
            }
        }
    }

    @Override
    public final Integer getTimeoutSeconds() {
        proxyState.e.f();
        if (proxyState.c.isNull(columnInfo.timeoutSecondsIndex)) {
            return null;
        }
        // The value is stored as a 64-bit integer and narrowed here. The setter only ever writes
        // int values, so those round-trip exactly. A stored 2^32 + 5 would read back as 5.
        return (int) proxyState.c.getLong(columnInfo.timeoutSecondsIndex);
    }

    @Override
    public final void setTimeoutSeconds(Integer num) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (num == null) {
                row.getTable().H(columnInfo.timeoutSecondsIndex, row.getObjectKey());
            } else {
                // Only the int value is written and widened to a 64-bit column, so any Integer
                // fits.
                row.getTable().G(columnInfo.timeoutSecondsIndex, row.getObjectKey(), num.intValue());
            }
        } else {
            proxyState.e.f();
            if (num == null) {
                this.proxyState.c.setNull(columnInfo.timeoutSecondsIndex);
            } else {
                this.proxyState.c.setLong(columnInfo.timeoutSecondsIndex, num.intValue());
            }
        }
    }

    /**
     * Writes the object as a new row and returns its object key. An object already managed by a
     * realm with the same M.c only has its existing key returned, and nothing is written.
     */
    public static long insert(Realm realm, BridgeEventEntity bridgeevententity, HashMap map) {
        if ((bridgeevententity instanceof RealmObjectProxy) && !RealmObject.tc(bridgeevententity)) {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy) bridgeevententity;
            if (!(realmobjectproxy.realmGet$proxyState().e == null) && realmobjectproxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                return realmobjectproxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.Z0(BridgeEventEntity.class);
        long l = table.H;
        BridgeEventEntityColumnInfo bridgeevententitycolumninfo = (BridgeEventEntityColumnInfo) realm.m1.c(BridgeEventEntity.class);
        long l1 = bridgeevententitycolumninfo.roomIdIndex;
        String s = bridgeevententity.getRoomId();
        // A null roomId skips the lookup and goes straight to creating a row keyed by null.
        long l2 = s != null ? Table.nativeFindFirstString(l, l1, s) : -1L;
        long l3 = 0;
        if (l2 == -1) {
            l3 = OsObject.createRowWithPrimaryKey(table, l1, s);
        } else {
            // A row with this primary key already exists
            Table.K(s);
            throw null;
        }
        // The map entry is stored before the root link is followed, so a root chain that leads
        // back to this object finds its key here instead of inserting it a second time.
        map.put(bridgeevententity, l3);
        EventEntity evententity = bridgeevententity.getRoot();
        if (evententity != null) {
            Long long1 = (Long) map.get(evententity);
            if (long1 == null) {
                long1 = EventEntityRealmProxy.insert(realm, evententity, map);
            }
            Table.nativeSetLink(l, bridgeevententitycolumninfo.rootIndex, l3, long1.longValue(), false);
        }
        // The row is new here, so only non-null values need to be written.
        String s1 = bridgeevententity.getBridge();
        if (s1 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeIndex, l3, s1, false);
        }
        String s2 = bridgeevententity.getBridgeBot();
        if (s2 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeBotIndex, l3, s2, false);
        }
        String s3 = bridgeevententity.getNetwork();
        if (s3 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.networkIndex, l3, s3, false);
        }
        String s4 = bridgeevententity.getNetworkName();
        if (s4 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.networkNameIndex, l3, s4, false);
        }
        String s5 = bridgeevententity.getAvatarUrl();
        if (s5 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.avatarUrlIndex, l3, s5, false);
        }
        Number number = bridgeevententity.getSendStatusStart();
        if (number != null) {
            Table.nativeSetLong(l, bridgeevententitycolumninfo.sendStatusStartIndex, l3, number.longValue(), false);
        }
        String s6 = bridgeevententity.getDeviceID();
        if (s6 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.deviceIDIndex, l3, s6, false);
        }
        String s7 = bridgeevententity.getThreadID();
        if (s7 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.threadIDIndex, l3, s7, false);
        }
        Number number1 = bridgeevententity.getTimeoutSeconds();
        if (number1 != null) {
            Table.nativeSetLong(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l3, number1.longValue(), false);
        }
        return l3;
    }

    /**
     * Like insert, but an existing row with the same roomId is reused and every column is
     * overwritten, with nulls written too.
     */
    public static long insertOrUpdate(Realm realm, BridgeEventEntity bridgeevententity, HashMap map) {
        if ((bridgeevententity instanceof RealmObjectProxy) && !RealmObject.tc(bridgeevententity)) {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy) bridgeevententity;
            if (!(realmobjectproxy.realmGet$proxyState().e == null) && realmobjectproxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                return realmobjectproxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.Z0(BridgeEventEntity.class);
        long l = table.H;
        BridgeEventEntityColumnInfo bridgeevententitycolumninfo = (BridgeEventEntityColumnInfo) realm.m1.c(BridgeEventEntity.class);
        long l1 = bridgeevententitycolumninfo.roomIdIndex;
        String s = bridgeevententity.getRoomId();
        long l2 = s != null ? Table.nativeFindFirstString(l, l1, s) : -1L;
        if (l2 == -1) {
            l2 = OsObject.createRowWithPrimaryKey(table, l1, s);
        }
        map.put(bridgeevententity, l2);
        EventEntity evententity = bridgeevententity.getRoot();
        if (evententity != null) {
            Long long1 = (Long) map.get(evententity);
            if (long1 == null) {
                long1 = EventEntityRealmProxy.insertOrUpdate(realm, evententity, map);
            }
            Table.nativeSetLink(l, bridgeevententitycolumninfo.rootIndex, l2, long1.longValue(), false);
        } else {
            // The row may be an existing one that still holds earlier values, so a null root or
            // null field is written out explicitly here. insert can skip nulls only because its
            // row is always new.
            Table.nativeNullifyLink(l, bridgeevententitycolumninfo.rootIndex, l2);
        }
        String s1 = bridgeevententity.getBridge();
        if (s1 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeIndex, l2, s1, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.bridgeIndex, l2, false);
        }
        String s2 = bridgeevententity.getBridgeBot();
        if (s2 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeBotIndex, l2, s2, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.bridgeBotIndex, l2, false);
        }
        String s3 = bridgeevententity.getNetwork();
        if (s3 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.networkIndex, l2, s3, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.networkIndex, l2, false);
        }
        String s4 = bridgeevententity.getNetworkName();
        if (s4 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.networkNameIndex, l2, s4, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.networkNameIndex, l2, false);
        }
        String s5 = bridgeevententity.getAvatarUrl();
        if (s5 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.avatarUrlIndex, l2, s5, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.avatarUrlIndex, l2, false);
        }
        Number number = bridgeevententity.getSendStatusStart();
        if (number != null) {
            Table.nativeSetLong(l, bridgeevententitycolumninfo.sendStatusStartIndex, l2, number.longValue(), false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.sendStatusStartIndex, l2, false);
        }
        String s6 = bridgeevententity.getDeviceID();
        if (s6 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.deviceIDIndex, l2, s6, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.deviceIDIndex, l2, false);
        }
        String s7 = bridgeevententity.getThreadID();
        if (s7 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.threadIDIndex, l2, s7, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.threadIDIndex, l2, false);
        }
        Number number1 = bridgeevententity.getTimeoutSeconds();
        if (number1 != null) {
            Table.nativeSetLong(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l2, number1.longValue(), false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l2, false);
        }
        return l2;
    }

    /**
     * Table and column keys are fetched once for the whole batch. Objects already in map are
     * skipped, whether they are repeats in the iterator or were reached earlier through a root
     * link.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator iterator, HashMap map) {
        Table table = realm.Z0(BridgeEventEntity.class);
        long l = table.H;
        BridgeEventEntityColumnInfo bridgeevententitycolumninfo = (BridgeEventEntityColumnInfo) realm.m1.c(BridgeEventEntity.class);
        long l1 = bridgeevententitycolumninfo.roomIdIndex;
        do {
            if (!iterator.hasNext()) {
                return;
            }
            BridgeEventEntity bridgeevententity = (BridgeEventEntity) iterator.next();
            if (!map.containsKey(bridgeevententity)) {
                if ((bridgeevententity instanceof RealmObjectProxy) && !RealmObject.tc(bridgeevententity)) {
                    RealmObjectProxy realmobjectproxy = (RealmObjectProxy) bridgeevententity;
                    if (!(realmobjectproxy.realmGet$proxyState().e == null) && realmobjectproxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                        // A managed object from a realm with the same M.c only records its key.
                        // continue jumps back to the hasNext check.
                        map.put(bridgeevententity, realmobjectproxy.realmGet$proxyState().c.getObjectKey());
                        continue;
                    }
                }
                String s = bridgeevententity.getRoomId();
                long l2 = s != null ? Table.nativeFindFirstString(l, l1, s) : -1L;
                if (l2 == -1) {
                    l2 = OsObject.createRowWithPrimaryKey(table, l1, s);
                }
                map.put(bridgeevententity, l2);
                EventEntity evententity = bridgeevententity.getRoot();
                if (evententity != null) {
                    Long long1 = (Long) map.get(evententity);
                    if (long1 == null) {
                        long1 = EventEntityRealmProxy.insertOrUpdate(realm, evententity, map);
                    }
                    Table.nativeSetLink(l, bridgeevententitycolumninfo.rootIndex, l2, long1.longValue(), false);
                } else {
                    Table.nativeNullifyLink(l, bridgeevententitycolumninfo.rootIndex, l2);
                }
                String s1 = bridgeevententity.getBridge();
                if (s1 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeIndex, l2, s1, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.bridgeIndex, l2, false);
                }
                String s2 = bridgeevententity.getBridgeBot();
                if (s2 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeBotIndex, l2, s2, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.bridgeBotIndex, l2, false);
                }
                String s3 = bridgeevententity.getNetwork();
                if (s3 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.networkIndex, l2, s3, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.networkIndex, l2, false);
                }
                String s4 = bridgeevententity.getNetworkName();
                if (s4 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.networkNameIndex, l2, s4, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.networkNameIndex, l2, false);
                }
                String s5 = bridgeevententity.getAvatarUrl();
                if (s5 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.avatarUrlIndex, l2, s5, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.avatarUrlIndex, l2, false);
                }
                Number number = bridgeevententity.getSendStatusStart();
                if (number != null) {
                    Table.nativeSetLong(l, bridgeevententitycolumninfo.sendStatusStartIndex, l2, number.longValue(), false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.sendStatusStartIndex, l2, false);
                }
                String s6 = bridgeevententity.getDeviceID();
                if (s6 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.deviceIDIndex, l2, s6, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.deviceIDIndex, l2, false);
                }
                String s7 = bridgeevententity.getThreadID();
                if (s7 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.threadIDIndex, l2, s7, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.threadIDIndex, l2, false);
                }
                Number number1 = bridgeevententity.getTimeoutSeconds();
                if (number1 != null) {
                    Table.nativeSetLong(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l2, number1.longValue(), false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l2, false);
                }
            }
        } while (true);
    }

    /**
     * Builds an unmanaged copy, with i as the depth of this object in the copy graph and map
     * holding the copies made so far.
     */
    public static BridgeEventEntity createDetachedCopy(BridgeEventEntity bridgeevententity, int i, HashMap map) {
        if (i <= 0x7fffffff && bridgeevententity != null) {
            // A null input gives a null copy.
            RealmObjectProxy.CacheData cachedata = (RealmObjectProxy.CacheData) map.get(bridgeevententity);
            BridgeEventEntity bridgeevententity1;
            if (cachedata == null) {
                bridgeevententity1 = new BridgeEventEntity();
                // The copy is cached before any field is filled, so a root chain that leads back
                // here gets this same copy and the recursion ends.
                map.put(bridgeevententity, new RealmObjectProxy.CacheData<>(i, bridgeevententity1));
            } else {
                // A copy made at this depth or shallower is reused as it stands. A copy first made
                // deeper is refilled from depth i. For example, an object first reached at depth 3
                // and later at depth 1 is filled again and recorded at depth 1.
                if (i >= cachedata.a) {
                    return (BridgeEventEntity) cachedata.b;
                }
                BridgeEventEntity bridgeevententity2 = (BridgeEventEntity) cachedata.b;
                cachedata.a = i;
                bridgeevententity1 = bridgeevententity2;
            }
            Realm realm = (Realm) ((RealmObjectProxy) bridgeevententity).realmGet$proxyState().e;
            bridgeevententity1.setRoomId(bridgeevententity.getRoomId());
            // The linked object is copied one level deeper than this one.
            bridgeevententity1.setRoot(EventEntityRealmProxy.createDetachedCopy(bridgeevententity.getRoot(), i + 1, map));
            bridgeevententity1.setBridge(bridgeevententity.getBridge());
            bridgeevententity1.setBridgeBot(bridgeevententity.getBridgeBot());
            bridgeevententity1.setNetwork(bridgeevententity.getNetwork());
            bridgeevententity1.setNetworkName(bridgeevententity.getNetworkName());
            bridgeevententity1.setAvatarUrl(bridgeevententity.getAvatarUrl());
            bridgeevententity1.setSendStatusStart(bridgeevententity.getSendStatusStart());
            bridgeevententity1.setDeviceID(bridgeevententity.getDeviceID());
            bridgeevententity1.setThreadID(bridgeevententity.getThreadID());
            bridgeevententity1.setTimeoutSeconds(bridgeevententity.getTimeoutSeconds());
            return bridgeevententity1;
        } else {
            return null;
        }
    }

    /**
     * Copies an unmanaged object into realm, or updates the row that has the same roomId when flag
     * is set. map maps source objects to proxies already produced in this call tree, and set is
     * handed to every OsObjectBuilder.
     */
    public static BridgeEventEntity copyOrUpdate(Realm realm, BridgeEventEntityColumnInfo bridgeevententitycolumninfo, BridgeEventEntity bridgeevententity, boolean flag, HashMap map, Set set) {
        if ((bridgeevententity instanceof RealmObjectProxy) && !RealmObject.tc(bridgeevententity)) {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy) bridgeevententity;
            if (realmobjectproxy.realmGet$proxyState().e != null) {
                BaseRealm baserealm = realmobjectproxy.realmGet$proxyState().e;
                // Objects whose realm has a different L are rejected. Ones from a realm with the
                // same M.c are already in place and are returned unchanged.
                if (baserealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baserealm.M.c.equals(realm.M.c)) {
                    return bridgeevententity;
                }
            }
        }
        ThreadLocal threadlocal = BaseRealm.l1;
        BaseRealm.RealmObjectContext realmobjectcontext = (BaseRealm.RealmObjectContext) threadlocal.get();
        RealmObjectProxy cachedproxy = (RealmObjectProxy) map.get(bridgeevententity);
        if (cachedproxy != null) {
            return (BridgeEventEntity) cachedproxy;
        }
        boolean flag1;
        BridgeEventEntityRealmProxy bridgeevententityrealmproxy;
        if (flag) {
            Table table = realm.Z0(BridgeEventEntity.class);
            // With flag set, the row is looked up by roomId. A hit updates that row in place; a
            // miss falls through to the create path below with flag1 false.
            long l = table.j(bridgeevententitycolumninfo.roomIdIndex, bridgeevententity.getRoomId());
            if (l != -1L) {
                // A row with this primary key exists: wrap it and update it below
                try {
                    // The proxy constructor and realm$injectObjectContext read the thread-local
                    // context, so the proxy has to be created between b(...) and a(). a() sits in
                    // finally so the context is cleared even if construction throws.
                    realmobjectcontext.b(realm, table.u(l), bridgeevententitycolumninfo, false, Collections.emptyList());
                    bridgeevententityrealmproxy = new BridgeEventEntityRealmProxy();
                    // The proxy is cached before the root is copied, so a root chain that comes
                    // back to this object reuses it.
                    map.put(bridgeevententity, bridgeevententityrealmproxy);
                } finally {
                    realmobjectcontext.a();
                }
                flag1 = flag;
            } else {
                flag1 = false;
                bridgeevententityrealmproxy = null;
            }
        } else {
            flag1 = flag;
            bridgeevententityrealmproxy = null;
        }
        BridgeEventEntity result;
        if (flag1) {
            Table table = realm.Z0(BridgeEventEntity.class);
            OsObjectBuilder osobjectbuilder = new OsObjectBuilder(table, set);
            osobjectbuilder.L(bridgeevententitycolumninfo.roomIdIndex, bridgeevententity.getRoomId());
            EventEntity evententity = bridgeevententity.getRoot();
            if (evententity == null) {
                osobjectbuilder.q(bridgeevententitycolumninfo.rootIndex);
            } else {
                EventEntity evententity1 = (EventEntity) map.get(evententity);
                if (evententity1 != null) {
                    osobjectbuilder.t(bridgeevententitycolumninfo.rootIndex, evententity1);
                } else {
                    // On the update path the linked object is always copied with update on,
                    // whatever flag was passed.
                    osobjectbuilder.t(bridgeevententitycolumninfo.rootIndex, EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.m1.c(EventEntity.class), evententity, true, map, set));
                }
            }
            osobjectbuilder.L(bridgeevententitycolumninfo.bridgeIndex, bridgeevententity.getBridge());
            osobjectbuilder.L(bridgeevententitycolumninfo.bridgeBotIndex, bridgeevententity.getBridgeBot());
            osobjectbuilder.L(bridgeevententitycolumninfo.networkIndex, bridgeevententity.getNetwork());
            osobjectbuilder.L(bridgeevententitycolumninfo.networkNameIndex, bridgeevententity.getNetworkName());
            osobjectbuilder.L(bridgeevententitycolumninfo.avatarUrlIndex, bridgeevententity.getAvatarUrl());
            osobjectbuilder.o(bridgeevententitycolumninfo.sendStatusStartIndex, bridgeevententity.getSendStatusStart());
            osobjectbuilder.L(bridgeevententitycolumninfo.deviceIDIndex, bridgeevententity.getDeviceID());
            osobjectbuilder.L(bridgeevententitycolumninfo.threadIDIndex, bridgeevententity.getThreadID());
            osobjectbuilder.k(bridgeevententitycolumninfo.timeoutSecondsIndex, bridgeevententity.getTimeoutSeconds());
            // W() finishes the update path. result is the proxy bound to the existing row before
            // the update.
            osobjectbuilder.W();
            result = bridgeevententityrealmproxy;
        } else {
            RealmObjectProxy cachedproxy1 = (RealmObjectProxy) map.get(bridgeevententity);
            if (cachedproxy1 != null) {
                result = (BridgeEventEntity) cachedproxy1;
            } else {
                Table table = realm.Z0(BridgeEventEntity.class);
                OsObjectBuilder osobjectbuilder = new OsObjectBuilder(table, set);
                osobjectbuilder.L(bridgeevententitycolumninfo.roomIdIndex, bridgeevententity.getRoomId());
                osobjectbuilder.L(bridgeevententitycolumninfo.bridgeIndex, bridgeevententity.getBridge());
                osobjectbuilder.L(bridgeevententitycolumninfo.bridgeBotIndex, bridgeevententity.getBridgeBot());
                osobjectbuilder.L(bridgeevententitycolumninfo.networkIndex, bridgeevententity.getNetwork());
                osobjectbuilder.L(bridgeevententitycolumninfo.networkNameIndex, bridgeevententity.getNetworkName());
                osobjectbuilder.L(bridgeevententitycolumninfo.avatarUrlIndex, bridgeevententity.getAvatarUrl());
                osobjectbuilder.o(bridgeevententitycolumninfo.sendStatusStartIndex, bridgeevententity.getSendStatusStart());
                osobjectbuilder.L(bridgeevententitycolumninfo.deviceIDIndex, bridgeevententity.getDeviceID());
                osobjectbuilder.L(bridgeevententitycolumninfo.threadIDIndex, bridgeevententity.getThreadID());
                osobjectbuilder.k(bridgeevententitycolumninfo.timeoutSecondsIndex, bridgeevententity.getTimeoutSeconds());
                // R() creates the row and returns it. The new proxy is bound to that row through
                // the same thread-local context and cleared right after.
                UncheckedRow row = osobjectbuilder.R();
                BaseRealm.RealmObjectContext realmobjectcontext1 = (BaseRealm.RealmObjectContext) threadlocal.get();
                realmobjectcontext1.b(realm, row, realm.m1.c(BridgeEventEntity.class), false, Collections.emptyList());
                BridgeEventEntityRealmProxy newproxy = new BridgeEventEntityRealmProxy();
                result = newproxy;
                realmobjectcontext1.a();
                // root is left out of the builder and set only after the row exists and the map
                // holds the new proxy. A cycle through root then resolves to this proxy instead of
                // creating a second row.
                map.put(bridgeevententity, result);
                EventEntity evententity2 = bridgeevententity.getRoot();
                if (evententity2 == null) {
                    newproxy.setRoot(null);
                } else {
                    EventEntity evententity3 = (EventEntity) map.get(evententity2);
                    if (evententity3 != null) {
                        newproxy.setRoot(evententity3);
                    } else {
                        // On the create path the linked object is copied with the caller's flag.
                        newproxy.setRoot(EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.m1.c(EventEntity.class), evententity2, flag, map, set));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> otherClass = obj.getClass();
            // Only the exact proxy class is accepted, so a plain BridgeEventEntity never equals a
            // proxy.
            if (BridgeEventEntityRealmProxy.class == otherClass) {
                BridgeEventEntityRealmProxy other = (BridgeEventEntityRealmProxy) obj;
                BaseRealm baserealm = proxyState.e;
                BaseRealm otherrealm = other.proxyState.e;
                String s = baserealm.M.c;
                String s1 = otherrealm.M.c;
                if (s != null ? !s.equals(s1) : s1 != null) {
                    return false;
                }
                // Two proxies for the same row are equal only if the realms match on M.c, R() and
                // version ID, and the rows match on table name and object key. The same row read
                // at two versions is therefore not equal.
                if (baserealm.R() != otherrealm.R()) {
                    return false;
                }
                if (!baserealm.X.getVersionID().equals(otherrealm.X.getVersionID())) {
                    return false;
                }
                // Tables are compared by the name s() returns.
                String s2 = proxyState.c.getTable().s();
                String s3 = other.proxyState.c.getTable().s();
                if (s2 != null ? !s2.equals(s3) : s3 != null) {
                    return false;
                }
                return proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        String s = proxyState.e.M.c;
        String s1 = proxyState.c.getTable().s();
        long l = this.proxyState.c.getObjectKey();
        // Only M.c, the table name and the key go into the hash. These are a subset of what equals
        // compares, so equal proxies always hash alike. The key is folded as high ^ low. With null
        // names and key 5 this gives (527*31)*31 + 5 = 506452. A key of 2^32 + 1 folds to 1 ^
        // (2^32 + 1) = 2^32, whose low 32 bits are 0.
        return ((527 + (s != null ? s.hashCode() : 0)) * 31 + (s1 != null ? s1.hashCode() : 0)) * 31
                + (int) (l >>> 32 ^ l);
    }

    @Override
    public final String toString() {
        // Checked before any getter runs, because every getter reads the row.
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        StringBuilder stringbuilder = new StringBuilder("BridgeEventEntity = proxy[").append("{roomId:");
        stringbuilder.append(getRoomId());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{root:");
        // The linked object is shown only by its class name, so printing never recurses into root.
        StringBuilderUtils.appendAll(stringbuilder,
                getRoot() == null ? "null" : "EventEntity",
                "}", ",", "{bridge:");
        StringBuilderUtils.appendAll(stringbuilder,
                getBridge() == null ? "null" : getBridge(),
                "}", ",", "{bridgeBot:");
        StringBuilderUtils.appendAll(stringbuilder,
                getBridgeBot() == null ? "null" : getBridgeBot(),
                "}", ",", "{network:");
        StringBuilderUtils.appendAll(stringbuilder,
                getNetwork() == null ? "null" : getNetwork(),
                "}", ",", "{networkName:");
        StringBuilderUtils.appendAll(stringbuilder,
                getNetworkName() == null ? "null" : getNetworkName(),
                "}", ",", "{avatarUrl:");
        StringBuilderUtils.appendAll(stringbuilder,
                getAvatarUrl() == null ? "null" : getAvatarUrl(),
                "}", ",", "{sendStatusStart:");
        MatrixUtils.appendValue(stringbuilder,
                getSendStatusStart() != null ? getSendStatusStart() : "null",
                "}", ",", "{deviceID:");
        StringBuilderUtils.appendAll(stringbuilder,
                getDeviceID() == null ? "null" : getDeviceID(),
                "}", ",", "{threadID:");
        StringBuilderUtils.appendAll(stringbuilder,
                getThreadID() == null ? "null" : getThreadID(),
                "}", ",", "{timeoutSeconds:");
        stringbuilder.append(getTimeoutSeconds() != null ? (Object) getTimeoutSeconds() : "null");
        stringbuilder.append("}");
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
