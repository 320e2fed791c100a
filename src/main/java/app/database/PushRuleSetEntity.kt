package app.database

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * One kind of the account's push rules (override, content, room, sender, underride) and its rules in order.
 */
open class PushRuleSetEntity(
        /** The kind's name as `RuleSetKey` names it. */
        open var kindName: String = "",
        open var rules: RealmList<RealmObjectModel> = RealmList()
) : RealmObject() {
    init {
        // A managed proxy gets its Realm, row and column info here, before its own constructor runs.
        if (this is RealmObjectProxy) `realm$injectObjectContext`()
    }
}
