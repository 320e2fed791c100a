package database.migration

import app.realm.migration2.RealmMigration
import io.realm.b0_2

/**
 * Variant 2 targets 14, variant 1 targets 7, any other value targets 2.
 */
internal class MessageSendStatusMigration(
    realm: b0_2,
    val variant: Int
) : RealmMigration(
    realm = realm,
    targetSchemaVersion = when (variant) {
        2 -> 14
        1 -> 7
        else -> 2
    },
    0
) {

    override fun applyMigration(realm: b0_2) {
        when (variant) {
            0 -> {
                // The safe call skips this step when the lookup returns null.
                realm.m1.i("DecryptionCharacteristicEntity")
                    ?.a("eventId", String::class.java)
            }
            1 -> {
                // Likewise skipped when the lookup returns null.
                realm.m1.i("SyncEntity")
                    ?.a("filteredRoomId", String::class.java)
            }
            else -> {
                val messageSendStatus = realm.m1.h("MessageSendStatusEntity")
                messageSendStatus.a("success", Boolean::class.java)
                messageSendStatus.a("network", String::class.java)
                messageSendStatus.s("network", true)
                messageSendStatus.a("canRetry", Boolean::class.java)
                messageSendStatus.s("canRetry", false)
                messageSendStatus.a("error", String::class.java)
                messageSendStatus.a("message", String::class.java)
                messageSendStatus.a("reason", String::class.java)
                messageSendStatus.a("isCertain", Boolean::class.java)
                messageSendStatus.s("isCertain", false)

                // messageSendStatus must be built above before it is passed here; a null lookup
                // throws NullPointerException.
                realm.m1.i("EventAnnotationsSummaryEntity")!!
                    .f(messageSendStatus, "messageSendStatus")

                // A null lookup throws NullPointerException, leaving earlier steps of this branch
                // already run.
                val bridgeEvent = realm.m1.i("BridgeEventEntity")!!
                bridgeEvent.a("sendStatusStart", Long::class.java)
                bridgeEvent.a("timeoutSeconds", Int::class.java)
                bridgeEvent.s("sendStatusStart", false)
                bridgeEvent.s("timeoutSeconds", false)

                messageSendStatus.q()
            }
        }
    }
}
