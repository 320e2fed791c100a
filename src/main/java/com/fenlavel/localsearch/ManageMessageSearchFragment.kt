/*
 * Builds and drives a settings screen for local message search: it binds its layout's views by
 * hand, sends four button clicks to the view model, and renders two LiveData streams. The
 * indexing-state stream switches between four panels: idle, loading, error and running. The
 * search-state stream switches between loading, disabled and enabled panels and fills in the
 * database statistics. Both streams share showDbStats, which writes into the same binding. The
 * binding exists only from onCreateView until onDestroyView, and the observers follow the view
 * lifecycle so that neither stream renders outside that window.
 */
package com.fenlavel.localsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.search2.CancelledState
import app.search2.CrawlingState
import app.search2.ErrorState
import app.search2.ExtendedDatabaseStats
import app.search2.FinishedState
import app.search2.IdleState
import app.search2.Indexing
import app.search2.SearchCrawlerState
import app.search2.StartingState
import app.ui.binding.FragmentManageMessageSearchBinding
import app.ui2.Empty
import app.ui2.Idle
import app.ui2.MessageSearchViewModelFactory
import app.ui2.Wrapper
import com.fenlavel.chat.R
import im.vector.app.core.di.Injector
import androidx.viewbinding.ViewBindings

class ManageMessageSearchFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Created lazily on first access, which is the observe call in onCreateView, so the fragment
     * is already attached and requireActivity succeeds; hosting this fragment in any activity
     * other than ManageMessageSearchActivity throws ClassCastException here.
     */
    private val viewModel by viewModels<ManageMessageSearchViewModel> {
        val activity = requireActivity() as ManageMessageSearchActivity
        MessageSearchViewModelFactory(Injector.from(activity).searchComponent().messageSearch())
    }
    /**
     * Non-null only between the assignment in onCreateView and onDestroyView.
     */
    private var binding: FragmentManageMessageSearchBinding? = null
    /**
     * Throws NullPointerException if used outside that window, for example from a callback that
     * runs after the view is destroyed.
     */
    private val checkedBinding get() = binding!!

    /**
     * Shows only the running panel; for states other than FinishedState and Indexing the room text
     * keeps whatever it last showed.
     */
    private fun showIndexingState(indexingState: SearchCrawlerState) {
        checkedBinding.apply {
            idleLayout.isVisible = false
            loadingLayout.isVisible = false
            errorLayout.isVisible = false
            runningLayout.isVisible = true

            // A finished crawl shows the checkpoint-loading message instead of a room name.
            if (indexingState is FinishedState) {
                currentlyIndexingRoom.text = getString(R.string.message_search_loading_checkpoints)
            }

            if (indexingState is Indexing) {
                showDbStats(indexingState.stats)

                // Falls back to the room ID when the room has no display name.
                val currentIndexingName = indexingState.currentIndexingRoomName
                    ?: indexingState.currentIndexingRoomId

                currentlyIndexingRoom.text = resources.getString(
                    R.string.message_search_currently_indexing_room,
                    currentIndexingName
                )
            }
        }
    }

    /**
     * Null stats mean they are still loading, so the three text rows are hidden and the spinner is
     * shown; non-null stats reverse that.
     */
    private fun showDbStats(stats: ExtendedDatabaseStats?) {
        checkedBinding.apply {
            when (stats) {
                null -> {
                    spaceUsedMessage.isVisible = false
                    indexedEvents.isVisible = false
                    indexedRooms.isVisible = false
                    dbStatsLoadingProgress.isVisible = true
                }
                else -> {
                    // Uses decimal units and integer division, so values are truncated: 2_500_000
                    // gives 2 and shows "2MB", 999_999 gives 0 MB and 999 kB and shows "999kB",
                    // and 999 falls through to "999 Bytes".
                    val megabytes = stats.size / 1_000_000u
                    val kilobytes = stats.size / 1_000u

                    val messageSearchSpaceUsedValue = when {
                        megabytes != 0uL -> "${megabytes.toString()}MB"
                        kilobytes != 0uL -> "${kilobytes.toString()}kB"
                        else -> "${stats.size} Bytes"
                    }
                    spaceUsedMessage.text = getString(
                        R.string.message_search_space_used, messageSearchSpaceUsedValue
                    )

                    val indexedEventsValue = stats.eventCount
                    indexedEvents.text = getString(
                        R.string.message_search_indexed_messages, indexedEventsValue.toString()
                    )

                    // Shows progress as finished rooms out of total rooms, for example doneRooms 3
                    // and roomCount 10.
                    indexedRooms.text = getString(
                        R.string.message_search_indexed_rooms,
                        stats.doneRooms.toString(), stats.roomCount.toString()
                    )

                    spaceUsedMessage.isVisible = true
                    indexedEvents.isVisible = true
                    indexedRooms.isVisible = true
                    dbStatsLoadingProgress.isVisible = false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_manage_message_search, container, false)
        // ID of the view being looked up; reported when the layout lacks it.
        var viewId = R.id.manage_message_search_button_force_cache
        // The labelled block returns null at the first view the layout lacks; viewId still holds
        // that view's ID, so the exception below names exactly the missing view.
        binding = run bind@{
            val forceCacheButton = ViewBindings.findChildViewById(view, viewId) as Button? ?: return@bind null
            viewId = R.id.manage_message_search_currently_indexing_room
            val currentlyIndexingRoom = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.manage_message_search_disable_button
            val disableButton = ViewBindings.findChildViewById(view, viewId) as Button? ?: return@bind null
            viewId = R.id.manage_message_search_enable_button
            val enableButton = ViewBindings.findChildViewById(view, viewId) as Button? ?: return@bind null
            viewId = R.id.manage_message_search_indexed_events
            val indexedEvents = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.manage_message_search_indexed_rooms
            val indexedRooms = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.manage_message_search_indexing_state_error
            val errorLayout = ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@bind null
            viewId = R.id.manage_message_search_indexing_state_error_title
            val errorTitle = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.manage_message_search_indexing_state_idle
            val idleLayout = ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@bind null
            viewId = R.id.manage_message_search_indexing_state_loading
            val loadingLayout = ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@bind null
            viewId = R.id.manage_message_search_indexing_state_loading_progress_bar
            // The three progress bars found without a name are only checked to exist, so a layout
            // without them fails here; they are not passed into the binding.
            ViewBindings.findChildViewById(view, viewId) as ProgressBar? ?: return@bind null
            viewId = R.id.manage_message_search_indexing_state_running
            val runningLayout = ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@bind null
            viewId = R.id.manage_message_search_indexing_state_running_progress_bar
            ViewBindings.findChildViewById(view, viewId) as ProgressBar? ?: return@bind null
            viewId = R.id.manage_message_search_indexing_title
            val indexingTitle = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.manage_message_search_is_disabled_layout
            val isDisabledLayout = ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@bind null
            viewId = R.id.manage_message_search_is_disabled_message
            val isDisabledMessage = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.manage_message_search_is_enabled_layout
            val isEnabledLayout = ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@bind null
            viewId = R.id.manage_message_search_is_enabled_loading_db_stats_progress
            val dbStatsLoadingProgress = ViewBindings.findChildViewById(view, viewId) as ProgressBar? ?: return@bind null
            viewId = R.id.manage_message_search_is_enabled_message
            val isEnabledMessage = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.manage_message_search_is_enabled_title
            val isEnabledTitle = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.manage_message_search_is_loading
            val isLoadingLayout = ViewBindings.findChildViewById(view, viewId) as LinearLayout? ?: return@bind null
            viewId = R.id.manage_message_search_space_used_message
            val spaceUsedMessage = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.manage_message_search_stop_caching
            val stopCachingButton = ViewBindings.findChildViewById(view, viewId) as Button? ?: return@bind null
            viewId = R.id.manage_message_search_title
            val title = ViewBindings.findChildViewById(view, viewId) as TextView? ?: return@bind null
            viewId = R.id.message_search_is_loading_progress_bar
            ViewBindings.findChildViewById(view, viewId) as ProgressBar? ?: return@bind null

            // The layout root must be a ScrollView, or this cast throws ClassCastException.
            FragmentManageMessageSearchBinding(
                view as ScrollView, forceCacheButton, currentlyIndexingRoom, disableButton,
                enableButton, indexedEvents, indexedRooms, errorLayout, errorTitle, idleLayout,
                loadingLayout, runningLayout, indexingTitle, isDisabledLayout, isDisabledMessage,
                isEnabledLayout, dbStatsLoadingProgress, isEnabledMessage, isEnabledTitle,
                isLoadingLayout, spaceUsedMessage, stopCachingButton, title
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(viewId)
        )

        // The listeners only call the view model; the screen changes later, when the resulting
        // state arrives through the LiveData observers below.
        checkedBinding.enableButton.setOnClickListener { viewModel.enableMessageSearch() }
        checkedBinding.disableButton.setOnClickListener { viewModel.disableMessageSearch() }
        checkedBinding.forceCacheButton.setOnClickListener {
            viewModel.forceIndexing()
        }
        checkedBinding.stopCachingButton.setOnClickListener { viewModel.stopIndexing() }

        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle, so it is
        // removed when the view is destroyed and never touches the cleared binding.
        viewModel.indexingStateLiveData.observe(viewLifecycleOwner) { indexingState ->
            checkedBinding.apply {
                // Each branch leaves exactly one of the four indexing panels visible.
                when (indexingState) {
                    is ErrorState -> {
                        loadingLayout.isVisible = false
                        runningLayout.isVisible = false
                        idleLayout.isVisible = false
                        errorLayout.isVisible = true
                    }
                    is CancelledState -> {
                        errorLayout.isVisible = false
                        idleLayout.isVisible = false
                        runningLayout.isVisible = false
                        // A cancelled crawl shows the loading panel, not the idle one.
                        loadingLayout.isVisible = true
                    }
                    is CrawlingState, is IdleState, is StartingState -> {
                        loadingLayout.isVisible = false
                        runningLayout.isVisible = false
                        errorLayout.isVisible = false
                        idleLayout.isVisible = true
                    }
                    is Indexing -> showIndexingState(indexingState)
                    // FinishedState is matched by equality, not with is, so it is a single object;
                    // it shares the running panel with Indexing.
                    FinishedState -> showIndexingState(indexingState)
                }
            }
        }
        // Renders whether search is off (Idle), ready with stats (Wrapper) or still loading
        // (Empty).
        viewModel.searchStateLiveData.observe(viewLifecycleOwner) { dbStatsState ->
            checkedBinding.apply {
                when (dbStatsState) {
                    Idle -> {
                        isLoadingLayout.isVisible = false
                        isEnabledLayout.isVisible = false
                        isDisabledLayout.isVisible = true
                    }
                    is Wrapper -> {
                        isLoadingLayout.isVisible = false
                        isDisabledLayout.isVisible = false
                        isEnabledLayout.isVisible = true

                        // content may be null, in which case showDbStats shows the stats spinner
                        // inside the enabled panel.
                        showDbStats(dbStatsState.content)
                    }
                    Empty -> {
                        isLoadingLayout.isVisible = true
                        isDisabledLayout.isVisible = false
                        isEnabledLayout.isVisible = false
                    }
                }
            }
        }

        // Returns the ScrollView root that the binding holds.
        return checkedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example while it is on the back stack, so the
        // binding is dropped so that it no longer holds the destroyed views; onCreateView rebuilds
        // it.
        binding = null
    }
}
