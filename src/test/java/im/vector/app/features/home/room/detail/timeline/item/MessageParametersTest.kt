/*
 * Checks, under Robolectric, how the values that style a message bubble are derived from a
 * timeline row's data and how its send status is chosen. The first test builds a color provider
 * from the application's dependency graph, describes one incoming group message, and passes both
 * to buildMessageParameters. The second test runs the composable getSendMessageState inside an
 * activity's content and collects what it returns for two event ids.
 */
package im.vector.app.features.home.room.detail.timeline.item

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import app.chat.bubble.SendStatus
import app.di3.AppComponent
import app.chat.bubble.ClusterStyle
import app.chat.bubble.GroupType
import im.vector.app.VectorApplication
import im.vector.app.features.home.room.detail.timeline.MessageColorProvider
import im.vector.app.features.home.room.detail.timeline.style.TimelineMessageLayout
import org.gallarel.android.sdk.api.session.room.send.SendState
import org.gallarel.android.sdk.api.util.MatrixItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageParametersTest {

    @Test
    fun aLoneIncomingGroupMessageIsUngroupedAndAPendingEditShowsItUnsent() {
        val graph = ApplicationProvider.getApplicationContext<VectorApplication>().generatedComponent() as AppComponent
        val colors = MessageColorProvider(graph.colorProvider, graph.matrixItemColorProvider.get(), graph.getVectorPreferences())
        // Both isFirstFromThisSender and isLastFromThisSender are true, so the run is a single
        // message; sentByMe and isDirect are false, so it is an incoming message in a group room.
        // hasPendingEdits is set while sendState is SYNCED.
        val data = MessageInformationData(
                eventId = "\$event", sendState = SendState.SYNCED, avatarUrl = null, matrixItem = MatrixItem.UserItem("@bob:server"),
                messageLayout = TimelineMessageLayout(showTimestamp = true), sentByMe = false, isDirect = false,
                isFirstFromThisSender = true, isLastFromThisSender = true, timeChangedFromLastMessage = false, hasPendingEdits = true
        )

        val parameters = buildMessageParameters(AbsMessageItem.Attributes(graph.provideAvatarRenderer(), data, colors))

        assertEquals(GroupType.NoneGroup, parameters.messageClusterType)
        // The cast throws a ClassCastException, failing the test, if the layout type is not a
        // TypedCluster.
        assertEquals(GroupType.NoneGroup, (parameters.messageLayoutType as ClusterStyle.ClusterType.TypedCluster).clusterType)
        // A pending edit outweighs the SYNCED state of the event itself.
        assertEquals(SendState.UNSENT, parameters.state)
        // The layout asks for a timestamp, yet the parameters are expected not to show one for
        // this message.
        assertEquals(false, parameters.shouldShowTimestamp)
    }

    @Test
    fun anUnacknowledgedLocalEchoShowsSentAndAMessageTheServerHoldsShowsDelivered() {
        // getSendMessageState is composable, so it can only run inside a composition; setContent
        // supplies one, and this list records each call's result.
        val states = mutableListOf<SendStatus>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The same call is made with a local-echo id and with a server id; the expected
            // results are Sent and Delivered in that order.
            states += getSendMessageState("\$local.1", shouldShowSendStatus = true, messageSendStatus = null, isEdit = false)
            states += getSendMessageState("\$event", shouldShowSendStatus = true, messageSendStatus = null, isEdit = false)
        }
        // Runs the posted composition work so the list is filled before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the first two entries are compared, since a recomposition would run the block again
        // and append more.
        assertEquals(listOf(SendStatus.Sent, SendStatus.Delivered), states.take(2))
    }
}
