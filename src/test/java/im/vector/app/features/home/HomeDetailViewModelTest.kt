package im.vector.app.features.home

import app.di3.WhoAmIState
import com.airbnb.mvrx.withState
import com.fenlavel.api.WhoAmI
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.viewModel
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page's warnings through the program's graph, for a signed-in user. The account service's socket (an outside
 * server that can't be had here) reports into the graph's space state holder; its reports are put there as the
 * socket's callbacks put them: a whoami outage, and a network's account error while that network's space is selected.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDetailViewModelTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theHomeScreenTellsAWhoAmIOutageAndTheSelectedNetworksBridgeError() {
        val spaces = program.graph.spaceStateHandler.get()
        val viewModel = program.viewModel<HomeDetailViewModel, HomeDetailViewState>(HomeDetailViewState())
        withState(viewModel) { assertNull(it.whoamiErrorMessage) }

        spaces.whoAmIState.value = WhoAmIState.None
        awaitMain { withState(viewModel) { it.whoamiErrorMessage } == program.app.getString(R.string.no_connectivity_to_the_whoami_api_indicator) }

        // The WhatsApp network's space is selected while its account reports an error.
        spaces.bridgeStatesState.value = mapOf("whatsapp" to bridge(message = "Logged out"))
        spaces.spaceIdState.post("!_beeper_whatsapp")
        awaitMain { withState(viewModel) { it.bridgeErrorMessage } == "WhatsApp: Logged out" }

        spaces.spaceIdState.post("!_beeper_low_priority")
        awaitMain { withState(viewModel) { it.bridgeErrorMessage } == null }
    }

    private fun bridge(message: String) = WhoAmI.User.Bridge(
            WhoAmI.User.Bridge.BridgeState("me", "RUNNING", "bridge", "2026-01-01", null),
            mutableMapOf("r1" to WhoAmI.User.Bridge.RemoteState(false, true, "BAD_CREDENTIALS", "r1", "Me", 0L, 0, program.session.myUserId, null, null, message))
    )
}
