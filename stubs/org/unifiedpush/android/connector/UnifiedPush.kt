// Stand-in for the UnifiedPush connector's registration (the connector is not on Maven Central): the distributors
// are the installed apps with a receiver for the distributor's register action; the one chosen is kept in the app's
// preferences; registering sends it the app's token and package, and it answers the app's MessagingReceiver with
// the endpoint for that token.
package org.unifiedpush.android.connector

import android.content.Context
import android.content.Intent
import java.util.UUID

object UnifiedPush {
    const val ACTION_REGISTER = "org.unifiedpush.android.distributor.REGISTER"

    fun getDistributors(context: Context): List<String> =
        context.packageManager.queryBroadcastReceivers(Intent(ACTION_REGISTER), 0).map { it.activityInfo.packageName }.distinct()

    fun getDistributor(context: Context): String = prefs(context).getString(PREF_DISTRIBUTOR, "")!!

    fun saveDistributor(context: Context, distributor: String) = prefs(context).edit().putString(PREF_DISTRIBUTOR, distributor).apply()

    fun registerApp(context: Context, instance: String = MessagingReceiver.INSTANCE_DEFAULT) {
        val distributor = getDistributor(context).ifEmpty { return }
        context.sendBroadcast(Intent(ACTION_REGISTER).setPackage(distributor)
            .putExtra(MessagingReceiver.EXTRA_TOKEN, token(context, instance)).putExtra("application", context.packageName))
    }

    /** The token this app's [instance] registers with; a distributor's answers name it. */
    internal fun token(context: Context, instance: String): String = prefs(context).getString("token.$instance", null)
        ?: UUID.randomUUID().toString().also { prefs(context).edit().putString("token.$instance", it).apply() }

    private fun prefs(context: Context) = context.getSharedPreferences("unifiedpush.connector", Context.MODE_PRIVATE)

    private const val PREF_DISTRIBUTOR = "distributor"
}
