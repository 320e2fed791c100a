package com.fenlavel.localsearch

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.search.index.WorkController
import app.search2.ExtendedDatabaseStats
import app.ui2.ActivityInjector
import com.fenlavel.chat.R
import im.vector.app.core.di.SingletonEntryPoint
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class ManageMessageSearchActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val search = object : WorkController by unimplemented<WorkController>() {
        override val workInfo: LiveData<List<WorkInfo>> = MutableLiveData(emptyList())
        override fun isEnabled() = false
        override fun observeProgress(searchIndexStage: Int) = ExtendedDatabaseStats(2_500_000u, 40u, searchIndexStage, 0, 0)
    }
    private val session = testSession("@me:example.org").let { base ->
        object : Session by base {
            override fun messageSearchService() = search
            override fun roomService() = object : RoomService by unimplemented<RoomService>() {
                override fun getRoomSummaries(queryParams: RoomSummaryQueryParams) = emptyList<RoomSummary>()
            }
        }
    }

    @Test
    fun disabledSearchIsOfferedAndEnablingShowsTheIndexFigures() {
        val holder = TestGraph(app, signedIn(null)).activeSessionHolder.apply { setActiveSession(session) }
        app.singletonEntryPoint = object : SingletonEntryPoint by unimplemented<SingletonEntryPoint>() {
            override fun provideActiveSessionHolder() = holder
        }
        val injected = mutableListOf<ManageMessageSearchActivity>()
        app.activityComponent = {
            object : TestActivityComponent, ActivityInjector {
                override fun injectManageMessageSearchActivity(activity: ManageMessageSearchActivity) {
                    injected += activity
                }
            }
        }
        val activity = Robolectric.buildActivity(ManageMessageSearchActivity::class.java).setup().get()
        assertEquals(listOf(activity), injected)
        awaitVisible(activity, R.id.manage_message_search_is_disabled_layout)

        activity.findViewById<View>(R.id.manage_message_search_enable_button)!!.performClick()

        awaitVisible(activity, R.id.manage_message_search_is_enabled_layout)
        assertEquals("Space used: 2MB", activity.findViewById<TextView>(R.id.manage_message_search_space_used_message)!!.text.toString())
        assertEquals("Indexed messages: 40", activity.findViewById<TextView>(R.id.manage_message_search_indexed_events)!!.text.toString())
    }

    /** The view model works off the main thread: waits for [id] to be shown. */
    private fun awaitVisible(activity: ManageMessageSearchActivity, id: Int) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.findViewById<View>(id)!!.visibility == View.VISIBLE) return
            Thread.sleep(10)
        }
        assertTrue("view not shown", false)
    }
}
