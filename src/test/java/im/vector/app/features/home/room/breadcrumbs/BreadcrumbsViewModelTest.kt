/*
 * Tests that the breadcrumbs view model, built by the program's graph over the session's store,
 * lists the joined rooms. Rooms that have a breadcrumbs index come first, in index order, and the
 * rest follow by latest activity, with the invited room left out. Five rooms are stored and their
 * summaries are edited in one store write. The view model is then made, and its state is awaited
 * and compared by display name.
 */
package im.vector.app.features.home.room.breadcrumbs

import com.airbnb.mvrx.withState
import im.vector.app.features.settings.writeStore
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.storedRoom
import im.vector.app.test.viewModel
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The breadcrumbs strip's rooms through the program's graph, from the session's store: the joined rooms, those viewed
 * first in the order they were viewed, then the others by latest activity; a room only invited to is not there.
 */
@RunWith(RobolectricTestRunner::class)
class BreadcrumbsViewModelTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theBreadcrumbsAreTheJoinedRoomsInTheOrderTheyWereLastViewed() {
        // Each name maps to the room id that storedRoom gives back, so the store write below can
        // find each room's summary by its name.
        val rooms = listOf("Seen earlier", "Seen lately", "Never seen, quiet", "Never seen, busy", "Invited").associateWith {
            program.storedRoom(CreateRoomParams(name = it))
        }
        program.writeStore { realm ->
            fun summary(name: String) = realm.where(RoomSummaryEntity::class.java).equalTo("roomId", rooms[name]).findFirst()!!
            // Index 0 sorts first, so "Seen lately" is expected ahead of "Seen earlier" even
            // though both have been viewed.
            summary("Seen lately").apply { breadcrumbsIndex = 0; hasBreadcrumbsIndex = true }
            summary("Seen earlier").apply { breadcrumbsIndex = 1; hasBreadcrumbsIndex = true }
            // Neither of these rooms has a breadcrumbs index; 2_000 is later than 1_000, so "Never
            // seen, busy" is expected ahead of "Never seen, quiet".
            summary("Never seen, quiet").lastActivityTime = 1_000L
            summary("Never seen, busy").lastActivityTime = 2_000L
            // An "invite" membership keeps this room out, leaving four of the five rooms.
            summary("Invited").membershipStr = "invite"
        }

        val viewModel = program.viewModel<BreadcrumbsViewModel, BreadcrumbsViewState>(BreadcrumbsViewState())

        // Waiting for exactly four entries means the order is only checked once every joined room
        // is in and the invited room has been left out.
        awaitMain { withState(viewModel) { it.asyncBreadcrumbs()?.size } == 4 }
        assertEquals(listOf("Seen lately", "Seen earlier", "Never seen, busy", "Never seen, quiet"),
                withState(viewModel) { state -> state.asyncBreadcrumbs()!!.map { it.displayName } })
    }
}
