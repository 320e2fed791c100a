/*
 * Maps the OutgoingKeyRequestEntity model onto a Realm table. The static block declares nine
 * columns: eight string or integer columns and one list that links to KeyRequestReplyEntity rows.
 * OutgoingKeyRequestEntityColumnInfo resolves each property name to the column index that the
 * accessors use. Once realm$injectObjectContext fills proxyState and columnInfo from the shared
 * BaseRealm context, every getter and setter reads or writes the Row held in proxyState.c at those
 * indexes, and null maps to a null cell. The static insert copies a plain object into a new row,
 * sharing an object-to-key cache with KeyRequestReplyEntityRealmProxy.insert for the linked
 * replies, while equals and hashCode compare row identity rather than field values.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import model.KeyRequestReplyEntity;
import model.OutgoingKeyRequestEntity;
import realmcore.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import realmcore.Row;

import java.util.HashMap;

public final class OutgoingKeyRequestEntityRealmProxy extends OutgoingKeyRequestEntity implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by every instance; holds the nine column
     * descriptions in the order they are declared below.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The 9 here matches the column declarations that follow: eight through c and the replies
        // list through b. Keep it in step with them and with the 9 in
        // OutgoingKeyRequestEntityColumnInfo when a property is added or removed.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2(9, 0, "OutgoingKeyRequestEntity", false);
        RealmFieldType stringType = RealmFieldType.STRING;
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Of the three flags after the type, only the middle one varies. It is true for requestId,
        // roomId, megolmSessionId and requestStateStr, and false for the other four scalar
        // columns.
        builder.c("requestId", stringType, false, true, false);
        builder.c("requestedIndex", integerType, false, false, false);
        builder.c("recipientsData", stringType, false, false, false);
        builder.c("requestedInfoStr", stringType, false, false, false);
        builder.c("creationTimeStamp", integerType, false, false, false);
        builder.c("roomId", stringType, false, true, false);
        builder.c("megolmSessionId", stringType, false, true, false);
        // The only non-scalar column: its elements are linked rows of the KeyRequestReplyEntity
        // table rather than stored values, which is why its getter and setter go through an OsList
        // and object keys.
        builder.b("replies", RealmFieldType.LIST, "KeyRequestReplyEntity");
        builder.c("requestStateStr", stringType, false, true, false);
        schemaInfo = builder.e();
    }

    @Override
    public String getRequestId() {
        // Every accessor makes this call on proxyState.e before touching the row; keep it first in
        // any new accessor so that accessor behaves like the existing ones.
        proxyState.e.f();
        // Returns the cell as stored, so a null cell yields null with no default substituted.
        return proxyState.c.getString(columnInfo.requestIdIndex);
    }

    @Override
    public void setRequestId(String value) {
        ProxyState<OutgoingKeyRequestEntity> state = this.proxyState;
        // while the object is still being constructed, values go straight into the table
        if (state.b) {
            // When proxyState.f is false the value is dropped without error, and the cell keeps
            // whatever it held before.
            if (!state.f) {
                return;
            }
            Row row = state.c;
            // Null is written as a null cell through H instead of being passed on to I.
            if (value == null) {
                row.getTable().H(columnInfo.requestIdIndex, row.getObjectKey());
                return;
            }
            row.getTable().I(columnInfo.requestIdIndex, row.getObjectKey(), value);
            return;
        }
        // Outside the state.b branch, the same preliminary call the getters make runs before the
        // Row itself is written.
        state.e.f();
        if (value == null) {
            proxyState.c.setNull(columnInfo.requestIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.requestIdIndex, value);
    }


    @Override
    public Integer getRequestedIndex() {
        proxyState.e.f();
        // The null test must come before getLong, since a null cell has no long value to read.
        if (proxyState.c.isNull(columnInfo.requestedIndexIndex)) return null;
        // The cast keeps only the low 32 bits of the stored long; for example, a stored 4294967298
        // reads back as 2.
        return (int) proxyState.c.getLong(columnInfo.requestedIndexIndex);
    }

    @Override
    public void setRequestedIndex(Integer value) {
        ProxyState<OutgoingKeyRequestEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().H(columnInfo.requestedIndexIndex, row.getObjectKey());
                return;
            }
            row.getTable().G(columnInfo.requestedIndexIndex, row.getObjectKey(), value.intValue());
            return;
        }
        state.e.f();
        if (value == null) {
            proxyState.c.setNull(columnInfo.requestedIndexIndex);
            return;
        }
        // The int is widened to long for storage, so any value set here round-trips exactly
        // through getRequestedIndex.
        proxyState.c.setLong(columnInfo.requestedIndexIndex, value.intValue());
    }


    @Override
    public String getRecipientsData() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.recipientsDataIndex);
    }

    @Override
    public void setRecipientsData(String value) {
        ProxyState<OutgoingKeyRequestEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().H(columnInfo.recipientsDataIndex, row.getObjectKey());
                return;
            }
            row.getTable().I(columnInfo.recipientsDataIndex, row.getObjectKey(), value);
            return;
        }
        state.e.f();
        if (value == null) {
            proxyState.c.setNull(columnInfo.recipientsDataIndex);
            return;
        }
        proxyState.c.setString(columnInfo.recipientsDataIndex, value);
    }


    @Override
    public String getRequestedInfoStr() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.requestedInfoStrIndex);
    }

    @Override
    public void setRequestedInfoStr(String value) {
        ProxyState<OutgoingKeyRequestEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().H(columnInfo.requestedInfoStrIndex, row.getObjectKey());
                return;
            }
            row.getTable().I(columnInfo.requestedInfoStrIndex, row.getObjectKey(), value);
            return;
        }
        state.e.f();
        if (value == null) {
            proxyState.c.setNull(columnInfo.requestedInfoStrIndex);
            return;
        }
        proxyState.c.setString(columnInfo.requestedInfoStrIndex, value);
    }


    @Override
    public Long getCreationTimeStamp() {
        proxyState.e.f();
        if (proxyState.c.isNull(columnInfo.creationTimeStampIndex)) return null;
        // Unlike getRequestedIndex there is no narrowing here: the full 64-bit value comes back.
        return (long) proxyState.c.getLong(columnInfo.creationTimeStampIndex);
    }

    @Override
    public void setCreationTimeStamp(Long value) {
        ProxyState<OutgoingKeyRequestEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().H(columnInfo.creationTimeStampIndex, row.getObjectKey());
                return;
            }
            // The Long is unboxed only after the null case has returned above, so unboxing cannot
            // throw here.
            row.getTable().G(columnInfo.creationTimeStampIndex, row.getObjectKey(), value);
            return;
        }
        state.e.f();
        if (value == null) {
            proxyState.c.setNull(columnInfo.creationTimeStampIndex);
            return;
        }
        proxyState.c.setLong(columnInfo.creationTimeStampIndex, value);
    }


    @Override
    public String getRoomId() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.roomIdIndex);
    }

    @Override
    public void setRoomId(String value) {
        ProxyState<OutgoingKeyRequestEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().H(columnInfo.roomIdIndex, row.getObjectKey());
                return;
            }
            row.getTable().I(columnInfo.roomIdIndex, row.getObjectKey(), value);
            return;
        }
        state.e.f();
        if (value == null) {
            proxyState.c.setNull(columnInfo.roomIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.roomIdIndex, value);
    }


    @Override
    public String getMegolmSessionId() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.megolmSessionIdIndex);
    }

    @Override
    public void setMegolmSessionId(String value) {
        ProxyState<OutgoingKeyRequestEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().H(columnInfo.megolmSessionIdIndex, row.getObjectKey());
                return;
            }
            row.getTable().I(columnInfo.megolmSessionIdIndex, row.getObjectKey(), value);
            return;
        }
        state.e.f();
        if (value == null) {
            proxyState.c.setNull(columnInfo.megolmSessionIdIndex);
            return;
        }
        proxyState.c.setString(columnInfo.megolmSessionIdIndex, value);
    }


    @Override
    public RealmList<KeyRequestReplyEntity> getReplies() {
        proxyState.e.f();
        // use the cached value if available
        if (repliesRealmList != null) {
            return repliesRealmList;
        } else {
            // Runs on the first call only. It wraps the row's list column in a RealmList bound to
            // proxyState.e and stores it in repliesRealmList, so every later call returns that
            // same instance.
            OsList osList = proxyState.c.getModelList(columnInfo.repliesIndex);
            repliesRealmList = new RealmList<KeyRequestReplyEntity>(proxyState.e, osList, KeyRequestReplyEntity.class);
            return repliesRealmList;
        }
    }

    @Override
    public void setReplies(RealmList<KeyRequestReplyEntity> value) {
        // Unlike the scalar setters, this branch does not return after preparing value; it falls
        // through to the same list write used when proxyState.b is false.
        if (proxyState.b) {
            // Returns without writing when proxyState.f is false or when the set in proxyState.g
            // contains "replies".
            if (!proxyState.f || proxyState.g.contains("replies")) {
                return;
            }
            // unmanaged items are copied into the realm first
            if (value != null && !value.O()) {
                final Realm realm = (Realm) proxyState.e;
                final RealmList<KeyRequestReplyEntity> original = value;
                value = new RealmList<KeyRequestReplyEntity>();
                // Builds a new RealmList instead of changing the caller's list. Null items and
                // items that already implement RealmObjectProxy are kept as they are, and every
                // other item is replaced by the result of realm.h0, with the original order
                // preserved.
                for (KeyRequestReplyEntity item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.h0(item));
                    }
                }
            }
        }

        proxyState.e.f();
        // Fetched afresh on each call; the cached repliesRealmList is neither read nor updated
        // here.
        OsList modelList = proxyState.c.getModelList(columnInfo.repliesIndex);
        // Compares value.size() with modelList.b0(); a null value always takes the else branch.
        if (value != null && value.size() == modelList.b0()) {
            // lists of equal length are updated element by element
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyRequestReplyEntity linkedObject = value.get(i);
                // proxyState.a runs on each element before its key is read. The cast then requires
                // the element to be a RealmObjectProxy, which the copy step above arranges for
                // non-null items on the proxyState.b path.
                proxyState.a(linkedObject);
                modelList.Y(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        } else {
            // M runs on the list before anything else in this branch. A null value then returns
            // with no keys added, and an empty value runs the loop zero times.
            modelList.M();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                KeyRequestReplyEntity linkedObject = value.get(i);
                proxyState.a(linkedObject);
                modelList.l(((RealmObjectProxy) linkedObject).realmGet$proxyState().c.getObjectKey());
            }
        }
    }


    @Override
    public String getRequestStateStr() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.requestStateStrIndex);
    }

    @Override
    public void setRequestStateStr(String value) {
        ProxyState<OutgoingKeyRequestEntity> state = this.proxyState;
        if (state.b) {
            if (!state.f) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().H(columnInfo.requestStateStrIndex, row.getObjectKey());
                return;
            }
            row.getTable().I(columnInfo.requestStateStrIndex, row.getObjectKey(), value);
            return;
        }
        state.e.f();
        if (value == null) {
            proxyState.c.setNull(columnInfo.requestStateStrIndex);
            return;
        }
        proxyState.c.setString(columnInfo.requestStateStrIndex, value);
    }




    /**
     * Set by realm$injectObjectContext from the shared context; its index fields are what every
     * accessor passes to the Row.
     */
    public OutgoingKeyRequestEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; that method returns early once this is set, so it
     * is filled only once per instance.
     */
    public ProxyState<OutgoingKeyRequestEntity> proxyState;
    /**
     * Cache for getReplies: null until the first call, and setReplies never assigns it.
     */
    public RealmList<KeyRequestReplyEntity> repliesRealmList;

    public OutgoingKeyRequestEntityRealmProxy() {
        proxyState.c();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Copies the context fields in a fixed mapping: c becomes columnInfo, a becomes
        // proxyState.e, b the Row in proxyState.c, d becomes proxyState.f and e becomes
        // proxyState.g. The last two are the flag and set that the setters check.
        final BaseRealm.b context = (BaseRealm.b) BaseRealm.l1.get();
        this.columnInfo = (OutgoingKeyRequestEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<OutgoingKeyRequestEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Exposes proxyState so code such as setReplies and insert here can read the object key of a
     * linked object through it.
     */
    @Override
    @SuppressWarnings("all")
    public ProxyState<?> realmGet$proxyState() { return proxyState; }




    /**
     * Copies object into a new row of the realm's OutgoingKeyRequestEntity table and returns the
     * new object key. The exception is an object that is already a proxy of the same realm: its
     * existing key is returned and nothing is written.
     */
    public static long insert(Realm realm, OutgoingKeyRequestEntity object, HashMap cache) {
        // The shortcut needs three things: object is a proxy, RealmObject.tc(object) is false, and
        // its proxyState.e has the same M.c string as realm. A proxy from another realm falls
        // through and is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().e != null && objectProxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                return objectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.Z0(OutgoingKeyRequestEntity.class);
        long tableNativePtr = table.H;
        OutgoingKeyRequestEntityColumnInfo columnInfo = (OutgoingKeyRequestEntityColumnInfo) realm.m1.c(OutgoingKeyRequestEntity.class);
        long objectKey = OsObject.createRow(table);
        // The key enters cache before any field or reply is written, so lookups made with this
        // same cache during the nested inserts already find this object.
        cache.put(object, objectKey);
        String realmGet$requestId = object.getRequestId();
        // Every scalar column is written the same way: a non-null value is set and null is stored
        // as a null cell, so each column of the new row gets an explicit write.
        if (realmGet$requestId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestIdIndex, objectKey, realmGet$requestId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestIdIndex, objectKey, false);
        }
        Integer realmGet$requestedIndex = object.getRequestedIndex();
        if (realmGet$requestedIndex != null) {
            // The Integer is widened to long for storage.
            Table.nativeSetLong(tableNativePtr, columnInfo.requestedIndexIndex, objectKey, realmGet$requestedIndex.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestedIndexIndex, objectKey, false);
        }
        String realmGet$recipientsData = object.getRecipientsData();
        if (realmGet$recipientsData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipientsDataIndex, objectKey, realmGet$recipientsData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipientsDataIndex, objectKey, false);
        }
        String realmGet$requestedInfoStr = object.getRequestedInfoStr();
        if (realmGet$requestedInfoStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestedInfoStrIndex, objectKey, realmGet$requestedInfoStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestedInfoStrIndex, objectKey, false);
        }
        Long realmGet$creationTimeStamp = object.getCreationTimeStamp();
        if (realmGet$creationTimeStamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeStampIndex, objectKey, realmGet$creationTimeStamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationTimeStampIndex, objectKey, false);
        }
        String realmGet$roomId = object.getRoomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, objectKey, realmGet$roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, objectKey, false);
        }
        String realmGet$megolmSessionId = object.getMegolmSessionId();
        if (realmGet$megolmSessionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.megolmSessionIdIndex, objectKey, realmGet$megolmSessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.megolmSessionIdIndex, objectKey, false);
        }

        // The replies list uses the same equal-size and rebuild branches as setReplies. The
        // difference is where keys come from: cache or KeyRequestReplyEntityRealmProxy.insert,
        // instead of a proxy's own state.
        OsList repliesOsList = new OsList(table.u(objectKey), columnInfo.repliesIndex);
        RealmList<KeyRequestReplyEntity> replies = object.getReplies();
        if (replies != null && replies.size() == repliesOsList.b0()) {
            int replycachesize = replies.size();
            for (int i = 0; i < replycachesize; i++) {
                KeyRequestReplyEntity repliesItem = replies.get(i);
                // A reply already in cache is linked to its existing row instead of being inserted
                // again.
                Long cacheItemIndexrepliesItem = (Long) cache.get(repliesItem);
                if (cacheItemIndexrepliesItem == null) {
                    cacheItemIndexrepliesItem = KeyRequestReplyEntityRealmProxy.insert(realm, repliesItem, cache);
                }
                repliesOsList.Y(i, cacheItemIndexrepliesItem);
            }
        } else {
            repliesOsList.M();
            if (replies != null) {
                for (KeyRequestReplyEntity repliesItem : replies) {
                    Long cacheItemIndexrepliesItem = (Long) cache.get(repliesItem);
                    if (cacheItemIndexrepliesItem == null) {
                        cacheItemIndexrepliesItem = KeyRequestReplyEntityRealmProxy.insert(realm, repliesItem, cache);
                    }
                    repliesOsList.l(cacheItemIndexrepliesItem);
                }
            }
        }

        String realmGet$requestStateStr = object.getRequestStateStr();
        if (realmGet$requestStateStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestStateStrIndex, objectKey, realmGet$requestStateStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestStateStrIndex, objectKey, false);
        }
        // The key of the row just created, the same value stored in cache for object.
        return objectKey;
    }

    @Override
    public String toString() {
        // When RealmObject.uc(this) is false the result is "Invalid object" and no getter runs.
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        // Output looks like OutgoingKeyRequestEntity =
        // proxy[{requestId:abc},{requestedIndex:2},...,{requestStateStr:null}].
        StringBuilder stringBuilder = new StringBuilder("OutgoingKeyRequestEntity = proxy[");
        stringBuilder.append("{requestId:");
        stringBuilder.append(getRequestId() != null ? getRequestId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestedIndex:");
        // Each non-null value is read twice, once for the test and once to append; a null value
        // appends the text null.
        stringBuilder.append(getRequestedIndex() != null ? getRequestedIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipientsData:");
        stringBuilder.append(getRecipientsData() != null ? getRecipientsData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestedInfoStr:");
        stringBuilder.append(getRequestedInfoStr() != null ? getRequestedInfoStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationTimeStamp:");
        stringBuilder.append(getCreationTimeStamp() != null ? getCreationTimeStamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        stringBuilder.append(getRoomId() != null ? getRoomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{megolmSessionId:");
        stringBuilder.append(getMegolmSessionId() != null ? getMegolmSessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replies:");
        // The list is shown only by its size, as in {replies:RealmList<KeyRequestReplyEntity>[3]}.
        // This getReplies call also fills repliesRealmList if it was still null.
        stringBuilder.append("RealmList<KeyRequestReplyEntity>[").append(getReplies().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestStateStr:");
        stringBuilder.append(getRequestStateStr() != null ? getRequestStateStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash covers identity, not content: the realm string, table name and object key,
        // combined with the 17 and 31 multipliers. The 64-bit key is folded into an int by xoring
        // its halves. With both names null and key 5, the result is 31*(31*(31*17)) + 5 = 506452.
        // Changing a column never changes the hash.
        String realmName = proxyState.e.M.c;
        String tableName = proxyState.c.getTable().s();
        long objectKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal; a plain
        // OutgoingKeyRequestEntity never is.
        if (o == null || getClass() != o.getClass()) return false;

        OutgoingKeyRequestEntityRealmProxy aOutgoingKeyRequestEntity = (OutgoingKeyRequestEntityRealmProxy)o;

        String path = proxyState.e.M.c;
        String otherPath = aOutgoingKeyRequestEntity.proxyState.e.M.c;
        // Two null strings count as equal; a null and a non-null string do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // The results of R() on both realm objects must also match.
        if (proxyState.e.R() != aOutgoingKeyRequestEntity.proxyState.e.R()) {
            return false;
        }

        // Two proxies of the same row are unequal when their getVersionID() results differ, so
        // equals is stricter than hashCode, which ignores R() and the version. Equal proxies still
        // hash alike, since every hashed part is also compared here.
        if (!proxyState.e.X.getVersionID().equals(aOutgoingKeyRequestEntity.proxyState.e.X.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().s();
        String otherTableName = aOutgoingKeyRequestEntity.proxyState.c.getTable().s();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aOutgoingKeyRequestEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column index for each of the nine properties; the accessors and insert read these
     * fields instead of looking columns up by name.
     */
    public static final class OutgoingKeyRequestEntityColumnInfo extends ColumnInfo {
        public long requestIdIndex;
        public long requestedIndexIndex;
        public long recipientsDataIndex;
        public long requestedInfoStrIndex;
        public long creationTimeStampIndex;
        public long roomIdIndex;
        public long megolmSessionIdIndex;
        public long repliesIndex;
        public long requestStateStrIndex;

        public OutgoingKeyRequestEntityColumnInfo(OsSchemaInfo info) {
            // The 9 is the number of addColumnDetails calls below.
            super(9, true);
            // Fetches the object schema by the class name string, then resolves each property by
            // name and stores the returned index in the matching field.
            OsObjectSchemaInfo objectSchemaInfo = info.a("OutgoingKeyRequestEntity");
            requestIdIndex = addColumnDetails("requestId", "requestId", objectSchemaInfo);
            requestedIndexIndex = addColumnDetails("requestedIndex", "requestedIndex", objectSchemaInfo);
            recipientsDataIndex = addColumnDetails("recipientsData", "recipientsData", objectSchemaInfo);
            requestedInfoStrIndex = addColumnDetails("requestedInfoStr", "requestedInfoStr", objectSchemaInfo);
            creationTimeStampIndex = addColumnDetails("creationTimeStamp", "creationTimeStamp", objectSchemaInfo);
            roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            megolmSessionIdIndex = addColumnDetails("megolmSessionId", "megolmSessionId", objectSchemaInfo);
            repliesIndex = addColumnDetails("replies", "replies", objectSchemaInfo);
            requestStateStrIndex = addColumnDetails("requestStateStr", "requestStateStr", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            OutgoingKeyRequestEntityColumnInfo src = (OutgoingKeyRequestEntityColumnInfo) rawSrc;
            OutgoingKeyRequestEntityColumnInfo dst = (OutgoingKeyRequestEntityColumnInfo) rawDst;
            dst.requestIdIndex = src.requestIdIndex;
            dst.requestedIndexIndex = src.requestedIndexIndex;
            dst.recipientsDataIndex = src.recipientsDataIndex;
            dst.requestedInfoStrIndex = src.requestedInfoStrIndex;
            dst.creationTimeStampIndex = src.creationTimeStampIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.megolmSessionIdIndex = src.megolmSessionIdIndex;
            dst.repliesIndex = src.repliesIndex;
            dst.requestStateStrIndex = src.requestStateStrIndex;
        }
    }
}
