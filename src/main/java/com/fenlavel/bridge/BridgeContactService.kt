/*
 * Looks up which chat networks can reach one selected phone contact, and opens a direct chat with
 * it on a chosen network. The init block builds two Retrofit clients that share one OkHttpClient
 * and Moshi instance: one for a fixed host and one for a per-user host made from the username and
 * bridge cluster id. Every lookup and create call passes through BridgeQueryRunner, which hands
 * over the credentials or returns null without calling the network. Each request is wrapped in
 * runCatching, so a thrown error is logged and becomes null. Calls use execute(), which blocks the
 * calling thread until the response arrives.
 */
package com.fenlavel.bridge

import app.bridge2.ImessageCloudApi
import app.bridge2.ProvisioningApi
import com.fenlavel.api.WhoAmI
import com.squareup.moshi.Moshi
import app.ui.hilt.SelectedContact
import im.vector.app.features.settings.VectorPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import org.gallarel.android.sdk.api.session.Session
import timber.log.Timber
import util.normalizePhoneNumber

class BridgeContactService(private val preferences: VectorPreferences, private val sessionApi: Session) {
    private val tag = "BridgeContactService"

    private val bridgeApi: ProvisioningApi
    private val asmuxApi: ImessageCloudApi

    /**
     * The per-user host is built once, from whoAmI as it is at construction, so a later change in
     * preferences does not reach bridgeApi.
     */
    init {
        val httpClient = OkHttpClient()
        val moshi = Moshi.Builder().build()
        val asmuxRetrofit = Retrofit.Builder()
            .callFactory(httpClient)
            .baseUrl("https://asmux.chat.example")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        val username = preferences.whoAmI?.userInfo?.username
        val bridgeClusterId = preferences.whoAmI?.userInfo?.bridgeClusterId
        val retrofit = Retrofit.Builder()
            .callFactory(httpClient)
            .baseUrl("https://$username.users.$bridgeClusterId.bridges.chat.example")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        // bridgeApi serves the Telegram, WhatsApp and Signal lookups and DMs; asmuxApi serves only
        // the iMessage lookup and DM.
        bridgeApi = retrofit.create(ProvisioningApi::class.java)
        asmuxApi = asmuxRetrofit.create(ImessageCloudApi::class.java)
    }

    /**
     * Returns null for a missing whoAmI or blank fields.
     */
    private object BridgeQueryRunner {
        // Runs the query with the user's bridge credentials; returns null when no user is known.
        fun withBridgeCredentials(whoAmI: WhoAmI?, needsToken: Boolean = true, query: (String, String, String) -> BridgeContact?): BridgeContact? {
            if (whoAmI == null) {
                return null
            }
            // The username is always required, while the cluster id and login token are checked
            // only when needsToken is true, so an iMessage call can proceed with both blank.
            val userResult = whoAmI.userInfo.username ?: ""
            val username = userResult
            val userResult1 = whoAmI.userInfo.bridgeClusterId ?: ""
            val bridgeClusterId = userResult1
            val userResult2 = whoAmI.user.asmuxData?.login_token ?: ""
            val asmuxToken = userResult2
            // Blank values give null, so findBridgeContacts and every create*DM call keep going.
            if (username.isEmpty() || needsToken && (bridgeClusterId.isEmpty() || asmuxToken.isEmpty())) {
                Timber.e("Failed to query Telegram bridge due to empty info")
                return null
            }
            // Arguments reach the lambda in the order username, cluster id, token; with needsToken
            // false the token may be an empty string.
            return query(username, bridgeClusterId, asmuxToken)
        }
    }

