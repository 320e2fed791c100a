package app.database

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects
import io.realm.internal.RealmObjectProxy

/**
 * One of the account's push rules as the session's store keeps it (from the `m.push_rules` account data).
 */
open class RealmObjectModel(
        /** The rule's id: for a room's own rules, the room's id. */
        @Index open var roomId: String = "",
        open var enabled: Boolean = true,
        /** The rule's actions as JSON. */
        open var actionsStr: String? = null
) : RealmObject() {
    /** The rule set that holds the rule. */
    @LinkingObjects("rules")
    open val parents: RealmResults<PushRuleSetEntity>? = null

    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
