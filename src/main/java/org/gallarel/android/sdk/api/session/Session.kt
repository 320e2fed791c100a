package org.gallarel.android.sdk.api.session

import app.spaces.SpaceService
import org.gallarel.android.sdk.api.session.permalinks.PermalinkService
import app.search.index.WorkController
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.CryptoStore
import org.gallarel.android.sdk.api.session.events.EventService
import org.gallarel.android.sdk.api.session.federation.FederationService
import org.gallarel.android.sdk.api.session.file.FileService
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.securestorage.SharedSecretStorageService
import org.gallarel.android.sdk.api.session.sync.SyncService
import org.gallarel.android.sdk.api.session.thirdparty.ThirdPartyService
import org.gallarel.android.sdk.api.session.user.UserService

/**
 * A signed-in user's session with the chat server.
 */
interface Session {
    /** Makes the session's part of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory

    val myUserId: String
    val sessionParams: SessionParams

    /** The id of this session: of its account on its device. */
    val sessionId: String

    fun roomService(): RoomService

    /** The profile of the session's user. */
    val profileService: org.gallarel.android.sdk.api.session.profile.ProfileService

    /** The session's spaces. */
    fun spaceService(): SpaceService

    fun bridgeService(): org.gallarel.android.sdk.api.session.bridge.BridgeService

    /** Makes the links that lead others to the session's rooms. */
    fun permalinkService(): PermalinkService

    /** The local search of the session's encrypted messages: whether it is on, its figures and its indexing work. */
    fun messageSearchService(): WorkController

    /** The server's search of the messages of the session's rooms. */
    fun searchService(): org.gallarel.android.sdk.api.session.search.SearchDataSource

    /** The room [roomId], or null if the session does not know it. */
    fun getRoom(roomId: String): Room?

    /** The session's end-to-end encryption service. */
    fun cryptoService(): CryptoService

    /** The store of the session's room keys. */
    fun cryptoStore(): CryptoStore

    /** Turns the content addresses of avatars and files into downloadable ones. */
    fun contentUrlResolver(): ContentUrlResolver

    /** Single events of the session's rooms. */
    fun eventService(): EventService

    /** Downloads the files of messages. */
    fun fileService(): FileService

    /** The users the session knows. */
    fun userService(): UserService

    /** The users the account ignores. */
    fun ignoredUsers(): org.gallarel.android.sdk.api.session.user.IgnoredUsersService

    /** The user's account data. */
    fun accountDataService(): SessionAccountDataService

    /** The secrets kept encrypted in the account data. */
    fun sharedSecretStorageService(): SharedSecretStorageService

    /** Opens the session's stores; done once, before the session is used. */
    fun open()

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** Keeps the session in step with the chat server. */
    fun syncService(): SyncService

    /** The SMS bridge's service of this session: the bridge's start, stop, pause and sync windows. */
    fun smsBridge(): app.sync.state.SyncService

    /** The account's pushers: the push gateways through which the server wakes its devices. */
    fun pushersService(): org.gallarel.android.sdk.api.session.pushers.PushersService

    /** The push rules of the session's account. */
    fun pushRuleService(): PushRuleService

    /** The third-party networks that the server bridges. */
    fun thirdPartyService(): ThirdPartyService

    /** What the session's server tells of itself. */
    fun federationService(): FederationService

    /** The account itself (its password). */
    fun accountService(): org.gallarel.android.sdk.api.session.account.AccountService

    /** The session's calls, signalled through their rooms. */
    fun callSignalingService(): org.gallarel.android.sdk.api.session.call.CallSignalingService

    /** The session's view of the phone's contacts. */
    fun contactsService(): org.gallarel.android.sdk.api.session.contacts.ContactsService =
            object : org.gallarel.android.sdk.api.session.contacts.ContactsService {}

    /**
     * Signs the session out, at its server too when [signOutFromHomeserver], and removes its data from this device.
     */
    suspend fun signOut(signOutFromHomeserver: Boolean)

    /** Told of what happens to the session it was added to. */
    interface Listener {
        /** The server refused the session's requests as [globalError] says (e.g. its access token is no longer valid). */
        fun onGlobalError(session: Session, globalError: GlobalError) = Unit
    }
}
