/*
 * Shows the state of the SMS bridge and lets the user start, resume or stop it. onCreate reads the
 * persisted bridge state from default SharedPreferences under "SMS_BRIDGE_STATE" into a Compose
 * MutableState, and a preference listener keeps it current while the activity is resumed. It also
 * collects the space handler's bridge states into a second state that goes to the content with a
 * backfill provider. Each SyncState has its own composable, reached through the companion's render
 * functions. Enabling goes from the confirmation dialog to requestDefaultSmsRole, then to the
 * role-result launcher, which calls toggleBridgeState and starts the sync service.
 */
package com.fenlavel.ui.compose.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.role.RoleManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import app.backfill.BackfillState
import app.backfill.InfiniteBackfillStateProvider
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.theme.AppColors
import com.fenlavel.ui.compose.theme.BeeperTheme
import com.google.accompanist.flowlayout.FlowRow
import dagger.hilt.android.AndroidEntryPoint
import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.flowWithLifecycle
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.util.Optional
import app.sync.state.SyncState
import app.di3.SpaceStateHandler

@AndroidEntryPoint
class ManageSmsBridgeActivity : Hilt_ManageSmsBridgeActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The session is the only way this screen reaches the SMS bridge and the sync service, both
     * for enabling and for reading the user and session ids.
     */
    @Inject
    lateinit var session: Session

    /**
     * Compose state holding the bridge state shown on screen. It is set in onCreate and rewritten
     * by onResume and by the preference listener. Reading it before onCreate throws
     * UninitializedPropertyAccessException. Since ManageSmsBridgeContent reads .value, every write
     * recomposes the screen.
     */
    lateinit var mutBridgeState: MutableState<SyncState>

    /**
     * The app-wide default SharedPreferences, assigned in onCreate before anything reads it. It is
     * the store whose "SMS_BRIDGE_STATE" key drives mutBridgeState and on which this activity
     * registers itself as listener.
     */
    lateinit var preferenceManager: SharedPreferences

    /**
     * Supplies bridgeStatesState, the flow onCreate turns into the remote bridge-state triple.
     */
    @Inject
    lateinit var spaceStateHandler: SpaceStateHandler

    /**
     * Source of the bridge state that toggleBridgeState reads through getBridgeState. That is a
     * different read path from the "SMS_BRIDGE_STATE" key used for display.
     */
    @Inject
    lateinit var vectorPreferences: VectorPreferences

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity reaches STARTED. The bridge state is toggled only when the user granted the
     * SMS role.
     */
    val roleRequestLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelling the system prompt, or declining it, gives a result other than RESULT_OK.
            // The bridge is then left as it was.
            if (it.resultCode == Activity.RESULT_OK) {
                // The bridge is enabled first, and only after that is the sync service started, so
                // the service starts with the bridge already switched on.
                toggleBridgeState()
                session.syncService().start()
            }
        }

    // This is the main, top-level screen that will render different UI based on the state passed
    @Composable
    fun ManageSmsBridgeContent(infiniteBackfillStateProvider: InfiniteBackfillStateProvider) {
        val backfillStates = infiniteBackfillStateProvider.backfillStates.collectAsState(emptyList())
        // Reading mutBridgeState.value here subscribes this composable to the state, so a write
        // from onResume or the listener redraws the matching screen. The current composer and a
        // changed mask of 0 are passed on, so the call is made with no stability information.
        smsBridgeStateContent(this, infiniteBackfillStateProvider).invoke(mutBridgeState.value, currentComposer, 0)
    }

    /** The screen's content for the bridge's [state], as [SmsBridgeContent] draws it below its top bar. */
    @Composable
    fun renderSyncingState(state: SyncState, infiniteBackfillStateProvider: InfiniteBackfillStateProvider) =
        smsBridgeStateContent(this, infiniteBackfillStateProvider).invoke(state, currentComposer, 0)

    /**
     * The outlined pill button that every state screen uses for its single action: transparent
     * background, text in the accent color, and a 2dp border. All current callers keep the
     * light-gray default border.
     */
    @Composable
    fun SMSNetworkSettingsButton(
        text: String,
        borderColor: Color = Color.LightGray,
        onClick: () -> Unit,
    ) {

        // Only the border shows against the screen's background, because the background color is
        // transparent.
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(24.dp),
            border = BorderStroke(2.dp, borderColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = AppColors.accent(),
            ),
        ) {
            Text(
                text = text,
            )
        }
        
    }

    /**
     * The layout for a stopped-with-error bridge: a title column, a warning badge with the reason,
     * and a "Start" button to the right that calls onClick.
     */
    @Composable
    fun SMSFailedState(state: SyncState.SyncFailed, onClick: () -> Unit) {
        // Every status screen except the stopped one repeats this Column > Row > weighted Column
        // structure. A layout change has to be made in each of them to keep them aligned.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = "SMS (Android)",
                        modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    Row {
                        Box(
                            modifier = Modifier.height(36.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painterResource(R.drawable.ic_warning_badge),
                                contentDescription = "warning",
                            )
                        }

                        Spacer(Modifier.width(4.dp).height(1.dp))

                        // This when is used as a value, so it must cover every SyncFailed case. A
                        // new failure kind will not compile until it gets its own message here.
                        val reason = when (state) {
                            SyncState.SyncFailed.HistorySyncFailed -> "Stopped. Failed to sync history."
                            SyncState.SyncFailed.YeetedRemotelyFailed -> "Stopped. Remote SMS rooms were cleared or a new SMS bridge was started on another device."
                            SyncState.SyncFailed.LostLockFailed -> "Stopped. A new SMS bridge was started on another device."
                        }

                        Text(
                            text = reason,
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .weight(1f, fill = false),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Left
                        )
                    }
                }

                // The button sits outside the weight(1f) column, so it keeps its natural width and
                // the text column takes the rest of the row.
                SMSNetworkSettingsButton("Start", onClick = onClick)
            }
        }
    }


    /**
     * The layout for a paused bridge: a pause icon, the text "Paused", and a "Resume" button that
     * calls onClick.
     */
    @Composable
    fun SMSPausedState(onClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = "SMS (Android)",
                        modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    Row {
                        Box(
                            modifier = Modifier.height(36.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painterResource(R.drawable.ic_play_pause_pause),
                                contentDescription = "plus",
                                tint = AppColors.accent(),
                            )
                        }

                        Spacer(Modifier.width(4.dp).height(1.dp))

                        Text(
                            text = "Paused",
                            modifier = Modifier.padding(vertical = 8.dp),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Left
                        )
                    }
                }

                // A single button is wrapped in a FlowRow. The button goes onto a new line if it
                // doesn't fit beside the text column.
                FlowRow {
                    SMSNetworkSettingsButton("Resume", onClick = onClick)
                }
            }
        }
    }

    /**
     * The layout shown while the bridge is starting up. It has a spinner and no button, so the
     * user can't act again until the state changes.
     */
    @Composable
    fun SMSResumingState() {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = "SMS (Android)",
                        modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The spinner is 24dp with its row centered vertically. The check and warning
                    // variants use a 36dp box instead.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier.height(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                        Spacer(Modifier.width(4.dp).height(1.dp))
                        Text(
                            text = "Starting...",
                            modifier = Modifier.padding(vertical = 8.dp),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Left
                        )
                    }
                }
            }
        }
    }

    /**
     * The layout for a running bridge: a "Connected" mark, a hint on how to turn it off, and a
     * history-sync progress block. The block appears only while some chat still has unsynced
     * messages.
     */
    @Composable
    fun SMSStartedState(backfillStates: State<List<BackfillState>>) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = "SMS (Android)",
                        modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Row {
                        Box(
                            modifier = Modifier.height(36.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painterResource(R.drawable.ic_check_on),
                                contentDescription = null,
                                tint = AppColors.positive(),
                            )
                        }
                        Spacer(Modifier.width(4.dp).height(1.dp))
                        Text(
                            text = "Connected",
                            modifier = Modifier.padding(vertical = 8.dp),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Left
                        )
                    }
                    // This screen has no Stop button; the only way out described here is changing
                    // the default SMS app in Android settings.
                    Text(
                        text = "To disable Beeper SMS bridge, open a different SMS app or select another SMS app as default in Android settings.",
                        modifier = Modifier.padding(vertical = 8.dp),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Left
                    )
                    // With no backfill entries the history block is skipped. States with entries
                    // that are fully synced also show nothing, because of the synced < total check
                    // below.
                    if (backfillStates.value.isNotEmpty()) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            val states = backfillStates.value
                            // Sum of (total, synced) message counts over all SMS chats
                            val (total, synced) = if (states.isNotEmpty()) {
                                // Each chat becomes a (total, synced) pair, and the pairs are
                                // summed. For example, chats at (100, 40) and (50, 50) reduce to
                                // (150, 90).
                                states.map { Pair(it.totalCount, it.syncedCount) }
                                    .reduce { acc, pair ->
                                        Pair(pair.first + acc.first, pair.second + acc.second)
                                    }
                            } else {
                                Pair(0L, 0L)
                            }
                            // The progress block is shown only while the summed synced count is
                            // below the summed total. In the (150, 90) example it stays visible,
                            // and it disappears once synced reaches 150.
                            if (synced < total) {
                                Column {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Box(
                                            modifier = Modifier.height(24.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                                        }
                                        Spacer(Modifier.width(4.dp).height(1.dp))
                                        Text(
                                            text = "Syncing history...",
                                            modifier = Modifier.padding(vertical = 8.dp),
                                            fontSize = 14.sp,
                                            textAlign = TextAlign.Left
                                        )
                                    }
                                    Box(
                                        modifier = Modifier.height(24.dp).width(480.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The progress fraction is synced over total. For (150,
                                        // 90) that is 90 / 150 = 0.6, so the bar is 60% full.
                                        LinearProgressIndicator(
                                            progress = synced.toFloat() / total,
                                            modifier = Modifier
                                                .height(24.dp)
                                                .fillMaxWidth()
                                                .clip(RoundedCornerShape(14.dp))
                                        )
                                    }
                                    Spacer(Modifier.height(8.dp).width(1.dp))
                                    Text(
                                        text = "Synced messages: $synced/$total",
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Left
                                    )
                                    // This counts the backfill entries, one per SMS chat in the
                                    // list, including chats that have finished syncing.
                                    Text(
                                        text = "SMS chats: ${states.size}",
                                        fontSize = 12.sp,
                                        textAlign = TextAlign.Left
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The first-run layout for a stopped bridge: a centered row with the logo, a plus sign and the
     * SMS network icon, then a heading and a "Start" button that calls onClick.
     */
    @Composable
    fun SMSStoppedState(onClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The three 48dp boxes keep the logo, the plus sign and the network icon at one
            // height, so they line up in a row.
            Row {
                Box(modifier = Modifier.size(48.dp)) {
                    Image(
                        painterResource(R.drawable.element_logo_beeper),
                        contentDescription = "Beeper",
                    )
                }

                Spacer(Modifier.width(4.dp).height(1.dp))

                Box(
                    modifier = Modifier.height(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painterResource(R.drawable.ic_beeper_plus),
                        contentDescription = "plus",
                        tint = AppColors.accent(),
                    )
                }

                Spacer(Modifier.width(4.dp).height(1.dp))

                Box(
                    modifier = Modifier.size(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painterResource(R.drawable.ic_network_outlined_android),
                        contentDescription = "Android SMS",
                        modifier = Modifier.size(36.dp),
                        tint = AppColors.androidNetwork,
                    )
                }
            }

            Text(
                text = "Connect Beeper to Android SMS",
                modifier = Modifier.padding(horizontal = 24.dp),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(16.dp).fillMaxWidth())

            // Here the button is centered under the heading, rather than to the right of a text
            // column as in the other states.
            SMSNetworkSettingsButton("Start", onClick = onClick)
        }
    }

    /**
     * The layout shown while the bridge shuts down: a spinner and "Stopping..." with no action. It
     * has the same layout as the resuming screen.
     */
    @Composable
    fun SMSStoppingState() {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = "SMS (Android)",
                        modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier.height(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }
                        Spacer(Modifier.width(4.dp).height(1.dp))
                        Text(
                            text = "Stopping...",
                            modifier = Modifier.padding(vertical = 8.dp),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Left
                        )
                    }
                }
            }
        }
    }

    /**
     * The layout for a bridge doing active work. It shows a spinner, a message for the current
     * step, and a "Stop" button that calls onClick.
     */
    @Composable
    fun SMSSyncingState(state: SyncState.SyncActive, onClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = "SMS (Android)",
                        modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier.height(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        }

                        Spacer(Modifier.width(4.dp).height(1.dp))

                        // This when is a value expression as well, so each SyncActive case needs
                        // its own message, and a new case breaks the build until one is added.
                        val text = when (state) {
                            SyncState.SyncActive.ClearingData -> "Clearing local bridge data..."
                            SyncState.SyncActive.Yeeting -> "Deleting remote SMS rooms.."
                            SyncState.SyncActive.Syncing -> "Syncing history..."
                        }

                        Text(
                            text = text,
                            modifier = Modifier.padding(vertical = 8.dp),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Left
                        )
                    }
                }

                // This is the only state screen whose button is labelled "Stop". Still, what
                // happens on a click depends on the onClick the caller passes in.
                SMSNetworkSettingsButton("Stop", onClick = onClick)
            }
        }
    }

    /**
     * Asks for confirmation before the system's default SMS prompt is shown. Nothing changes until
     * the user presses OK.
     */
    fun showDefaultSmsDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // OK calls requestDefaultSmsRole. Cancel has a null listener, so the dialog simply closes.
        builder.setMessage("You will be prompted to select Beeper as the Default SMS app on this device.")
            .setPositiveButton(R.string.ok) { _, _ ->
                requestDefaultSmsRole()
            }
            .setNegativeButton(R.string.action_cancel, null)
        builder.show()
    }

    /**
     * Makes this app the default SMS app, then turns on the bridge. How it does that depends on
     * the platform: RoleManager on Android 10 (Q) and later, the change-default intent before
     * that. Results from both prompts come back through roleRequestLauncher.
     */
    fun requestDefaultSmsRole() {
        // RoleManager and ROLE_SMS exist only from API 29 (Q), so older devices need the legacy
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The !! throws a NullPointerException if the device has no RoleManager service.
            val roleManager = getSystemService(RoleManager::class.java)!!
            // Some devices don't offer the SMS role at all, for example devices without telephony.
            // In that case the user only gets a toast.
            if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                // If the app already holds the role there is nothing to ask for. The bridge is
                // enabled and sync started right away, with no trip through the launcher.
                if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                    session.smsBridge().enableSmsBridge()
                    session.syncService().start()
                } else {
                    // The system role dialog opens, and its result arrives in roleRequestLauncher,
                    // which enables the bridge only on RESULT_OK.
                    val roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
                    roleRequestLauncher.launch(roleRequestIntent)
                }
            } else {
                // The two string pieces join into one message.
                Toast.makeText(this, "ROLE_SMS isn't available " + " in this device.", Toast.LENGTH_SHORT).show()
            }
        } else {
            // getDefaultSmsPackage may return null when no default is set. Null differs from
            // packageName, so the prompt is still shown.
            if (Telephony.Sms.getDefaultSmsPackage(this) != packageName) {
                // ACTION_CHANGE_DEFAULT with EXTRA_PACKAGE_NAME asks the user to make this package
                // the default SMS app. Its result uses the same launcher as the role request.
                val intent = Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, packageName)
                roleRequestLauncher.launch(intent)
            }
        }
    }

    /**
     * Turns on the bridge, unless the stored state says it is already resuming or actively
     * working. Despite the name it never turns the bridge off.
     */
    fun toggleBridgeState() {
        // The state comes from vectorPreferences.getBridgeState(), decoded with
        // SyncState.fromName, and not from mutBridgeState.
        when (SyncState.fromName(vectorPreferences.getBridgeState())) {
            is SyncState.SyncResuming -> {
                // no-op
            }
            is SyncState.SyncActive -> {
                // no-op
            }
            is SyncState.SyncPaused -> {
                // A paused bridge is enabled again through the same call as any other state.
                session.smsBridge().enableSmsBridge()
            }
            else -> {
                // Every state not matched above, such as stopped or failed, also ends in
                // enableSmsBridge.
                session.smsBridge().enableSmsBridge()
            }
        }
    }

    /**
     * Order matters here: injection, then preferences, then the Compose state read from them, then
     * the remote-state collection, and finally setContent, which needs all of these.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields, including session, are only available after this call, so nothing
        // above it may use them.
        super.onCreate(savedInstanceState)

        // This must be assigned before mutBridgeState is read from it, and before onResume
        // registers the listener.
        preferenceManager = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The initial screen state comes from the persisted key, so the first frame already shows
        // the stored state.
        mutBridgeState = mutableStateOf(SyncState.fromName(preferenceManager.getString("SMS_BRIDGE_STATE", null)))

        // One provider is created per activity instance and passed to the content. Its
        // backfillStates flow feeds the history progress.
        val infiniteBackfillStateProvider = InfiniteBackfillStateProvider(this)
        // Starts as the user's id with no bridge or SMS session. Until the first bridge state
        // arrives, the content sees this placeholder triple.
        val remoteStates = mutableStateOf(Triple<String, String?, String?>(session.myUserId, null, null))
        // Bridge states without the SMS bridge are dropped, so remoteStates keeps the last SMS bridge
        // state rather than being reset.
        OnCreateMapFlow(OnCreateFilterFlow(spaceStateHandler.bridgeStatesState.filterNotNull().flowWithLifecycle(lifecycle)), this)
            .filter { it != null }
            .map { (sessionId, bridgeState, smsSession) -> Triple(sessionId ?: session.sessionId, bridgeState, smsSession) }
            .onEach { remoteStates.value = it }
            .launchIn(lifecycleScope)

        // The composition reads the lateinit fields and remoteStates, so it is set up last, after
        // all of them are initialized.
        setContent {
            BeeperTheme {
                // The activity, the remote bridge-state holder and the backfill provider are all
                // handed to the content in one call.
                SmsBridgeContent(this, remoteStates, infiniteBackfillStateProvider)
            }
        }
    }

    /**
     * The listener is removed while the activity is paused, so preference writes in the background
     * don't touch the UI state.
     */
    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume, so there is at most one registration at
        // any time.
        preferenceManager.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * While the activity is resumed, preference changes reach onSharedPreferenceChanged.
     */
    override fun onResume() {
        super.onResume()
        preferenceManager.registerOnSharedPreferenceChangeListener(this)

        // The key is read again here, because changes made while paused were not delivered.
        // Without this the screen would show a stale state after returning.
        preferenceManager.getString("SMS_BRIDGE_STATE", null).let {
            mutBridgeState.value = SyncState.fromName(it)
        }
    }

    /**
     * Only "SMS_BRIDGE_STATE" affects this screen. Writes to any other key are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key can come from a clear() of the preferences. Such calls are dropped, and the
        // displayed state stays as it was.
        if (sharedPreferences == null || key == null) {
            return
        }

        // Keys other than the bridge state fall through this when with no effect.
        when (key) {
            "SMS_BRIDGE_STATE" -> {
                sharedPreferences.getString(key, null).let {
                    mutBridgeState.value = SyncState.fromName(it)
                }
            }
        }
    }

    /**
     * The screen's state composables in the form the lowered [SmsBridgeStateContent] calls them: each takes the composer it
     * runs in and draws the activity's composable there.
     */
    companion object {
        /**
         * Lets code outside the class open the confirmation dialog on a given activity.
         */
        fun showDefaultSmsDialog(activity: ManageSmsBridgeActivity) = activity.showDefaultSmsDialog()

        /**
         * Each render function passes its own key, from 1 to 7, so no two state wrappers share a
         * key. The changed argument isn't forwarded to the wrapped composable.
         */
        fun renderPausedState(activity: ManageSmsBridgeActivity, onClick: () -> Unit, composer: Composer, changed: Int) =
            render(1, composer) { activity.SMSPausedState(onClick) }

        fun renderResumingState(activity: ManageSmsBridgeActivity, composer: Composer, changed: Int) = render(2, composer) { activity.SMSResumingState() }

        /**
         * The cast is unchecked: the list's element type isn't verified. A State holding other
         * items compiles, but fails with ClassCastException once SMSStartedState reads an element
         * as BackfillState.
         */
        @Suppress("UNCHECKED_CAST")
        fun renderStartedState(activity: ManageSmsBridgeActivity, backfillStates: State<List<Any>>, composer: Composer, changed: Int) =
            render(3, composer) { activity.SMSStartedState(backfillStates as State<List<BackfillState>>) }

        fun renderSyncingState(activity: ManageSmsBridgeActivity, state: SyncState.SyncActive, onClick: () -> Unit, composer: Composer, changed: Int) =
            render(4, composer) { activity.SMSSyncingState(state, onClick) }

        fun renderStoppedState(activity: ManageSmsBridgeActivity, onClick: () -> Unit, composer: Composer, changed: Int) =
            render(5, composer) { activity.SMSStoppedState(onClick) }

        fun renderStoppingState(activity: ManageSmsBridgeActivity, composer: Composer, changed: Int) = render(6, composer) { activity.SMSStoppingState() }

        fun renderFailedState(activity: ManageSmsBridgeActivity, state: SyncState.SyncFailed, onClick: () -> Unit, composer: Composer, changed: Int) =
            render(7, composer) { activity.SMSFailedState(state, onClick) }

        /**
         * Wraps content in a composable lambda under the given key, and runs it in the caller's
         * composer.
         */
        private fun render(key: Int, composer: Composer, content: @Composable () -> Unit) {
            // The wrapper is built with tracked set to false, and it is invoked with a changed
            // mask of 0.
            composableLambdaInstance(key, false, content).invoke(composer, 0)
        }
    }
}
