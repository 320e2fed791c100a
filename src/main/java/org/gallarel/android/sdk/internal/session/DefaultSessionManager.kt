/*
 * Builds and keeps the sessions of signed-in accounts, one per session id, with a worker component
 * beside each. createSession wires every service of a session around a few shared pieces: one
 * Retrofit client whose HTTP client adds the account's access token, one coroutine scope, one
 * single-thread store executor and one Realm store in a folder named after the session id. Nearly
 * all services are wrapped in lazily, so building a session costs little and a service's
 * dependencies are built only when it is first used. Errors from any service reach the session's
 * listeners through one receiver, and the sign-out task's cleanup undoes what createSession set
 * up.
 */
package org.gallarel.android.sdk.internal.session

import app.room.hierarchy.DefaultSpaceHierarchyTask
import app.room.hierarchy.SpaceHierarchyApi
import app.search.index.DatabaseHolder
import app.search2.LocalSearchTask
import app.search.SearchApi
import app.search.SearchRepository
import org.gallarel.android.sdk.internal.session.search.DefaultSearchTask
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.CryptoStore
import org.gallarel.android.sdk.internal.di.WorkManagerProvider
import com.fenlavel.work.DownloadBackupKeysWork.Companion.enqueue
import org.gallarel.android.sdk.internal.session.filter.DefaultFilterRepository
import org.gallarel.android.sdk.internal.session.localsearch.DefaultFetchTokenTask
import org.gallarel.android.sdk.internal.session.localsearch.DefaultLocalSearchService
import org.gallarel.android.sdk.internal.session.localsearch.DefaultSeshatPaginationTask
import android.content.Context
import app.di4.SdkComponent
import com.fenlavel.api.RegistrationProvider
import com.fenlavel.sms.SmsServiceImpl
import com.fenlavel.sms.StartStopBridge
import app.session.params.SessionParamsStore
import app.account.data.AccountDataApi
import app.account.data.AccountDataTask
import app.factories.RetrofitFactory
import app.factories.SessionContext
import app.room.query.QueryStringFilter
import app.sync.SyncApi
import app.task.StringNormalizer
import com.zhuinden.monarchy.Monarchy
import dagger.Lazy
import federation.FederationApi
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.addAccessToken
import okhttp3.OkHttpClient
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.sync.SyncService
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.internal.auth.db.RealmSessionParamsStore
import org.gallarel.android.sdk.internal.crypto.NoEngineCryptoService
import org.gallarel.android.sdk.internal.database.SessionRealmMigration
import org.gallarel.android.sdk.internal.database.SessionRealmModule
import org.gallarel.android.sdk.internal.crypto.api.CryptoApi
import org.gallarel.android.sdk.internal.crypto.keysbackup.KeysBackupContext
import org.gallarel.android.sdk.internal.session.content.ContentUploadAPI
import org.gallarel.android.sdk.internal.session.content.DefaultContentUrlResolver
import org.gallarel.android.sdk.internal.session.events.DefaultEventService
import org.gallarel.android.sdk.internal.session.federation.DefaultFederationService
import org.gallarel.android.sdk.internal.session.account.AccountAPI
import org.gallarel.android.sdk.internal.session.account.DefaultAccountService
import org.gallarel.android.sdk.internal.session.file.DefaultFileService
import org.gallarel.android.sdk.internal.session.pushrules.DefaultPushRuleService
import org.gallarel.android.sdk.internal.session.permalinks.DefaultPermalinkService
import org.gallarel.android.sdk.internal.session.room.DefaultRoom
import org.gallarel.android.sdk.internal.session.room.alias.DefaultAliasService
import org.gallarel.android.sdk.internal.session.room.alias.DefaultGetRoomLocalAliasesTask
import org.gallarel.android.sdk.internal.session.room.notification.DefaultSetRoomNotificationStateTask
import org.gallarel.android.sdk.internal.session.room.draft.DefaultDraftStore
import org.gallarel.android.sdk.internal.session.room.typing.DefaultSendTypingTask
import org.gallarel.android.sdk.internal.session.room.tags.DefaultTagsService
import org.gallarel.android.sdk.internal.session.room.DefaultRoomGetter
import org.gallarel.android.sdk.internal.session.room.DefaultRoomService
import org.gallarel.android.sdk.internal.session.room.RoomGetter
import org.gallarel.android.sdk.internal.session.room.membership.DefaultMembershipService
import org.gallarel.android.sdk.internal.session.room.membership.joining.DefaultJoinRoomTask
import org.gallarel.android.sdk.internal.session.room.create.DefaultCreateRoomTask
import org.gallarel.android.sdk.internal.session.room.membership.leaving.DefaultLeaveRoomTask
import org.gallarel.android.sdk.internal.session.room.read.DefaultReadService
import org.gallarel.android.sdk.internal.session.room.send.DefaultSendService
import org.gallarel.android.sdk.internal.session.room.timeline.DefaultTimelineService
import org.gallarel.android.sdk.internal.session.room.state.DefaultStateService
import org.gallarel.android.sdk.internal.session.room.state.StateEventDataSource
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource
import org.gallarel.android.sdk.internal.session.sync.DefaultSyncService
import org.gallarel.android.sdk.internal.session.call.TurnServerDataSource
import org.gallarel.android.sdk.internal.session.call.VoipApi
import org.gallarel.android.sdk.internal.session.cleanup.CleanupSession
import org.gallarel.android.sdk.internal.session.signout.DefaultSignOutTask
import signout.SignOutApi
import kotlinx.coroutines.cancel
import org.gallarel.android.sdk.internal.session.sync.DefaultSyncTask
import org.gallarel.android.sdk.internal.session.sync.SyncResponseHandler
import org.gallarel.android.sdk.internal.session.thirdparty.DefaultThirdPartyService
import org.gallarel.android.sdk.internal.session.thirdparty.ThirdPartyAPI
import org.gallarel.android.sdk.internal.session.space.DefaultSpaceService
import org.gallarel.android.sdk.internal.session.user.DefaultUserService
import org.gallarel.android.sdk.internal.session.user.SearchUserAPI
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSaveBreadcrumbsTask
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultSessionAccountDataService
import org.gallarel.android.sdk.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource
import roomfactory.RoomSummaryStore
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Builds each signed-in account's session once, with its services: requests to the account's server carry the
 * account's access token, and the session's store is a Realm file in a folder of its own.
 */
