/*
 * Stores RoomSummaryEntity objects as rows of a Realm table and reads them back.
 * RoomSummaryEntityColumnInfo looks up each column key by name from the schema. Each proxy is
 * bound to one row through proxyState, which realm$injectObjectContext fills from a per-thread
 * context; copyOrUpdate and copy set that context just before they construct a proxy. The getters
 * and setters check the Realm and then read or write the bound row. While a proxy is still under
 * construction, the setters write only if default values are accepted. Of the static entry points,
 * copyOrUpdate chooses between copy (a new row) and update (the row whose roomId matches), insert
 * and insertOrUpdate write through native table calls and return row keys, and createDetachedCopy
 * builds unmanaged copies down to a depth limit; a map passed down the whole call tree makes each
 * shared object get written once, and rejects embedded account data that is reached twice.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity;
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.RoomTagEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The managed RoomSummaryEntity: its accessors read and write the row it is bound to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RoomSummaryEntityRealmProxy extends RoomSummaryEntity implements RealmObjectProxy {

    // Holds the table column key of each persisted field, so the accessors can index the row by
    // key instead of by name. Adding a field takes four edits: an index here, a lookup in the
    // constructor, a line in copy(src, dst), and a property in the static schema block.
    public static final class RoomSummaryEntityColumnInfo extends ColumnInfo {
        public long roomIdIndex;
        public long nameIndex;
        public long displayNameIndex;
        public long avatarUrlIndex;
        public long membershipStrIndex;
        public long isFavouriteIndex;
        public long isLowPriorityIndex;
        public long accountIdIndex;
        public long protocolXidIndex;
        public long shouldBeVisibleInMainViewIndex;
        public long flattenParentIdsIndex;
        /**
         * tagsIndex, bridgeIndex and accountDataIndex are keys of link columns. They are passed to
         * getModelList, getLink or setLink, not to the scalar getters and setters.
         */
        public long tagsIndex;
        public long bridgeIndex;
        public long lastActivityTimeIndex;
        public long treatAsUnreadIndex;
        public long isDirectIndex;
        public long hasUnreadMessagesIndex;
        public long markedUnreadIndex;
        public long notificationCountIndex;
        public long highlightCountIndex;
        public long breadcrumbsIndexIndex;
        public long hasBreadcrumbsIndexIndex;
        public long accountDataIndex;

        public RoomSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of columns registered below. It must equal the persisted property
            // count declared for the schema in the static block.
            super(23);
            // Each addColumnDetails call finds a column by name in this class's object schema and
            // returns its key. For all 23 fields the two names passed are the same.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomSummaryEntity");
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.displayNameIndex = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.avatarUrlIndex = addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            this.membershipStrIndex = addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
            this.isFavouriteIndex = addColumnDetails("isFavourite", "isFavourite", objectSchemaInfo);
            this.isLowPriorityIndex = addColumnDetails("isLowPriority", "isLowPriority", objectSchemaInfo);
            this.accountIdIndex = addColumnDetails("accountId", "accountId", objectSchemaInfo);
            this.protocolXidIndex = addColumnDetails("protocolXid", "protocolXid", objectSchemaInfo);
            this.shouldBeVisibleInMainViewIndex = addColumnDetails("shouldBeVisibleInMainView", "shouldBeVisibleInMainView", objectSchemaInfo);
            this.flattenParentIdsIndex = addColumnDetails("flattenParentIds", "flattenParentIds", objectSchemaInfo);
            this.tagsIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.bridgeIndex = addColumnDetails("bridge", "bridge", objectSchemaInfo);
            this.lastActivityTimeIndex = addColumnDetails("lastActivityTime", "lastActivityTime", objectSchemaInfo);
            this.treatAsUnreadIndex = addColumnDetails("treatAsUnread", "treatAsUnread", objectSchemaInfo);
            this.isDirectIndex = addColumnDetails("isDirect", "isDirect", objectSchemaInfo);
            this.hasUnreadMessagesIndex = addColumnDetails("hasUnreadMessages", "hasUnreadMessages", objectSchemaInfo);
            this.markedUnreadIndex = addColumnDetails("markedUnread", "markedUnread", objectSchemaInfo);
            this.notificationCountIndex = addColumnDetails("notificationCount", "notificationCount", objectSchemaInfo);
            this.highlightCountIndex = addColumnDetails("highlightCount", "highlightCount", objectSchemaInfo);
            this.breadcrumbsIndexIndex = addColumnDetails("breadcrumbsIndex", "breadcrumbsIndex", objectSchemaInfo);
            this.hasBreadcrumbsIndexIndex = addColumnDetails("hasBreadcrumbsIndex", "hasBreadcrumbsIndex", objectSchemaInfo);
            this.accountDataIndex = addColumnDetails("accountData", "accountData", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base class takes its own details and the mutability flag,
         * then copy(src, this) fills the 23 index fields declared in this subclass.
         */
        RoomSummaryEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RoomSummaryEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            RoomSummaryEntityColumnInfo src = (RoomSummaryEntityColumnInfo) rawSrc;
            RoomSummaryEntityColumnInfo dst = (RoomSummaryEntityColumnInfo) rawDst;
            dst.roomIdIndex = src.roomIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.displayNameIndex = src.displayNameIndex;
            dst.avatarUrlIndex = src.avatarUrlIndex;
            dst.membershipStrIndex = src.membershipStrIndex;
            dst.isFavouriteIndex = src.isFavouriteIndex;
            dst.isLowPriorityIndex = src.isLowPriorityIndex;
            dst.accountIdIndex = src.accountIdIndex;
            dst.protocolXidIndex = src.protocolXidIndex;
            dst.shouldBeVisibleInMainViewIndex = src.shouldBeVisibleInMainViewIndex;
            dst.flattenParentIdsIndex = src.flattenParentIdsIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.bridgeIndex = src.bridgeIndex;
            dst.lastActivityTimeIndex = src.lastActivityTimeIndex;
            dst.treatAsUnreadIndex = src.treatAsUnreadIndex;
            dst.isDirectIndex = src.isDirectIndex;
            dst.hasUnreadMessagesIndex = src.hasUnreadMessagesIndex;
            dst.markedUnreadIndex = src.markedUnreadIndex;
            dst.notificationCountIndex = src.notificationCountIndex;
            dst.highlightCountIndex = src.highlightCountIndex;
            dst.breadcrumbsIndexIndex = src.breadcrumbsIndexIndex;
            dst.hasBreadcrumbsIndexIndex = src.hasBreadcrumbsIndexIndex;
            dst.accountDataIndex = src.accountDataIndex;
        }
    }

    // The schema this proxy expects for RoomSummaryEntity, built once when the class loads. The
    // constructor of RoomSummaryEntityColumnInfo looks up columns by these same 23 names.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 23 and 0 are the counts of persisted and computed properties. false marks the class
        // as not embedded, so it is a top-level object with its own primary key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RoomSummaryEntity", false, 23, 0);
        // The three flags are primary key, indexed and required. roomId is the required primary
        // key that copyOrUpdate, insert and insertOrUpdate search by.
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, true, false, true);
        // name, displayName, avatarUrl, accountId, protocolXid and flattenParentIds are optional,
        // so their setters store null. membershipStr is required, so its setter throws on null.
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "displayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatarUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "membershipStr", RealmFieldType.STRING, false, false, true);
        // The booleans and three of the four INTEGER columns are required, so their getters return
        // primitives and have no null case.
        builder.addPersistedProperty("", "isFavourite", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isLowPriority", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "accountId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "protocolXid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shouldBeVisibleInMainView", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "flattenParentIds", RealmFieldType.STRING, false, false, false);
        // Link properties name their target class. tags and accountData are lists, and bridge is a
        // single object link that may be null.
        builder.addPersistedLinkProperty("", "tags", RealmFieldType.LIST, "RoomTagEntity");
        builder.addPersistedLinkProperty("", "bridge", RealmFieldType.OBJECT, "BridgeEventEntity");
        // lastActivityTime is the only optional INTEGER. It is read as a nullable Long, and a
        // missing value reads back as null.
        builder.addPersistedProperty("", "lastActivityTime", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "treatAsUnread", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "isDirect", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "hasUnreadMessages", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "markedUnread", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "notificationCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "highlightCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "breadcrumbsIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "hasBreadcrumbsIndex", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("", "accountData", RealmFieldType.LIST, "RoomAccountDataEntity");
        expectedObjectSchemaInfo = builder.build();
    }

    // Column keys for this proxy's table, taken from the context's column info in
    // realm$injectObjectContext.
    public RoomSummaryEntityColumnInfo columnInfo;
    // Binds the proxy to its Realm, its row and its construction flags. realm$injectObjectContext
    // sets it once and returns early on any later call.
    public ProxyState<RoomSummaryEntity> proxyState;
    // Wrappers over the row's link lists. Each is built on the first getTags or getAccountData
    // call and reused afterwards, so repeated calls return the same RealmList object.
    private RealmList<RoomTagEntity> tagsRealmList;
    private RealmList<RoomAccountDataEntity> accountDataRealmList;

    // proxyState must already be set by realm$injectObjectContext when this body runs, or this
    // line throws NullPointerException. Marking construction finished moves every setter from its
    // default-value branch to its checked, row-writing branch.
    public RoomSummaryEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // A second call keeps the first binding, so the proxy cannot be moved to another row
        // later.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context. copyOrUpdate and copy fill it with objectContext.set just
        // before new and clear it after, so the realm, row and column info come from that call.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RoomSummaryEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RoomSummaryEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded field names are consulted by the setters while
        // the proxy is under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String getRoomId() {
        // Each getter first calls checkIfValid on the owning Realm and then reads the bound row by
        // column key. roomId is required, so this getter has no null branch of its own.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    @Override
    public final void setRoomId(String value) {
        // During construction the call is ignored, because rows arrive here already keyed: copy
        // adds roomId through the builder, and copyOrUpdate finds the row by it. After
        // construction any call throws once the Realm check passes, even with the same value.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'roomId' cannot be changed after object was created.");
    }

    @Override
    public final String getName() {
        // Optional string columns return null for a null cell.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public final void setName(String value) {
        // All scalar setters follow one pattern. Under construction they write only if default
        // values are accepted, calling the table with the row's object key and true as the default
        // flag. After construction they check the Realm and write through the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored as a null cell because name is optional.
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            return;
        }
        // The Realm check comes before any write, so writing to a proxy whose Realm can no longer
        // be used fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    public final String getDisplayName() {
        // Reads displayName from its own column key, independent of name.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.displayNameIndex);
    }

    @Override
    public final void setDisplayName(String value) {
        // Follows the same pattern as setName. displayName is optional, so null clears the cell in
        // both branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.displayNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.displayNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameIndex, value);
    }

    @Override
    public final String getAvatarUrl() {
        // avatarUrl is read as stored, with no validation of its content.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarUrlIndex);
    }

    @Override
    public final void setAvatarUrl(String value) {
        // avatarUrl is optional, so null becomes a null cell and any other string is stored
        // unchanged.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarUrlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarUrlIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarUrlIndex, value);
    }

    @Override
    public final String getMembershipStr() {
        proxyState.getRealm$realm().checkIfValid();
        // Never null for a stored row, because membershipStr is required in the schema.
        return proxyState.getRow$realm().getString(columnInfo.membershipStrIndex);
    }

    @Override
    public final void setMembershipStr(String value) {
        // Null throws IllegalArgumentException in both branches because membershipStr is required.
        // Under construction the throw happens only if default values are accepted, since
        // otherwise the method returns first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'membershipStr' to null.");
            }
            row.getTable().setString(columnInfo.membershipStrIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the Realm check runs before the null check, so a Realm that is no
        // longer usable fails first.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'membershipStr' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.membershipStrIndex, value);
    }

    @Override
    public final boolean isFavourite() {
        proxyState.getRealm$realm().checkIfValid();
        // isFavourite is a required boolean, so getBoolean always has a value to return.
        return proxyState.getRow$realm().getBoolean(columnInfo.isFavouriteIndex);
    }

    @Override
    public final void setFavourite(boolean value) {
        // Primitive setters have no null branch. Under construction they skip the write unless
        // default values are accepted, and they pass true as the default flag when they do write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFavouriteIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFavouriteIndex, value);
    }

    @Override
    public final boolean isLowPriority() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isLowPriorityIndex);
    }

    @Override
    public final void setLowPriority(boolean value) {
        // Same construction rule as setFavourite, applied to the isLowPriority column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLowPriorityIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLowPriorityIndex, value);
    }

    @Override
    public final String getAccountId() {
        // accountId is optional and reads as null when unset.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.accountIdIndex);
    }

    @Override
    public final void setAccountId(String value) {
        // A null accountId clears the cell; a non-null one is stored as given.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.accountIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.accountIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.accountIdIndex, value);
    }

    @Override
    public final String getProtocolXid() {
        // Reads protocolXid, which is optional and may be null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.protocolXidIndex);
    }

    @Override
    public final void setProtocolXid(String value) {
        // protocolXid is optional, so null clears the cell in both branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.protocolXidIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.protocolXidIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.protocolXidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.protocolXidIndex, value);
    }

    @Override
    public final boolean getShouldBeVisibleInMainView() {
        // Required boolean; a stored row always holds a value here.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.shouldBeVisibleInMainViewIndex);
    }

    @Override
    public final void setShouldBeVisibleInMainView(boolean value) {
        // Construction-time writes use the table call with the default flag true. Later writes go
        // through the row after the Realm check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.shouldBeVisibleInMainViewIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.shouldBeVisibleInMainViewIndex, value);
    }

    @Override
    public final String getFlattenParentIds() {
        // flattenParentIds is stored as one optional string column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.flattenParentIdsIndex);
    }

    @Override
    public final void setFlattenParentIds(String value) {
        // Null clears the cell in both branches, following the same pattern as the other optional
        // strings.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flattenParentIdsIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.flattenParentIdsIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.flattenParentIdsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.flattenParentIdsIndex, value);
    }

    /** The room's account data: embedded objects, made in the list by Realm.createEmbeddedObject. */
    @Override
    public final RealmList<RoomAccountDataEntity> getAccountData() {
        proxyState.getRealm$realm().checkIfValid();
        // The cached wrapper is live over the row's list, so changes made through it or elsewhere
        // show up without building it again.
        if (accountDataRealmList != null) {
            return accountDataRealmList;
        }
        // getModelList returns the link list stored in the accountData column of this row.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.accountDataIndex);
        accountDataRealmList = new RealmList<RoomAccountDataEntity>(RoomAccountDataEntity.class, osList, proxyState.getRealm$realm());
        return accountDataRealmList;
    }

    @Override
    public final RealmList<RoomTagEntity> getTags() {
        proxyState.getRealm$realm().checkIfValid();
        // A live wrapper over the row's tag list is built once and reused on each later call.
        if (tagsRealmList != null) {
            return tagsRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsIndex);
        tagsRealmList = new RealmList<RoomTagEntity>(RoomTagEntity.class, osList, proxyState.getRealm$realm());
        return tagsRealmList;
    }

    @Override
    public final void setTags(RealmList<RoomTagEntity> value) {
        // Unlike the scalar setters, this construction branch does not return after its checks. It
        // only swaps an unmanaged input list for one whose unmanaged items were copied into the
        // Realm, then falls through to the common write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("tags")) {
                return;
            }
            // A managed list is used as given. For an unmanaged list, managed and null items are
            // kept and each unmanaged item is replaced by its copyToRealm result.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RoomTagEntity> original = value;
                value = new RealmList<RoomTagEntity>();
                for (RoomTagEntity item : original) {
                    value.add(item == null || RealmObject.isManaged(item) ? item : realm.copyToRealm(item));
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.tagsIndex);
        // If the new list is the same length as the stored one, each slot is overwritten in place
        // with setRow; otherwise the stored list is emptied and refilled. Example: 3 stored and 3
        // given makes three setRow calls, while 3 stored and 2 given makes removeAll and then two
        // addRow calls.
        if (value != null && value.size() == osList.size()) {
            for (int i = 0; i < value.size(); i++) {
                RoomTagEntity item = value.get(i);
                // An item that checkValidObject rejects throws here, after the earlier slots have
                // already been rewritten.
                proxyState.checkValidObject(item);
                osList.setRow(i, ((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }
        // The stored list is emptied before the null check, so a null value leaves the tags list
        // empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RoomTagEntity item : value) {
            // Each item is checked before its row key is appended. A rejected item stops the loop
            // with the items before it already added.
            proxyState.checkValidObject(item);
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public final BridgeEventEntity getBridge() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link reads as null. Otherwise the linked row's key is turned into a managed
        // BridgeEventEntity, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.bridgeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BridgeEventEntity.class, proxyState.getRow$realm().getLink(columnInfo.bridgeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public final void setBridge(BridgeEventEntity value) {
        // Returns early if default values are not accepted or if bridge is among the excluded
        // fields. An unmanaged value is copied into the Realm first, so that a row key exists to
        // link to.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("bridge")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value removes the link instead of pointing it at a row.
                row.nullifyLink(columnInfo.bridgeIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // The link is written through the table with the default flag true, using the linked
            // proxy's object key.
            row.getTable().setLink(columnInfo.bridgeIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // After construction no copying happens: the value must already pass checkValidObject, or
        // the call throws.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bridgeIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.bridgeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public final Long getLastActivityTime() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell reads as null; any other value is boxed from getLong.
        if (proxyState.getRow$realm().isNull(columnInfo.lastActivityTimeIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.lastActivityTimeIndex);
    }

    @Override
    public final void setLastActivityTime(Long value) {
        // Null is written as a null cell in both branches. A non-null Long is unboxed and stored
        // as a long.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastActivityTimeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.lastActivityTimeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastActivityTimeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.lastActivityTimeIndex, value);
    }

    @Override
    public final boolean getTreatAsUnread() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean; always present on a stored row.
        return proxyState.getRow$realm().getBoolean(columnInfo.treatAsUnreadIndex);
    }

    @Override
    public final void setTreatAsUnread(boolean value) {
        // Same construction rule as the other boolean setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.treatAsUnreadIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.treatAsUnreadIndex, value);
    }

    @Override
    public final boolean isDirect() {
        proxyState.getRealm$realm().checkIfValid();
        // isDirect is a required boolean column.
        return proxyState.getRow$realm().getBoolean(columnInfo.isDirectIndex);
    }

    @Override
    public final void setDirect(boolean value) {
        // Under construction the write happens only if default values are accepted; otherwise the
        // value is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDirectIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDirectIndex, value);
    }

    @Override
    public final boolean getHasUnreadMessages() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean with no null case.
        return proxyState.getRow$realm().getBoolean(columnInfo.hasUnreadMessagesIndex);
    }

    @Override
    public final void setHasUnreadMessages(boolean value) {
        // Written with the default flag true during construction, and through the row afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasUnreadMessagesIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasUnreadMessagesIndex, value);
    }

    @Override
    public final boolean getMarkedUnread() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean; always holds a value.
        return proxyState.getRow$realm().getBoolean(columnInfo.markedUnreadIndex);
    }

    @Override
    public final void setMarkedUnread(boolean value) {
        // Follows the same two-branch pattern as the other boolean setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.markedUnreadIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.markedUnreadIndex, value);
    }

    @Override
    public final int getNotificationCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps the low 32 bits, so a stored 4294967301 (2^32
        // + 5) reads back as 5. Values written by setNotificationCount are ints and read back
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.notificationCountIndex);
    }

    // The int widens to a long for storage, so any int value fits.
    @Override
    public final void setNotificationCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.notificationCountIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.notificationCountIndex, value);
    }

    @Override
    public final int getHighlightCount() {
        proxyState.getRealm$realm().checkIfValid();
        // Same long-to-int cast as getNotificationCount; values written through the int setter
        // read back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.highlightCountIndex);
    }

    @Override
    public final void setHighlightCount(int value) {
        // The int is stored widened to long; the construction branch works like the other
        // primitive setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.highlightCountIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.highlightCountIndex, value);
    }

    @Override
    public final int getBreadcrumbsIndex() {
        proxyState.getRealm$realm().checkIfValid();
        // Cast from the stored long in the same way as the other int getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.breadcrumbsIndexIndex);
    }

    @Override
    public final void setBreadcrumbsIndex(int value) {
        // breadcrumbsIndex is required, so it always holds some int. Whether it applies is held in
        // the separate hasBreadcrumbsIndex column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.breadcrumbsIndexIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.breadcrumbsIndexIndex, value);
    }

    @Override
    public final boolean getHasBreadcrumbsIndex() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored in its own boolean column, separate from breadcrumbsIndex.
        return proxyState.getRow$realm().getBoolean(columnInfo.hasBreadcrumbsIndexIndex);
    }

    @Override
    public final void setHasBreadcrumbsIndex(boolean value) {
        // Same construction rule as the other primitive setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasBreadcrumbsIndexIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasBreadcrumbsIndexIndex, value);
    }

    // Returns a managed RoomSummaryEntity for object. A live object already in this Realm's file
    // is returned unchanged, an object tied to another thread is rejected, and an object already
    // in map returns its earlier copy. Otherwise, when update is true and a row with the same
    // roomId exists, update rewrites that row; in every other case copy creates a new row.
    public static RoomSummaryEntity copyOrUpdate(Realm realm, RoomSummaryEntityColumnInfo columnInfo, RoomSummaryEntity object, boolean update, Map map, Set<ImportFlag> flags) {
        // Frozen objects, and proxies with no Realm, skip these checks and are treated like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so an object from the same file but
            // another thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already stored here and nothing is copied. A
            // managed object from a different file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // map holds objects already handled in this call tree, so a summary reached twice through
        // links gets one managed copy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (RoomSummaryEntity) cachedRealmObject;
        }
        RoomSummaryEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RoomSummaryEntity.class);
            // Searches the roomId primary key; Table.NO_MATCH means no row has that key, so the
            // object goes to copy.
            long objKey = table.findFirstString(columnInfo.roomIdIndex, object.getRoomId());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set only around the constructor, so realm$injectObjectContext
                    // binds the new proxy to the found row. The finally block clears it even if
                    // construction throws, so no later proxy on this thread picks up this row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new RoomSummaryEntityRealmProxy();
                    // Registering the proxy before update runs lets links back to this summary,
                    // met during the update, resolve to this proxy.
                    map.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, map, flags) : copy(realm, columnInfo, object, update, map, flags);
    }

    // Writes newObject as a new row. The scalar columns go through one OsObjectBuilder into
    // createNewObject; a proxy is then bound to that row, and the links are filled in through it.
    // A cached copy in map is returned without writing anything.
    public static RoomSummaryEntity copy(Realm realm, RoomSummaryEntityColumnInfo columnInfo, RoomSummaryEntity newObject, boolean update, Map map, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(newObject);
        if (cachedRealmObject != null) {
            return (RoomSummaryEntity) cachedRealmObject;
        }
        Table table = realm.getTable(RoomSummaryEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only scalar columns go into the builder. tags, accountData and bridge are written after
        // the row exists, because they are set through the managed proxy.
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId());
        builder.addString(columnInfo.nameIndex, newObject.getName());
        builder.addString(columnInfo.displayNameIndex, newObject.getDisplayName());
        builder.addString(columnInfo.avatarUrlIndex, newObject.getAvatarUrl());
        builder.addString(columnInfo.membershipStrIndex, newObject.getMembershipStr());
        builder.addBoolean(columnInfo.isFavouriteIndex, newObject.isFavourite());
        builder.addBoolean(columnInfo.isLowPriorityIndex, newObject.isLowPriority());
        builder.addString(columnInfo.accountIdIndex, newObject.getAccountId());
        builder.addString(columnInfo.protocolXidIndex, newObject.getProtocolXid());
        builder.addBoolean(columnInfo.shouldBeVisibleInMainViewIndex, newObject.getShouldBeVisibleInMainView());
        builder.addString(columnInfo.flattenParentIdsIndex, newObject.getFlattenParentIds());
        builder.addInteger(columnInfo.lastActivityTimeIndex, newObject.getLastActivityTime());
        builder.addBoolean(columnInfo.treatAsUnreadIndex, newObject.getTreatAsUnread());
        builder.addBoolean(columnInfo.isDirectIndex, newObject.isDirect());
        builder.addBoolean(columnInfo.hasUnreadMessagesIndex, newObject.getHasUnreadMessages());
        builder.addBoolean(columnInfo.markedUnreadIndex, newObject.getMarkedUnread());
        builder.addInteger(columnInfo.notificationCountIndex, newObject.getNotificationCount());
        builder.addInteger(columnInfo.highlightCountIndex, newObject.getHighlightCount());
        builder.addInteger(columnInfo.breadcrumbsIndexIndex, newObject.getBreadcrumbsIndex());
        builder.addBoolean(columnInfo.hasBreadcrumbsIndexIndex, newObject.getHasBreadcrumbsIndex());
        // The row is created here holding every scalar value from newObject, including roomId.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The new proxy is bound to the created row through the per-thread context, which is
        // cleared right after construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RoomSummaryEntity.class), false, Collections.<String>emptyList());
        RoomSummaryEntityRealmProxy managedCopy = new RoomSummaryEntityRealmProxy();
        objectContext.clear();
        // The copy is registered before links are followed, so a tag or bridge that leads back to
        // newObject can find this copy in map.
        map.put(newObject, managedCopy);
        RealmList<RoomTagEntity> tagsUnmanagedList = newObject.getTags();
        if (tagsUnmanagedList != null) {
            RealmList<RoomTagEntity> tagsManagedList = managedCopy.getTags();
            // The managed list is emptied first, so it ends up holding exactly newObject's tags in
            // their order. Each tag reuses a copy already in map or is passed to
            // d7_2.copyOrUpdate.
            tagsManagedList.clear();
            for (RoomTagEntity item : tagsUnmanagedList) {
                RoomTagEntity cachedItem = (RoomTagEntity) map.get(item);
                tagsManagedList.add(cachedItem != null ? cachedItem : d7_2.copyOrUpdate(realm, (d7_2.RoomTagEntityColumnInfo) realm.getSchema().getColumnInfo(RoomTagEntity.class), item, (HashMap) map, flags));
            }
        }
        // Account data is copied after the proxy exists, because its embedded rows are created
        // inside the proxy's list.
        copyAccountData(realm, newObject, managedCopy, map, flags);
        BridgeEventEntity bridgeObj = newObject.getBridge();
        // A null bridge clears the link. A non-null one reuses a copy from map or is copied with
        // the same update flag this call received.
        if (bridgeObj == null) {
            managedCopy.setBridge(null);
        } else {
            BridgeEventEntity cachedBridge = (BridgeEventEntity) map.get(bridgeObj);
            managedCopy.setBridge(cachedBridge != null ? cachedBridge : BridgeEventEntityRealmProxy.copyOrUpdate(realm, (BridgeEventEntityRealmProxy.BridgeEventEntityColumnInfo) realm.getSchema().getColumnInfo(BridgeEventEntity.class), bridgeObj, update, (HashMap) map, flags));
        }
        return managedCopy;
    }

    /** The unmanaged summary's account data, made anew in the managed summary's list in place of what it held. */
    static void copyAccountData(Realm realm, RoomSummaryEntity newObject, RoomSummaryEntity managedObject, Map map, Set<ImportFlag> flags) {
        RealmList<RoomAccountDataEntity> accountDataManagedList = managedObject.getAccountData();
        // Clearing first makes this a replacement, not an append. In update, this drops the row's
        // earlier account data before the new items are added.
        accountDataManagedList.clear();
        for (RoomAccountDataEntity item : newObject.getAccountData()) {
            // embedded objects may only have a single parent
            if (map.get(item) != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + map.get(item));
            }
            // Each item gets a fresh embedded row appended to the managed list; that row is passed
            // to v6_2.xc, and the result is put in map before v6_2.yc is called with the source
            // item. Recording it first means the same item met again, in this list or another,
            // hits the single-parent check above.
            v6_2 linkedObject = v6_2.xc(realm, realm.getTable(RoomAccountDataEntity.class).getUncheckedRow(accountDataManagedList.getOsList().createAndAddEmbeddedObject()));
            map.put(item, linkedObject);
            v6_2.yc(realm, item, linkedObject, flags);
        }
    }

    /** The summary's account data, written as new embedded rows of the summary's row createRow. */
    static void insertAccountData(Realm realm, Table table, RoomSummaryEntityColumnInfo columnInfo, long createRow, RoomSummaryEntity object, Map map) {
        for (RoomAccountDataEntity item : object.getAccountData()) {
            // On this path map holds row keys. An item already in map was written under some
            // parent, so meeting it again throws, as it does in copyAccountData.
            if (map.get(item) != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + map.get(item));
            }
            // Each item goes to v6_2.wc together with the accountData column and the parent's row
            // key, createRow.
            v6_2.wc(realm, table, columnInfo.accountDataIndex, createRow, item, (HashMap) map);
        }
    }

    // Rewrites the existing row behind realmObject from newObject. Scalars, tags and bridge are
    // gathered in one builder and applied together by updateExistingTopLevelObject, while account
    // data is written directly through realmObject before that. Returns realmObject, the proxy
    // that copyOrUpdate bound to the matched row.
    static RoomSummaryEntity update(Realm realm, RoomSummaryEntityColumnInfo columnInfo, RoomSummaryEntity realmObject, RoomSummaryEntity newObject, Map map, Set<ImportFlag> flags) {
        Table table = realm.getTable(RoomSummaryEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // roomId is passed along with the other columns. It equals the key copyOrUpdate matched
        // on, so the row keeps its key.
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId());
        builder.addString(columnInfo.nameIndex, newObject.getName());
        builder.addString(columnInfo.displayNameIndex, newObject.getDisplayName());
        builder.addString(columnInfo.avatarUrlIndex, newObject.getAvatarUrl());
        builder.addString(columnInfo.membershipStrIndex, newObject.getMembershipStr());
        builder.addBoolean(columnInfo.isFavouriteIndex, newObject.isFavourite());
        builder.addBoolean(columnInfo.isLowPriorityIndex, newObject.isLowPriority());
        builder.addString(columnInfo.accountIdIndex, newObject.getAccountId());
        builder.addString(columnInfo.protocolXidIndex, newObject.getProtocolXid());
        builder.addBoolean(columnInfo.shouldBeVisibleInMainViewIndex, newObject.getShouldBeVisibleInMainView());
        builder.addString(columnInfo.flattenParentIdsIndex, newObject.getFlattenParentIds());
        builder.addInteger(columnInfo.lastActivityTimeIndex, newObject.getLastActivityTime());
        builder.addBoolean(columnInfo.treatAsUnreadIndex, newObject.getTreatAsUnread());
        builder.addBoolean(columnInfo.isDirectIndex, newObject.isDirect());
        builder.addBoolean(columnInfo.hasUnreadMessagesIndex, newObject.getHasUnreadMessages());
        builder.addBoolean(columnInfo.markedUnreadIndex, newObject.getMarkedUnread());
        builder.addInteger(columnInfo.notificationCountIndex, newObject.getNotificationCount());
        builder.addInteger(columnInfo.highlightCountIndex, newObject.getHighlightCount());
        builder.addInteger(columnInfo.breadcrumbsIndexIndex, newObject.getBreadcrumbsIndex());
        builder.addBoolean(columnInfo.hasBreadcrumbsIndexIndex, newObject.getHasBreadcrumbsIndex());
        RealmList<RoomTagEntity> tagsUnmanagedList = newObject.getTags();
        // Each tag reuses a copy from map or goes to d7_2.copyOrUpdate; the managed results are
        // collected into one list for the builder.
        if (tagsUnmanagedList != null) {
            RealmList<RoomTagEntity> tagsManagedCopy = new RealmList<RoomTagEntity>();
            for (RoomTagEntity item : tagsUnmanagedList) {
                RoomTagEntity cachedItem = (RoomTagEntity) map.get(item);
                tagsManagedCopy.add(cachedItem != null ? cachedItem : d7_2.copyOrUpdate(realm, (d7_2.RoomTagEntityColumnInfo) realm.getSchema().getColumnInfo(RoomTagEntity.class), item, (HashMap) map, flags));
            }
            builder.addObjectList(columnInfo.tagsIndex, tagsManagedCopy);
        } else {
            // A null tags list on newObject is written as an empty list, so the stored tags are
            // replaced either way.
            builder.addObjectList(columnInfo.tagsIndex, new RealmList<RoomTagEntity>());
        }
        BridgeEventEntity bridgeObj = newObject.getBridge();
        if (bridgeObj == null) {
            // A null bridge is written as a null link, clearing any earlier one. A non-null bridge
            // is resolved with update true, whereas copy passes on its own update argument.
            builder.addNull(columnInfo.bridgeIndex);
        } else {
            BridgeEventEntity cachedBridge = (BridgeEventEntity) map.get(bridgeObj);
            builder.addObject(columnInfo.bridgeIndex, cachedBridge != null ? cachedBridge : BridgeEventEntityRealmProxy.copyOrUpdate(realm, (BridgeEventEntityRealmProxy.BridgeEventEntityColumnInfo) realm.getSchema().getColumnInfo(BridgeEventEntity.class), bridgeObj, true, (HashMap) map, flags));
        }
        // Account data goes through the managed proxy, not the builder. Its clear-and-refill
        // replaces the row's old embedded rows.
        copyAccountData(realm, newObject, realmObject, map, flags);
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    // Writes object, and whatever it links to, straight into the table, and returns the new row's
    // object key. map sends each handled object to its row key, so shared links are written once.
    // Unlike insertOrUpdate, it does not reuse a row whose roomId already exists, and it leaves
    // null-valued columns unwritten.
    public static long insert(Realm realm, RoomSummaryEntity object, Map map) {
        // A live object already in this file is not written again; its existing key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RoomSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomSummaryEntityColumnInfo columnInfo = (RoomSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(RoomSummaryEntity.class);
        String primaryKeyValue = object.getRoomId();
        // The primary key is looked up first. No match creates a row holding only the key; a match
        // goes to throwDuplicatePrimaryKeyException instead of reusing the row.
        long createRow = Table.nativeFindFirstString(tableNativePtr, columnInfo.roomIdIndex, primaryKeyValue);
        if (createRow == Table.NO_MATCH) {
            createRow = OsObject.createRowWithPrimaryKey(table, columnInfo.roomIdIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before links are followed, so a link that leads back to this summary
        // finds it in map.
        map.put(object, createRow);
        String name = object.getName();
        // Null strings are skipped, so a new row's column is not written at all for them.
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, createRow, name, false);
        }
        String displayName = object.getDisplayName();
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, createRow, displayName, false);
        }
        String avatarUrl = object.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, createRow, avatarUrl, false);
        }
        String membershipStr = object.getMembershipStr();
        if (membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, createRow, membershipStr, false);
        }
        // Booleans and ints have no null case and are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavouriteIndex, createRow, object.isFavourite(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLowPriorityIndex, createRow, object.isLowPriority(), false);
        String accountId = object.getAccountId();
        if (accountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountIdIndex, createRow, accountId, false);
        }
        String protocolXid = object.getProtocolXid();
        if (protocolXid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.protocolXidIndex, createRow, protocolXid, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldBeVisibleInMainViewIndex, createRow, object.getShouldBeVisibleInMainView(), false);
        String flattenParentIds = object.getFlattenParentIds();
        if (flattenParentIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flattenParentIdsIndex, createRow, flattenParentIds, false);
        }
        RealmList<RoomTagEntity> tags = object.getTags();
        if (tags != null) {
            // Tags are appended to the new row's list in order. An item already in map reuses its
            // row key; otherwise d7_2.insert writes it and returns a key.
            OsList tagsOsList = new OsList(table.getUncheckedRow(createRow), columnInfo.tagsIndex);
            for (RoomTagEntity item : tags) {
                Long itemKey = (Long) map.get(item);
                if (itemKey == null) {
                    itemKey = d7_2.insert(realm, item, (HashMap) map);
                }
                tagsOsList.addRow(itemKey);
            }
        }
        // Each account data item becomes a new embedded row under createRow, written between the
        // tags and the bridge.
        insertAccountData(realm, table, columnInfo, createRow, object, map);
        BridgeEventEntity bridge = object.getBridge();
        if (bridge != null) {
            // A bridge already written in this call tree reuses its key from map, so a bridge
            // shared by several summaries is inserted once.
            Long bridgeKey = (Long) map.get(bridge);
            if (bridgeKey == null) {
                bridgeKey = BridgeEventEntityRealmProxy.insert(realm, bridge, (HashMap) map);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bridgeIndex, createRow, bridgeKey, false);
        }
        Long lastActivityTime = object.getLastActivityTime();
        // Unboxed only when non-null; a null leaves the cell unwritten.
        if (lastActivityTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastActivityTimeIndex, createRow, lastActivityTime.longValue(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.treatAsUnreadIndex, createRow, object.getTreatAsUnread(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDirectIndex, createRow, object.isDirect(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUnreadMessagesIndex, createRow, object.getHasUnreadMessages(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.markedUnreadIndex, createRow, object.getMarkedUnread(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.notificationCountIndex, createRow, object.getNotificationCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.highlightCountIndex, createRow, object.getHighlightCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.breadcrumbsIndexIndex, createRow, object.getBreadcrumbsIndex(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBreadcrumbsIndexIndex, createRow, object.getHasBreadcrumbsIndex(), false);
        return createRow;
    }

    // Shares one map across the whole batch. An object already in map, whether written earlier in
    // the batch or through another object's links, is skipped.
    public static void insert(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            RoomSummaryEntity object = (RoomSummaryEntity) objects.next();
            if (!map.containsKey(object)) {
                insert(realm, object, map);
            }
        }
    }

    // Works like insert, except that a row with the same roomId is reused and every column is
    // written, nulls included, so the row ends up matching object. Both lists are emptied before
    // refilling, and a null bridge clears the link.
    public static long insertOrUpdate(Realm realm, RoomSummaryEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RoomSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomSummaryEntityColumnInfo columnInfo = (RoomSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(RoomSummaryEntity.class);
        String primaryKeyValue = object.getRoomId();
        long createRow = Table.nativeFindFirstString(tableNativePtr, columnInfo.roomIdIndex, primaryKeyValue);
        // There is no duplicate check: a match keeps createRow as the found row, and every column
        // below overwrites it.
        if (createRow == Table.NO_MATCH) {
            createRow = OsObject.createRowWithPrimaryKey(table, columnInfo.roomIdIndex, primaryKeyValue);
        }
        map.put(object, createRow);
        String name = object.getName();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, createRow, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, createRow, false);
        }
        String displayName = object.getDisplayName();
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, createRow, displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, createRow, false);
        }
        String avatarUrl = object.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, createRow, avatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, createRow, false);
        }
        String membershipStr = object.getMembershipStr();
        if (membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, createRow, membershipStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membershipStrIndex, createRow, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFavouriteIndex, createRow, object.isFavourite(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLowPriorityIndex, createRow, object.isLowPriority(), false);
        String accountId = object.getAccountId();
        if (accountId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accountIdIndex, createRow, accountId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountIdIndex, createRow, false);
        }
        String protocolXid = object.getProtocolXid();
        if (protocolXid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.protocolXidIndex, createRow, protocolXid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.protocolXidIndex, createRow, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldBeVisibleInMainViewIndex, createRow, object.getShouldBeVisibleInMainView(), false);
        String flattenParentIds = object.getFlattenParentIds();
        if (flattenParentIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flattenParentIdsIndex, createRow, flattenParentIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flattenParentIdsIndex, createRow, false);
        }
        RealmList<RoomTagEntity> tags = object.getTags();
        // The tags list is emptied before refilling, so it holds only object's tags; a null list
        // leaves it empty.
        OsList tagsOsList = new OsList(table.getUncheckedRow(createRow), columnInfo.tagsIndex);
        tagsOsList.removeAll();
        if (tags != null) {
            for (RoomTagEntity item : tags) {
                Long itemKey = (Long) map.get(item);
                if (itemKey == null) {
                    // Tags not yet in map go through d7_2.insertOrUpdate, so an existing tag row
                    // can be reused instead of duplicated.
                    itemKey = d7_2.insertOrUpdate(realm, item, (HashMap) map);
                }
                tagsOsList.addRow(itemKey);
            }
        }
        // The old embedded account data rows are removed first, so insertAccountData adds to an
        // empty list instead of appending after them.
        new OsList(table.getUncheckedRow(createRow), columnInfo.accountDataIndex).removeAll();
        insertAccountData(realm, table, columnInfo, createRow, object, map);
        BridgeEventEntity bridge = object.getBridge();
        if (bridge != null) {
            Long bridgeKey = (Long) map.get(bridge);
            if (bridgeKey == null) {
                bridgeKey = BridgeEventEntityRealmProxy.insertOrUpdate(realm, bridge, (HashMap) map);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bridgeIndex, createRow, bridgeKey, false);
        } else {
            // A null bridge clears any link the reused row held.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bridgeIndex, createRow);
        }
        Long lastActivityTime = object.getLastActivityTime();
        if (lastActivityTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastActivityTimeIndex, createRow, lastActivityTime.longValue(), false);
        } else {
            // Nulling the cell wipes an earlier lastActivityTime on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.lastActivityTimeIndex, createRow, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.treatAsUnreadIndex, createRow, object.getTreatAsUnread(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDirectIndex, createRow, object.isDirect(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUnreadMessagesIndex, createRow, object.getHasUnreadMessages(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.markedUnreadIndex, createRow, object.getMarkedUnread(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.notificationCountIndex, createRow, object.getNotificationCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.highlightCountIndex, createRow, object.getHighlightCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.breadcrumbsIndexIndex, createRow, object.getBreadcrumbsIndex(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBreadcrumbsIndexIndex, createRow, object.getHasBreadcrumbsIndex(), false);
        return createRow;
    }

    // Batch form of insertOrUpdate. Objects already in map are skipped, and the map is shared
    // across the batch.
    public static void insertOrUpdate(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            RoomSummaryEntity object = (RoomSummaryEntity) objects.next();
            if (!map.containsKey(object)) {
                insertOrUpdate(realm, object, map);
            }
        }
    }

    // Builds an unmanaged copy of realmObject, following links until the depth goes past maxDepth.
    // cache maps each managed object to its copy and to the smallest depth it was filled at, so
    // shared objects are copied once and cycles end. Returns null for a null input or for a depth
    // beyond maxDepth.
    public static RoomSummaryEntity createDetachedCopy(RoomSummaryEntity realmObject, int currentDepth, int maxDepth, Map cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        RoomSummaryEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RoomSummaryEntity();
            // The new copy is cached before its fields are filled, so a cycle that comes back to
            // realmObject gets this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy filled at this depth or shallower is reused as is. One filled deeper
            // is filled again from here, so links that were cut off by depth get copied. Example:
            // with maxDepth 2, an object first met at depth 2 gets no tags; met again at depth 1,
            // its minDepth becomes 1 and its tags are filled.
            if (currentDepth >= cachedObject.minDepth) {
                return (RoomSummaryEntity) cachedObject.object;
            }
            unmanagedObject = (RoomSummaryEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setRoomId(realmObject.getRoomId());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setDisplayName(realmObject.getDisplayName());
        unmanagedObject.setAvatarUrl(realmObject.getAvatarUrl());
        unmanagedObject.setMembershipStr(realmObject.getMembershipStr());
        unmanagedObject.setFavourite(realmObject.isFavourite());
        unmanagedObject.setLowPriority(realmObject.isLowPriority());
        unmanagedObject.setAccountId(realmObject.getAccountId());
        unmanagedObject.setProtocolXid(realmObject.getProtocolXid());
        unmanagedObject.setShouldBeVisibleInMainView(realmObject.getShouldBeVisibleInMainView());
        unmanagedObject.setFlattenParentIds(realmObject.getFlattenParentIds());
        // At maxDepth the tags list is set to null, not empty, so the copy shows it was not
        // followed. Below maxDepth each tag is copied at currentDepth + 1.
        if (currentDepth == maxDepth) {
            unmanagedObject.setTags(null);
        } else {
            RealmList<RoomTagEntity> unmanagedList = new RealmList<RoomTagEntity>();
            for (RoomTagEntity item : realmObject.getTags()) {
                unmanagedList.add(d7_2.createDetachedCopy(item, currentDepth + 1, (HashMap) cache));
            }
            unmanagedObject.setTags(unmanagedList);
        }
        // Account data is copied only below maxDepth. At maxDepth setAccountData is not called, so
        // the copy keeps whatever RoomSummaryEntity's constructor gives it.
        if (currentDepth < maxDepth) {
            RealmList<RoomAccountDataEntity> accountDataList = new RealmList<RoomAccountDataEntity>();
            for (RoomAccountDataEntity item : realmObject.getAccountData()) {
                accountDataList.add(v6_2.vc(item, currentDepth + 1, (HashMap) cache));
            }
            unmanagedObject.setAccountData(accountDataList);
        }
        // The bridge is passed currentDepth + 1 and maxDepth, and the depth cut is left to
        // BridgeEventEntityRealmProxy.createDetachedCopy. A null bridge reaches it as null.
        unmanagedObject.setBridge(BridgeEventEntityRealmProxy.createDetachedCopy(realmObject.getBridge(), currentDepth + 1, maxDepth, (HashMap) cache));
        unmanagedObject.setLastActivityTime(realmObject.getLastActivityTime());
        unmanagedObject.setTreatAsUnread(realmObject.getTreatAsUnread());
        unmanagedObject.setDirect(realmObject.isDirect());
        unmanagedObject.setHasUnreadMessages(realmObject.getHasUnreadMessages());
        unmanagedObject.setMarkedUnread(realmObject.getMarkedUnread());
        unmanagedObject.setNotificationCount(realmObject.getNotificationCount());
        unmanagedObject.setHighlightCount(realmObject.getHighlightCount());
        unmanagedObject.setBreadcrumbsIndex(realmObject.getBreadcrumbsIndex());
        unmanagedObject.setHasBreadcrumbsIndex(realmObject.getHasBreadcrumbsIndex());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // An object that is no longer valid, such as a deleted one, prints as "Invalid object"
        // instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomSummaryEntity = proxy[");
        stringBuilder.append("{roomId:").append(getRoomId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:").append(getName()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:").append(getDisplayName()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:").append(getAvatarUrl()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membershipStr:").append(getMembershipStr()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFavourite:").append(isFavourite()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLowPriority:").append(isLowPriority()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountId:").append(getAccountId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{protocolXid:").append(getProtocolXid()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shouldBeVisibleInMainView:").append(getShouldBeVisibleInMainView()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flattenParentIds:").append(getFlattenParentIds()).append("}");
        stringBuilder.append(",");
        // Lists show only their size and bridge only its type name or null, so printing does not
        // walk into linked objects. For example, two tags print as
        // {tags:RealmList<RoomTagEntity>[2]}. Account data is not printed.
        stringBuilder.append("{tags:RealmList<RoomTagEntity>[").append(getTags().size()).append("]").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bridge:").append(getBridge() != null ? "BridgeEventEntity" : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastActivityTime:").append(getLastActivityTime()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{treatAsUnread:").append(getTreatAsUnread()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDirect:").append(isDirect()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUnreadMessages:").append(getHasUnreadMessages()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markedUnread:").append(getMarkedUnread()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notificationCount:").append(getNotificationCount()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{highlightCount:").append(getHighlightCount()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{breadcrumbsIndex:").append(getBreadcrumbsIndex()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasBreadcrumbsIndex:").append(getHasBreadcrumbsIndex()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Hashes the file path, table name and object key, which are three of the values equals
        // compares, so equal proxies hash alike; version and frozen state are left out. Example of
        // folding the key: objKey 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which
        // casts to the int 0.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another RoomSummaryEntityRealmProxy can be equal; an unmanaged RoomSummaryEntity
        // with the same field values is not.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomSummaryEntityRealmProxy aRoomSummaryEntity = (RoomSummaryEntityRealmProxy) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRoomSummaryEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Two proxies are equal only if they share file path, frozen state, Realm version, table
        // and object key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        // A frozen and a live proxy for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // The same row seen at two different Realm versions is not equal, even if its data did not
        // change.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRoomSummaryEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // With path, state, version and table all matching, the row's object key decides.
        return proxyState.getRow$realm().getObjectKey() == aRoomSummaryEntity.proxyState.getRow$realm().getObjectKey();
    }
}