    fun findBridgeContacts(selectedContact: SelectedContact, jumpFallback: Boolean): ArrayList<BridgeContact> {
        // The phone number is normalized once and reused by all four lookups; the SMS fallback
        // below uses the raw number instead.
        val phone = selectedContact.phoneNumber.normalizePhoneNumber()
        val bridgeContacts = ArrayList<BridgeContact>()
        BridgeQueryRunner.withBridgeCredentials(preferences.whoAmI) { username, clusterId, token ->
            kotlin.runCatching {
                val response =
                    bridgeApi.resolveTelegramIdentifier("Bearer $token", username, phone).execute()
                // body() returns the same object on each call, so the bridge tag set here stays on
                // the value returned next.
                response.body()?.bridge = Bridge.TELEGRAM
                response.body()
            }.onFailure { Timber.tag(tag).e(it) }.getOrNull()
        }.also { telegramContact ->
            if (telegramContact?.info != null) {
                bridgeContacts.add(telegramContact)
            }
        }
        BridgeQueryRunner.withBridgeCredentials(preferences.whoAmI) { username, clusterId, token ->
            kotlin.runCatching {
                val response = bridgeApi.resolveWhatsappIdentifier(
                    "Bearer $token", phone, "@$username:chat.example"
                ).execute()
                response.body()?.bridge = Bridge.WHATSAPP
                response.body()
            }.onFailure { Timber.tag(tag).e(it) }.getOrNull()
        }.also { whatsappContact ->
            if (whatsappContact?.otherUser != null) {
                bridgeContacts.add(whatsappContact)
            }
        }
        BridgeQueryRunner.withBridgeCredentials(preferences.whoAmI) { username, clusterId, token ->
            kotlin.runCatching {
                val response = bridgeApi.resolveSignalIdentifier(
                    "Bearer $token", phone, "@$username:chat.example"
                ).execute()
                response.body()?.bridge = Bridge.SIGNAL
                response.body()
            }.onFailure { Timber.tag(tag).e(it) }.getOrNull()
        }.also { signalContact ->
            if (signalContact?.chatId != null) {
                bridgeContacts.add(signalContact)
            }
        }
        // The iMessage lookup authenticates with the Matrix session access token rather than the
        // login token, so only the username has to be known.
        BridgeQueryRunner.withBridgeCredentials(preferences.whoAmI, needsToken = false) { username, clusterId, _ ->
            kotlin.runCatching {
                val response = asmuxApi.resolveIdentifier(
                    "Bearer ${sessionApi.sessionParams.credentials.accessToken}", username, Identifier(phone)
                ).execute()
                response.body()
            }.onFailure { Timber.tag(tag).e(it) }.getOrNull()
        }.also { imessageContact ->
            if (imessageContact != null) {
                val guid = imessageContact.guid
                if (guid != null) {
                    // A guid containing "iMessage" anywhere is tagged IMESSAGE; any other non-null
                    // guid is tagged IMESSAGE_SMS.
                    imessageContact.bridge = if (guid.contains("iMessage")) Bridge.IMESSAGE else Bridge.IMESSAGE_SMS
                    // Whatever info the server returned is replaced with the local display name
                    // and the normalized phone, which createIMessageDM later reads.
                    imessageContact.info = Info(selectedContact.contact?.displayName, phone = phone)
                    bridgeContacts.add(imessageContact)
                }
            }
        }
        // The SMS entry is appended whether or not any network matched, always last, with an empty
        // name when the contact has none.
        if (jumpFallback) {
            val fallbackUri = selectedContact.contact?.photoUri
            bridgeContacts.add(
                BridgeContact(
                    Bridge.ANDROID_SMS,
                    info = Info(selectedContact.contact?.displayName ?: "",
                        phone = selectedContact.phoneNumber,
                        avatarUrl = fallbackUri?.toString())
                )
            )
        }
        // Order is Telegram, WhatsApp, Signal, iMessage, then SMS; the list is empty when nothing
        // matched and jumpFallback is false.
        return bridgeContacts
    }

    /**
     * Sends the phone and name from contact.info, so it expects a contact from the iMessage branch
     * above; missing info sends an empty phone.
     */
    fun createIMessageDM(contact: BridgeContact): BridgeContact? =
        BridgeQueryRunner.withBridgeCredentials(preferences.whoAmI, needsToken = false) { username, clusterId, _ ->
            kotlin.runCatching {
                Timber.tag(tag).d("Creating an iMessage DM for the selected contact")
                asmuxApi.startDm(
                    "Bearer ${sessionApi.sessionParams.credentials.accessToken}",
                    username,
                    Identifier(contact.info?.phone ?: "", contact.info?.name)
                ).execute().body()
            }.onFailure {
                Timber.tag(tag).e(it, "Failed to create the iMessage DM")
            }.getOrNull()
        }

    /**
     * Uses the Signal number from chatId, sending an empty string when it is absent.
     */
    fun createSignalDM(contact: BridgeContact): BridgeContact? =
        BridgeQueryRunner.withBridgeCredentials(preferences.whoAmI) { username, clusterId, token ->
            kotlin.runCatching {
                Timber.tag(tag).d("Creating a Signal DM for the selected contact")
                bridgeApi.createSignalPm(
                    "Bearer $token", contact.chatId?.number ?: "", "@$username:chat.example", ""
                ).execute().body()
            }.onFailure {
                Timber.tag(tag).e(it, "Failed to create the Signal DM")
            }.getOrNull()
        }

    /**
     * Uses the contact's id as the Telegram peer; a missing id is sent as an empty string.
     */
    fun createTelegramDM(contact: BridgeContact): BridgeContact? =
        BridgeQueryRunner.withBridgeCredentials(preferences.whoAmI) { username, clusterId, token ->
            kotlin.runCatching {
                Timber.tag(tag).d("Creating a Telegram DM for specified contact")
                bridgeApi.createTelegramPm("Bearer $token", username, contact.id ?: "", "{}").execute().body()
            }.onFailure {
                Timber.tag(tag).e(it, "Failed to create the Telegram DM")
            }.getOrNull()
        }

    /**
     * A missing jid throws inside runCatching, so it is logged and the method returns null.
     */
    fun createWhatsAppDM(contact: BridgeContact): BridgeContact? =
        BridgeQueryRunner.withBridgeCredentials(preferences.whoAmI) { username, clusterId, token ->
            kotlin.runCatching {
                Timber.tag(tag).d("Creating a WhatsApp DM for the selected contact")
                val id = contact.otherUser?.jid
                    ?: throw IllegalArgumentException("Contact ID is not available for whatsapp")
                // The phone number is the part of the JID before '@'
                var index = 0
                // If the jid has no '@', index ends at its length and the whole jid is used; for
                // "12345@host" the result is "+12345".
                while (index < id.length) {
                    if (!(id[index] == '@')) {
                        ++index
                        continue
                    }
                    break
                }
                var phone = id.substring(0, index)
                bridgeApi.createWhatsappPm(
                    "Bearer $token", "+$phone", "@$username:chat.example", ""
                ).execute().body()
            }.onFailure {
                Timber.tag(tag).e(it, "Failed to create the WhatsApp DM")
            }.getOrNull()
        }
}