internal class DefaultSessionManager(
        private val context: Context,
        private val okHttpClient: Lazy<OkHttpClient>,
        private val retrofitFactory: RetrofitFactory,
        private val sessionParamsStore: SessionParamsStore
) : SessionManager {

    /**
     * Keyed by session id; compute on this map runs the whole build for one id at a time, so two
     * callers can't get two sessions for the same id.
     */
    private val sessions = ConcurrentHashMap<String, Session>()

    /**
     * Filled at the end of createSession, after the session; read by sessionComponent, the pushers
     * service and the sync service's decryption callback.
     */
    private val components = ConcurrentHashMap<String, SdkComponent>()

    /**
     * The !! below holds because the compute lambda returns a session in every case; an old
     * session replaced for a new token stays usable by whoever holds it but is no longer handed
     * out.
     */
    override fun getOrCreateSession(sessionParams: SessionParams): Session {
        // The id comes from the user and device ids; createSession also uses it to name the
        // session's store folder.
        val sessionId = RealmSessionParamsStore.createSessionId(sessionParams.userId, sessionParams.credentials.deviceId)
        // Signed in again on the same device (after a soft logout), the account gets a new token: the session is built
        // anew over the same store, and the old one's sync stops.
        return sessions.compute(sessionId) { _, known ->
            known?.takeIf { it.sessionParams.credentials.accessToken == sessionParams.credentials.accessToken }
                    ?: createSession(sessionId, sessionParams).also { known?.syncService()?.stop() }
        }!!
    }

    /**
     * Lets a worker started after a process restart find its component: with no session in memory,
     * the stored parameters for the id rebuild it. With no parameters stored, nothing is built and
     * the map is read as it stands.
     */
    override fun sessionComponent(sessionId: String): SdkComponent? {
        if (!sessions.containsKey(sessionId)) sessionParamsStore.get(sessionId)?.let { getOrCreateSession(it) }
        return components[sessionId]
    }

    /**
     * Most values are lazily holders built on first get(); the profile service below is built
     * eagerly and so builds the upload API and the store handle at once.
     */
    private fun createSession(sessionId: String, sessionParams: SessionParams): Session {
        // A copy of the shared HTTP client with the account's access token added to its requests;
        // newBuilder keeps the shared client's connection pool and dispatcher.
        val sessionClient = lazily {
            okHttpClient.get().newBuilder().apply { addAccessToken(sessionParams.credentials.accessToken) }.build()
        }
        val retrofit = retrofitFactory.create(sessionClient, sessionParams.homeServerUrl)
        // Assigned only after DefaultSession is built below; any closure that reads it, like the
        // error receiver, must not run before then or it throws
        // UninitializedPropertyAccessException.
        lateinit var session: DefaultSession
        // Every service of the session reports global errors here; they reach the listeners
        // registered on the session.
        val globalErrorReceiver = object : SessionContext {
            override fun handleGlobalError(globalError: GlobalError) = session.dispatchGlobalError(globalError)
        }
        // One thread for the store's background work, created eagerly and shut down by the
        // sign-out cleanup.
        val monarchyExecutor = Executors.newSingleThreadExecutor()
        // The Realm lives in a folder named after the session id under the app's files directory;
        // the same folder also holds the search database and is handed to the cleanup at sign-out.
        val monarchy = lazily {
            Monarchy(sessionRealmConfiguration(File(context.filesDir, sessionId), sessionParams.userId), monarchyExecutor)
        }
        val contentUrlResolver = DefaultContentUrlResolver(sessionParams.homeServerUrl)
        // SupervisorJob keeps one failed child from cancelling the others or the scope; the scope
        // runs on the IO dispatcher and is cancelled at sign-out.
        val sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val roomAPI = lazily { retrofit.create(RoomSummaryStore::class.java) }
        // Built eagerly and shared by every room's send service, so all rooms of the session send
        // through one queue.
        val sendQueue = org.gallarel.android.sdk.internal.session.room.send.sendQueue(sessionScope)
        val contentUploadAPI = lazily { retrofit.create(ContentUploadAPI::class.java) }
        // One summary source for all rooms, the room service and the crypto store.
        val roomSummaryDataSource = lazily { RoomSummaryDataSource(monarchy.get(), QueryStringFilter(StringNormalizer)) }
        // Makes each room's account data pieces from these two builders; create(roomId) is called
        // when a room's read service is built.
        val roomAccountDataFactory = app.matrix.factory.RoomAccountDataFactory(app.matrix.factory.ProviderPair(
                { org.gallarel.android.sdk.internal.session.room.accountdata.RoomAccountDataDataSource(monarchy.get()) },
                { org.gallarel.android.sdk.internal.session.room.accountdata.DefaultUpdateRoomAccountDataTask(roomAPI.get(), sessionParams.userId, globalErrorReceiver) }))
        // One state event source is shared; the lambda builds a whole new set of services each
        // time it is called with a room id, all over the same store handle, API proxy and scope.
        val roomGetter = lazily<RoomGetter> {
            val stateEventDataSource = StateEventDataSource(QueryStringFilter(StringNormalizer))
            DefaultRoomGetter(monarchy.get()) { roomId ->
                DefaultRoom(
                        roomId,
                        DefaultStateService(roomId, monarchy.get(), stateEventDataSource, roomAPI.get(), globalErrorReceiver, context.contentResolver,
                                contentUploadAPI.get()),
                        DefaultSendService(roomId, roomAPI.get(), globalErrorReceiver, sessionScope, context.contentResolver, contentUploadAPI.get(),
                                monarchy.get(), sessionParams.userId, sessionId, WorkManagerProvider(context, sessionId), sendQueue),
                        DefaultMembershipService(roomId, sessionParams.userId, monarchy.get(), QueryStringFilter(StringNormalizer), roomAPI.get(),
                                globalErrorReceiver),
                        DefaultReadService(roomId, sessionParams.userId, monarchy.get(), roomAPI.get(), globalErrorReceiver, roomAccountDataFactory.create(roomId)),
                        roomSummaryDataSource.get(),
                        DefaultTagsService(roomId, sessionParams.userId, roomAPI.get(), globalErrorReceiver),
                        app.notifications.RoomNotificationStateStore(roomId, DefaultSetRoomNotificationStateTask(roomAPI.get(), globalErrorReceiver), monarchy.get()),
                        DefaultTimelineService(roomId, monarchy.get(), roomAPI.get(), globalErrorReceiver, sessionScope, sessionParams.userId),
                        org.gallarel.android.sdk.internal.session.room.uploads.DefaultUploadsService(roomId, roomAPI.get(), globalErrorReceiver),
                        sessionParams.userId,
                        monarchy.get(),
                        DefaultDraftStore(roomId, monarchy.get(), DefaultSendTypingTask(roomAPI.get(), sessionParams.userId, globalErrorReceiver), sessionScope),
                        DefaultAliasService(roomId, sessionParams.userId, DefaultGetRoomLocalAliasesTask(roomAPI.get(), globalErrorReceiver), roomAPI.get(),
                                globalErrorReceiver),
                        org.gallarel.android.sdk.internal.session.room.reporting.DefaultReportContentTask(roomAPI.get(), globalErrorReceiver)
                )
            }
        }
        // Two CryptoApi proxies are made, one for the service and one for its device deletion
        // task; the trailing lambda queues the key download work with this session's WorkManager.
        val cryptoService = lazily<CryptoService> { NoEngineCryptoService(retrofit.create(KeysBackupContext::class.java), globalErrorReceiver, sessionScope,
                retrofit.create(CryptoApi::class.java), sessionParams.userId, sessionParams.credentials.deviceId.orEmpty(),
                org.gallarel.android.sdk.internal.crypto.tasks.DefaultDeleteDeviceTask(retrofit.create(CryptoApi::class.java), globalErrorReceiver)) {
            // Once the backup's secret is stored here, its keys are downloaded (again) and restored.
            WorkManagerProvider(context, sessionId).enqueue(sessionId)
        } }
        // Shared by the account data service, room creation and the worker component.
        val updateUserAccountDataTask = lazily<AccountDataTask> {
            DefaultUpdateUserAccountDataTask(retrofit.create(AccountDataApi::class.java), sessionParams.userId, globalErrorReceiver)
        }
        // Each sync response is first written to the store, then its to-device events and changed
        // device lists go to the crypto service; an absent list becomes an empty one, so both
        // crypto calls run on every response.
        val syncService = lazily<SyncService> {
            val syncResponseHandler = SyncResponseHandler(monarchy.get(), sessionParams.userId)
            // The step callback looks the component up when it runs; getValue throws
            // NoSuchElementException if the sign-out cleanup has already removed it.
            DefaultSyncService(DefaultSyncTask(retrofit.create(SyncApi::class.java), globalErrorReceiver) {
                syncResponseHandler.handleResponse(it)
                (cryptoService.get() as NoEngineCryptoService).onToDeviceEvents(it.toDevice?.events.orEmpty())
                (cryptoService.get() as NoEngineCryptoService).onDevicesChanged(it.deviceLists?.changed.orEmpty())
            }, sessionScope) { step -> (components.getValue(sessionId) as DefaultSdkComponent).cryptoService.setDecryptionStep(step) }
        }
        // One search database in the session folder, shared by the message search and the search
        // repository.
        val databaseHolder = lazily { DatabaseHolder(File(context.filesDir, sessionId).path) }
        val accountDataService = lazily<SessionAccountDataService> { DefaultSessionAccountDataService(monarchy.get(), updateUserAccountDataTask.get()) }
        // From here on session is set, so the closures above that read it may run.
        session = DefaultSession(
                sessionParams = sessionParams,
                sessionId = sessionId,
                roomService = lazily {
                    // Building the room service also builds the room getter and the account data
                    // service, since it takes them at once.
                    DefaultRoomService(
                            monarchy.get(),
                            sessionScope,
                            roomSummaryDataSource.get(),
                            roomGetter.get(),
                            DefaultJoinRoomTask(roomAPI.get(), globalErrorReceiver),
                            DefaultLeaveRoomTask(roomAPI.get(), globalErrorReceiver),
                            DefaultCreateRoomTask(roomAPI.get(), globalErrorReceiver, accountDataService.get(), updateUserAccountDataTask.get()),
                            DefaultSaveBreadcrumbsTask(monarchy.get())
                    )
                },
                roomGetter = roomGetter,
                spaceService = lazily { DefaultSpaceService(session.roomService(), roomAPI.get(), globalErrorReceiver,
                        DefaultSpaceHierarchyTask(retrofit.create(SpaceHierarchyApi::class.java), globalErrorReceiver)) },
                permalinkService = DefaultPermalinkService(),
                cryptoService = cryptoService,
                cryptoStore = lazily<CryptoStore> {
                    // The room id is ignored: every call refreshes all paged room summaries.
                    object : CryptoStore {
                        override fun refreshRoomSummaries(roomId: String?) = roomSummaryDataSource.get().refreshPagedRoomSummaries()
                    }
                },
                accountDataService = accountDataService,
                syncService = syncService,
                smsBridge = lazily<app.sync.state.SyncService> {
                    // Reads session only inside lazily, by which time it is assigned.
                    SmsServiceImpl(context, UserAccountDataDataSource(monarchy.get()), sessionId, StartStopBridge.instance,
                            WorkManagerProvider(context, sessionId), RegistrationProvider(session))
                },
                pushRuleService = lazily { DefaultPushRuleService(sessionParams.userId, syncService.get().syncResponses(), sessionScope) },
                thirdPartyService = lazily {
                    DefaultThirdPartyService(retrofit.create(ThirdPartyAPI::class.java), globalErrorReceiver)
                },
                federationService = lazily { DefaultFederationService(retrofit.create(FederationApi::class.java), globalErrorReceiver) },
                userService = lazily { DefaultUserService(monarchy.get(), retrofit.create(SearchUserAPI::class.java), globalErrorReceiver) },
                contentUrlResolver = contentUrlResolver,
                fileService = lazily { DefaultFileService(context, sessionClient, contentUrlResolver) },
                eventService = lazily { DefaultEventService(roomAPI.get(), monarchy.get(), globalErrorReceiver) },
                messageSearchService = lazily {
                    // Shares the crypto service and the search database with the rest of the
                    // session.
                    DefaultLocalSearchService(
                            context,
                            cryptoService.get(),
                            WorkManagerProvider(context, sessionId),
                            DefaultSeshatPaginationTask(roomAPI.get(), DefaultFilterRepository(), globalErrorReceiver),
                            LocalSearchTask(databaseHolder.get()),
                            DefaultFetchTokenTask(roomAPI.get(), globalErrorReceiver),
                            databaseHolder.get()
                    )
                },
                searchService = lazily {
                    // Server search and local search, the latter over the same search database.
                    SearchRepository(DefaultSearchTask(retrofit.create(SearchApi::class.java), globalErrorReceiver), LocalSearchTask(databaseHolder.get()))
                },
                profileService = retrofit.create(app.profile.factory.ProfileStore::class.java).let { profileAPI ->
                    org.gallarel.android.sdk.internal.session.profile.DefaultProfileService(profileAPI, globalErrorReceiver,
                            org.gallarel.android.sdk.internal.session.profile.DefaultSetAvatarUrlTask(profileAPI, globalErrorReceiver), contentUploadAPI.get(),
                            context.contentResolver, monarchy.get())
                },
                accountService = lazily { DefaultAccountService(retrofit.create(AccountAPI::class.java), sessionParams.userId, globalErrorReceiver) },
                signOutTask = lazily {
                    // The cleanup step gets the session id, the parameter store and the session
                    // folder, and its lambda undoes what createSession set up.
                    DefaultSignOutTask(retrofit.create(SignOutApi::class.java), CleanupSession(sessionId, sessionParamsStore, File(context.filesDir, sessionId)) {
                        // Removes the entry only while it still maps to this session, so a newer
                        // session built under the same id stays.
                        sessions.remove(sessionId, session)
                        components.remove(sessionId)
                        // Cancels every coroutine started in the session scope, sends and syncs
                        // included.
                        sessionScope.cancel()
                        // Lets the store thread finish queued work and end; no new work is
                        // accepted.
                        monarchyExecutor.shutdown()
                    })
                },
                pushersService = lazily { components.getValue(sessionId).pushersService() },
                turnServerDataSource = lazily { TurnServerDataSource(retrofit.create(VoipApi::class.java), globalErrorReceiver) }
        )
        // Registered only now, after the session exists; the pushers service and the decryption
        // callback read this entry, so they must not run before this line. A rebuilt session
        // replaces the old session's component.
        components[sessionId] = DefaultSdkComponent(context, session, retrofit, globalErrorReceiver, sessionScope, monarchy, updateUserAccountDataTask)
        return session
    }

    /** A [Lazy] that builds its value on the first get() and keeps it. */
    private fun <T : Any> lazily(initializer: () -> T): Lazy<T> {
        // Kotlin's lazy locks by default, so only one thread runs the initializer and all callers
        // see the same value.
        val value = lazy(initializer)
        // dagger.Lazy is a single-method Java interface, so the lambda becomes one; each get()
        // reads the kept value.
        return Lazy { value.value }
    }

    companion object {
        /**
         * The file name of each session's Realm inside its own folder.
         */
        private const val SESSION_REALM_NAME = "disk_store.realm"

        /** The session store of [userId] in [directory], migrated from older schema versions when opened. */
        fun sessionRealmConfiguration(directory: File, userId: String): RealmConfiguration = RealmConfiguration.Builder()
                .directory(directory)
                .name(SESSION_REALM_NAME)
                .modules(SessionRealmModule())
                .schemaVersion(SessionRealmMigration.SCHEMA_VERSION)
                .migration(SessionRealmMigration(userId))
                .build()
    }
}
