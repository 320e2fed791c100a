/*
 * Stands for one signed-in account: each accessor hands out a service given by the session
 * manager, and most are Lazy, so nothing is built until first asked for. A few services are built
 * here instead, on first use, from other services of the session. Listeners added here hear of
 * global errors, such as a refused access token, which the session manager's error receiver
 * forwards to dispatchGlobalError. Signing out is left to the sign-out task, which also drops the
 * session from the manager.
 */
package org.gallarel.android.sdk.internal.session

import org.gallarel.android.sdk.internal.session.signout.DefaultSignOutTask
import org.gallarel.android.sdk.api.session.bridge.BridgeService
import org.gallarel.android.sdk.internal.session.bridge.DefaultBridgeService
import app.spaces.SpaceService
import app.search.index.WorkController
import dagger.Lazy
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.account.AccountService
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.content.ContentUrlResolver
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.CryptoStore
import org.gallarel.android.sdk.api.session.events.EventService
import org.gallarel.android.sdk.api.session.federation.FederationService
import org.gallarel.android.sdk.api.session.file.FileService
import org.gallarel.android.sdk.api.session.permalinks.PermalinkService
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.securestorage.SharedSecretStorageService
import org.gallarel.android.sdk.api.session.sync.SyncService
import org.gallarel.android.sdk.api.session.thirdparty.ThirdPartyService
import org.gallarel.android.sdk.api.session.user.UserService
import org.gallarel.android.sdk.internal.crypto.secrets.DefaultSharedSecretStorageService
import org.gallarel.android.sdk.internal.session.room.RoomGetter
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The session of one signed-in account, over the services built for it; each service is built when first used.
 */
internal class DefaultSession(
        override val sessionParams: SessionParams,
        override val sessionId: String,
        private val roomService: Lazy<RoomService>,
        private val roomGetter: Lazy<RoomGetter>,
        private val spaceService: Lazy<SpaceService>,
        private val permalinkService: PermalinkService,
        private val cryptoService: Lazy<CryptoService>,
        private val cryptoStore: Lazy<CryptoStore>,
        private val accountDataService: Lazy<SessionAccountDataService>,
        private val syncService: Lazy<SyncService>,
        private val smsBridge: Lazy<app.sync.state.SyncService>,
        private val pushRuleService: Lazy<PushRuleService>,
        private val thirdPartyService: Lazy<ThirdPartyService>,
        private val federationService: Lazy<FederationService>,
        private val userService: Lazy<UserService>,
        private val contentUrlResolver: ContentUrlResolver,
        private val fileService: Lazy<FileService>,
        private val eventService: Lazy<EventService>,
        private val messageSearchService: Lazy<WorkController>,
        private val searchService: Lazy<org.gallarel.android.sdk.api.session.search.SearchDataSource>,
        override val profileService: org.gallarel.android.sdk.api.session.profile.ProfileService,
        private val accountService: Lazy<AccountService>,
        private val signOutTask: Lazy<DefaultSignOutTask>,
        private val pushersService: Lazy<org.gallarel.android.sdk.api.session.pushers.PushersService>,
        private val turnServerDataSource: Lazy<org.gallarel.android.sdk.internal.session.call.TurnServerDataSource>
) : Session {

    // Copy-on-write, so listeners may be added or removed while an error is being dispatched;
    // dispatch walks the set as it was, and adding the same listener twice keeps one.
    private val listeners = CopyOnWriteArraySet<Session.Listener>()

    // Read once from the sign-in parameters; it does not follow later changes to them.
    override val myUserId: String = sessionParams.userId

    // Each get() on these Lazy values builds the service the first time and gives the same one
    // after.
    override fun roomService(): RoomService = roomService.get()

    override fun spaceService(): SpaceService = spaceService.get()

    // Built once on first call, which also builds the room service if nothing has yet.
    private val bridgeService by lazy { DefaultBridgeService(roomService.get()) }

    override fun bridgeService(): BridgeService = bridgeService

    override fun permalinkService(): PermalinkService = permalinkService

    // The first room lookup builds the room getter.
    override fun getRoom(roomId: String): Room? = roomGetter.get().getRoom(roomId)

    // The session's worker component casts this to its engine type, so a crypto service of any
    // other type breaks that component.
    override fun cryptoService(): CryptoService = cryptoService.get()

    override fun cryptoStore(): CryptoStore = cryptoStore.get()

    override fun messageSearchService(): WorkController = messageSearchService.get()

    override fun searchService() = searchService.get()

    override fun fileService(): FileService = fileService.get()

    override fun eventService(): EventService = eventService.get()

    override fun userService(): UserService = userService.get()

    // Built over the account data service, as is the secret storage below.
    private val ignoredUsers by lazy { org.gallarel.android.sdk.internal.session.user.DefaultIgnoredUsersTask(accountDataService.get()) }

    override fun ignoredUsers(): org.gallarel.android.sdk.api.session.user.IgnoredUsersService = ignoredUsers

    override fun accountDataService(): SessionAccountDataService = accountDataService.get()

    private val sharedSecretStorageService by lazy { DefaultSharedSecretStorageService(accountDataService.get()) }

    override fun sharedSecretStorageService(): SharedSecretStorageService = sharedSecretStorageService

    override fun contentUrlResolver(): ContentUrlResolver = contentUrlResolver

    /** Nothing to open ahead: each service opens the session's store when it first reads it. */
    override fun open() = Unit

    // A listener hears only errors dispatched after it was added; earlier ones are not replayed.
    override fun addListener(listener: Session.Listener) {
        listeners.add(listener)
    }

    // Removing a listener that was never added does nothing.
    override fun removeListener(listener: Session.Listener) {
        listeners.remove(listener)
    }

    /** Tells the session's listeners of [globalError]. */
    fun dispatchGlobalError(globalError: GlobalError) = listeners.forEach { it.onGlobalError(this, globalError) }

    override fun syncService(): SyncService = syncService.get()

    // Given by the session's worker component, so the first call needs that component to be
    // registered for this session id.
    override fun pushersService() = pushersService.get()

    // A different service type from syncService(), despite the shared name.
    override fun smsBridge(): app.sync.state.SyncService = smsBridge.get()

    override fun pushRuleService(): PushRuleService = pushRuleService.get()

    override fun thirdPartyService(): ThirdPartyService = thirdPartyService.get()

    override fun federationService(): FederationService = federationService.get()

    override fun accountService(): AccountService = accountService.get()

    // Takes this session itself and the TURN server source; built on first call.
    private val callSignalingService by lazy { org.gallarel.android.sdk.internal.session.call.DefaultCallSignalingService(this, turnServerDataSource.get()) }

    override fun callSignalingService() = callSignalingService

    // The manager builds this task with a cleanup step that removes this session from the manager,
    // cancels its coroutine scope and stops its store thread, so the session is not to be used
    // once that has run.
    override suspend fun signOut(signOutFromHomeserver: Boolean) = signOutTask.get().execute(signOutFromHomeserver)
}
