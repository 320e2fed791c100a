/*
 * Binds SessionParamsEntity to one Realm row. a_2 looks up the six column keys in the schema, and
 * the static block declares that schema. The getters and setters read or write the row held in
 * proxyState through those keys. realm$injectObjectContext must run before any accessor, because
 * it sets columnInfo and proxyState from the thread's object context. vc copies an entity that is
 * not live in the given Realm into the table, finds or creates the row by session id, and records
 * the row key in the caller's map.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.exceptions.RealmException;
import org.gallarel.android.sdk.internal.auth.db.SessionParamsEntity;

import java.util.Map;

/**
 * The managed SessionParamsEntity (the auth Realm's proxy, named as AuthRealmModuleMediator calls it): its
 * accessors read and write the row it is bound to. The session id is the primary key.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class x2_2 extends SessionParamsEntity implements RealmObjectProxy {

    /** Column keys: e sessionId, f userId, g credentialsJson, h homeServerUrl, i isTokenValid, j loginType. */
    public static final class a_2 extends ColumnInfo {
        /**
         * Keys of the six columns. The first constructor fills them from the live schema and the
         * second copies them from another a_2. Accessors pass them to the row.
         */
        public long e, f, g, h, i, j;

        public a_2(OsSchemaInfo schemaInfo) {
            // 6 is the column count, the same number of properties the static block declares.
            super(6);
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("SessionParamsEntity");
            e = addColumnDetails("sessionId", "sessionId", info);
            f = addColumnDetails("userId", "userId", info);
            g = addColumnDetails("credentialsJson", "credentialsJson", info);
            h = addColumnDetails("homeServerUrl", "homeServerUrl", info);
            i = addColumnDetails("isTokenValid", "isTokenValid", info);
            j = addColumnDetails("loginType", "loginType", info);
        }

        /**
         * Used by copy(boolean): super sets mutability, then the six keys are copied into this
         * instance.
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
        }
    }

    // Built once when the class loads, by the block below.
    public static final OsObjectSchemaInfo i;

    static {
        // The 6 and 0 are the counts of persisted and computed properties. In each property, the
        // fourth argument marks the primary key (sessionId only) and the sixth marks it as
        // required. loginType is the one optional column, which matches the required flags the
        // setters pass.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SessionParamsEntity", false, 6, 0);
        builder.addPersistedProperty("", "sessionId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "credentialsJson", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "homeServerUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "isTokenValid", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "loginType", RealmFieldType.STRING, false, false, false);
        i = builder.build();
    }

    private a_2 columnInfo;
    private ProxyState<SessionParamsEntity> proxyState;

    public x2_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs once, so a second call keeps the existing state.
        if (proxyState != null) {
            return;
        }
        // The thread's current context describes the object being made: its column keys, Realm,
        // row, and the default-value and excluded-field settings.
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

    /** Writes the object into the row with its session id (made when missing) and returns the row's key. */
    public static long vc(Realm realm, SessionParamsEntity entity, Map cache) {
        // A live managed object of the same Realm file already has a row, so its key is returned
        // and nothing is written. Frozen objects and objects of another Realm fall through and are
        // copied.
        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
            ProxyState<?> state = ((RealmObjectProxy) entity).realmGet$proxyState();
            if (state.getRealm$realm() != null && state.getRealm$realm().getPath().equals(realm.getPath())) {
                return state.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SessionParamsEntity.class);
        long ptr = table.getNativePtr();
        a_2 columns = (a_2) realm.getSchema().getColumnInfo(SessionParamsEntity.class);
        String sessionId = entity.j();
        // -1 means no row has that id. A null session id skips the lookup and goes straight to row
        // creation.
        long key = sessionId != null ? Table.nativeFindFirstString(ptr, columns.e, sessionId) : -1L;
        if (key == -1L) {
            key = OsObject.createRowWithPrimaryKey(table, columns.e, sessionId);
        }
        // Recorded before the fields are written, so the caller's map links this entity to its row
        // key.
        cache.put(entity, key);
        // Fields are written to an existing row too, so calling vc twice with session id "a"
        // updates one row rather than adding a second.
        setOrNull(ptr, columns.f, key, entity.f());
        setOrNull(ptr, columns.g, key, entity.r8());
        setOrNull(ptr, columns.h, key, entity.S0());
        Table.nativeSetBoolean(ptr, columns.i, key, entity.d5(), false);
        setOrNull(ptr, columns.j, key, entity.g2());
        return key;
    }

    static void setOrNull(long ptr, long column, long key, String value) {
        if (value != null) {
            Table.nativeSetString(ptr, column, key, value, false);
        } else {
            Table.nativeSetNull(ptr, column, key, false);
        }
    }

    private String string(long column) {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(column);
    }

    private void setString(long column, String value, String field, boolean required) {
        // While the object is under construction, writes count as defaults. They are ignored
        // unless the context accepts defaults, and are then written with the default flag set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(column, row.getObjectKey(), value, true);
                return;
            }
            if (required) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + field + "' to null.");
            }
            row.getTable().setNull(column, row.getObjectKey(), true);
            return;
        }
        // A closed Realm, or one used from the wrong thread, fails here before any write.
        proxyState.getRealm$realm().checkIfValid();
        if (value != null) {
            proxyState.getRow$realm().setString(column, value);
        } else if (required) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + field + "' to null.");
        } else {
            proxyState.getRow$realm().setNull(column);
        }
    }

    @Override
    public String j() {
        return string(columnInfo.e);
    }

    @Override
    public void k(String value) {
        // The key can only be given while the row is built, and at that point the row already
        // holds it, so the call is ignored. Later changes always throw.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'sessionId' cannot be changed after object was created.");
    }

    @Override
    public String f() {
        return string(columnInfo.f);
    }

    @Override
    public void e(String value) {
        setString(columnInfo.f, value, "userId", true);
    }

    @Override
    public String r8() {
        return string(columnInfo.g);
    }

    @Override
    public void a3(String value) {
        setString(columnInfo.g, value, "credentialsJson", true);
    }

    @Override
    public String S0() {
        return string(columnInfo.h);
    }

    @Override
    public void H0(String value) {
        setString(columnInfo.h, value, "homeServerUrl", true);
    }

    @Override
    public boolean d5() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.i);
    }

    @Override
    public void Y0(boolean value) {
        // Same default rule as setString, with no null case, since a boolean cannot be null.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.i, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.i, value);
    }

    @Override
    public String g2() {
        return string(columnInfo.j);
    }

    @Override
    public void m4(String value) {
        setString(columnInfo.j, value, "loginType", false);
    }
}
