/*
 * Binds a PendingSessionEntity to one row of its table: the getters and setters read and write
 * that row by column key, and vc writes an object as a brand-new row through native table calls.
 * Like the other proxy, it takes its Realm, row and column keys from the thread's object context
 * in realm$injectObjectContext, and the constructor needs that done first. The string setters
 * share one helper that rejects null for required columns and handles writes made while the object
 * is under construction. The int and boolean setters follow the same construction rule.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import org.gallarel.android.sdk.internal.auth.db.PendingSessionEntity;

import java.util.Map;

/**
 * The managed PendingSessionEntity (the auth Realm's proxy, named as AuthRealmModuleMediator calls it): its
 * accessors read and write the row it is bound to. It has no primary key.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class v2_2 extends PendingSessionEntity implements RealmObjectProxy {

    /**
     * Column keys: e homeServerUrl, f clientSecret, g sendAttempt, h resetPasswordDataJson, i currentSession,
     * j isRegistrationStarted, k currentThreePidDataJson.
     */
    public static final class a_2 extends ColumnInfo {
        public long e, f, g, h, i, j, k;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven addColumnDetails calls below.
            super(7);
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("PendingSessionEntity");
            e = addColumnDetails("homeServerUrl", "homeServerUrl", info);
            f = addColumnDetails("clientSecret", "clientSecret", info);
            g = addColumnDetails("sendAttempt", "sendAttempt", info);
            h = addColumnDetails("resetPasswordDataJson", "resetPasswordDataJson", info);
            i = addColumnDetails("currentSession", "currentSession", info);
            j = addColumnDetails("isRegistrationStarted", "isRegistrationStarted", info);
            k = addColumnDetails("currentThreePidDataJson", "currentThreePidDataJson", info);
        }

        /**
         * Fills all seven keys from src, which must be an a_2 or the casts in copy throw.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            a_2 src = (a_2) rawSrc;
            a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }

    // The schema this class expects for the PendingSessionEntity table, built once at class load.
    public static final OsObjectSchemaInfo j;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PendingSessionEntity", false, 7, 0);
        // The last flag marks required columns: homeServerUrl, clientSecret, sendAttempt and
        // isRegistrationStarted must hold a value, and the other three strings may be null. No
        // property is a primary key, which is why vc cannot look a row up.
        builder.addPersistedProperty("", "homeServerUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "clientSecret", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "sendAttempt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "resetPasswordDataJson", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "currentSession", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isRegistrationStarted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "currentThreePidDataJson", RealmFieldType.STRING, false, false, false);
        j = builder.build();
    }

    // Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
    // them.
    private a_2 columnInfo;
    private ProxyState<PendingSessionEntity> proxyState;

    public v2_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (a_2) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /** Writes the object as a new row (the entity has no key to find one by) and returns the row's key. */
    public static long vc(Realm realm, PendingSessionEntity entity, Map cache) {
        // A managed, unfrozen object already in this Realm is not written again; its own row key
        // is returned.
        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
            ProxyState<?> state = ((RealmObjectProxy) entity).realmGet$proxyState();
            if (state.getRealm$realm() != null && state.getRealm$realm().getPath().equals(realm.getPath())) {
                return state.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PendingSessionEntity.class);
        long ptr = table.getNativePtr();
        a_2 columns = (a_2) realm.getSchema().getColumnInfo(PendingSessionEntity.class);
        // With no primary key every call makes a new row, so passing one unmanaged object twice
        // stores two rows unless the caller checks cache first.
        long key = OsObject.createRow(table);
        // The key is recorded before the columns are filled.
        cache.put(entity, key);
        x2_2.setOrNull(ptr, columns.e, key, entity.S0());
        x2_2.setOrNull(ptr, columns.f, key, entity.A());
        // The int and boolean columns are required, so they are written unconditionally, with no
        // null case.
        Table.nativeSetLong(ptr, columns.g, key, entity.K(), false);
        x2_2.setOrNull(ptr, columns.h, key, entity.u9());
        x2_2.setOrNull(ptr, columns.i, key, entity.Pb());
        Table.nativeSetBoolean(ptr, columns.j, key, entity.W5(), false);
        x2_2.setOrNull(ptr, columns.k, key, entity.R8());
        return key;
    }

    // Every getter and every setter call made after construction goes through here, so each access
    // checks the Realm first.
    private Row row() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm();
    }

    // Null is refused for required columns before the construction state is examined, so the rule
    // also holds during construction. During construction a write happens only if defaults are
    // accepted and is marked as a default (true flag). Afterwards a null clears the column and any
    // other value overwrites it.
    private void setString(long column, String value, String field, boolean required) {
        if (value == null && required) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + field + "' to null.");
        }
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value != null) {
                    row.getTable().setString(column, row.getObjectKey(), value, true);
                } else {
                    row.getTable().setNull(column, row.getObjectKey(), true);
                }
            }
        } else if (value != null) {
            row().setString(column, value);
        } else {
            row().setNull(column);
        }
    }

    @Override
    public String S0() {
        return row().getString(columnInfo.e);
    }

    @Override
    public void H0(String value) {
        setString(columnInfo.e, value, "homeServerUrl", true);
    }

    @Override
    public String A() {
        return row().getString(columnInfo.f);
    }

    @Override
    public void O(String value) {
        setString(columnInfo.f, value, "clientSecret", true);
    }

    // The column holds a 64-bit integer, and the cast keeps only its low 32 bits.
    @Override
    public int K() {
        return (int) row().getLong(columnInfo.g);
    }

    // Same construction rule as setString: ignored during construction unless defaults are
    // accepted, and written as a default when they are.
    @Override
    public void S(int value) {
        if (!proxyState.isUnderConstruction()) {
            row().setLong(columnInfo.g, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.g, row.getObjectKey(), value, true);
        }
    }

    @Override
    public String u9() {
        return row().getString(columnInfo.h);
    }

    // An optional column, so null clears it rather than throwing.
    @Override
    public void a7(String value) {
        setString(columnInfo.h, value, "resetPasswordDataJson", false);
    }

    @Override
    public String Pb() {
        return row().getString(columnInfo.i);
    }

    @Override
    public void g4(String value) {
        setString(columnInfo.i, value, "currentSession", false);
    }

    @Override
    public boolean W5() {
        return row().getBoolean(columnInfo.j);
    }

    // Follows the same construction rule as the int setter, for the boolean column.
    @Override
    public void A4(boolean value) {
        if (!proxyState.isUnderConstruction()) {
            row().setBoolean(columnInfo.j, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.j, row.getObjectKey(), value, true);
        }
    }

    @Override
    public String R8() {
        return row().getString(columnInfo.k);
    }

    @Override
    public void c7(String value) {
        setString(columnInfo.k, value, "currentThreePidDataJson", false);
    }
}
