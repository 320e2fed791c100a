/*
 * Hosts the SMS inbox screen in a Compose view. The screen is driven by an SMSInboxViewModel built
 * on first use from the session's joined-room summaries, the recipient and inbox preview holders,
 * an observer of all messages and the application context. Fields are injected in onAttach, and
 * the lazy view model reads session, so it must not be touched before attach. Each resume stamps
 * the time the screen receives and re-checks the three SMS permissions, and the permission
 * launcher reports to the same view model setter. Taps open the SMS room through the navigator.
 */
package com.fenlavel.ui.compose.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import com.fenlavel.sms.provider.AllMessagesObserver
import com.fenlavel.sms.repository.RecipientRepository
import com.fenlavel.ui.compose.screen.inbox.SMSInboxScreen
import com.fenlavel.ui.compose.screen.inbox.SMSInboxViewModel
import com.fenlavel.ui.compose.theme.BeeperTheme
import dagger.hilt.android.internal.managers.FragmentComponentManager
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.utils.registerForPermissionsResult
import im.vector.app.features.navigation.Navigator
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import providers.InboxPreviewProviderHolder
import javax.inject.Inject

/**
 * The home screen's list of the phone's SMS conversations ([SMSInboxViewModel] over the phone's SMS store), newest
 * first; a conversation opens in the SMS room screen. While the app may not read SMS, it shows the prompt that asks
 * for the permissions.
 */
class NativeSmsListFragment : Fragment() {

    @Inject lateinit var session: Session
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var navigator: Navigator

    /**
     * ViewModelProvider keeps one SMSInboxViewModel in this fragment's store, so the factory and
     * its arguments are used only when no instance exists yet.
     */
    private val viewModel: SMSInboxViewModel by lazy {
        // Joined rooms are paged 50 at a time, and each paged list is copied to a plain list.
        // stateIn with Eagerly starts collecting at once in the fragment's lifecycle scope,
        // beginning from an empty list.
        val summaries = session.roomService()
                .getPagedRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) }, PAGED_CONFIG)
                .pagedListLive.asFlow().map { it.toList() }
                .stateIn(lifecycleScope, SharingStarted.Eagerly, emptyList())
        // The view model and the getInstance holders receive the application context rather than
        // the fragment's.
        val context = requireContext().applicationContext
        ViewModelProvider(
                this,
                SMSInboxViewModel.ViewModelFactory(
                        session, summaries, RecipientRepository.getInstance(context), InboxPreviewProviderHolder.getInstance(context),
                        AllMessagesObserver(Handler(Looper.getMainLooper())), context
                )
        )[SMSInboxViewModel::class.java]
    }

    /**
     * A Compose state handed to the screen as onScreenResumedTimestamp, so writing it in onResume
     * notifies whatever in the screen reads it.
     */
    private val resumedAt = mutableLongStateOf(System.currentTimeMillis())

    /**
     * Registered as a field while the fragment is constructed. Its first argument, whether all
     * requested permissions were granted, goes to the view model, and the second is ignored.
     */
    private val smsPermissionsLauncher = registerForPermissionsResult { allGranted, _ ->
        viewModel.setSmsPermissions(allGranted)
    }

    override fun onAttach(context: Context) {
        // Fills session, dateFormatter and navigator before onCreateView and before the first read
        // of the lazy view model, which needs session.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as NativeSmsListFragment_GeneratedInjector).injectNativeSmsListFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen with each new inbox state the view model
                // emits.
                val inboxState by viewModel.inboxState.collectAsState()
                BeeperTheme {
                    // A long click returns false. A permission request launches all three SMS
                    // permissions at once.
                    SMSInboxScreen(
                            inboxState = inboxState,
                            onConversationSelected = { navigator.openSMSRoom(requireActivity(), it) },
                            onConversationLongClicked = { false },
                            onScrolledToTheBottom = viewModel::onScrolledToTheBottom,
                            dateFormatter = dateFormatter,
                            onScreenResumedTimestamp = resumedAt,
                            requestPermissions = { smsPermissionsLauncher.launch(SMS_PERMISSIONS) }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumedAt.longValue = System.currentTimeMillis()
        // True only when each of READ_SMS, SEND_SMS and RECEIVE_SMS is granted. Any single missing
        // one gives false, so a permission revoked in system settings while the app was away
        // reaches the view model on return.
        viewModel.setSmsPermissions(SMS_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        })
    }

    companion object {
        private val SMS_PERMISSIONS = arrayOf(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)
        /**
         * With placeholders off, the paged list holds only loaded rooms, so toList yields no null
         * entries.
         */
        private val PAGED_CONFIG = PagedList.Config.Builder().setPageSize(50).setEnablePlaceholders(false).build()
    }
}
