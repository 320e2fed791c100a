package im.vector.app.features.spaces.share

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheetTest
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class ShareSpaceBottomSheetTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@me:example.org"
        override fun roomService() = object : RoomService by unimplemented<RoomService>() {
            override fun getRoomSummary(roomId: String) =
                    RoomSummary(roomId, "Garden", "Garden", null, Membership.JOIN).takeIf { roomId == SPACE_ID }
        }
    }

    @Test
    fun theSpaceIsSharedByItsLinkThroughTheUsersServer() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(ShareSpaceViewModel::class.java to ShareSpaceViewModel_Factory_Impl(ShareSpaceViewModel_Factory.create { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, ShareSpaceBottomSheet_GeneratedInjector {
                    override fun injectShareSpaceBottomSheet(shareSpaceBottomSheet: ShareSpaceBottomSheet) = Unit
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()

        val sheet = ShareSpaceBottomSheet.show(activity.supportFragmentManager, SPACE_ID)
        ShadowLooper.idleMainLooper()
        assertEquals("Invite people to Garden", sheet.requireView().findViewById<TextView>(R.id.bottomSheetTitle)!!.text.toString())
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        list.getChildAt(0).performClick()

        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://matrix.to/#/!garden:example.net?via=example.org", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    companion object {
        private const val SPACE_ID = "!garden:example.net"
    }
}
