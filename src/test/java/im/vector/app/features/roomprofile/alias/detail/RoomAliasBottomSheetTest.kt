package im.vector.app.features.roomprofile.alias.detail

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.gallarel.android.sdk.api.session.Session
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomAliasBottomSheetTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@me:example.org"
    }

    @Test
    fun aLocalMainAddressOffersItsActionsAndTheChoiceGoesToTheScreen() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(RoomAliasBottomSheetViewModel::class.java to RoomAliasBottomSheetViewModel_Factory_Impl(RoomAliasBottomSheetViewModel_Factory.create { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, RoomAliasBottomSheet_GeneratedInjector {
                    override fun injectRoomAliasBottomSheet(roomAliasBottomSheet: RoomAliasBottomSheet) =
                            RoomAliasBottomSheet_MembersInjector.create({ RecyclerView.RecycledViewPool() }, RoomAliasBottomSheetController_Factory.create())
                                    .injectMembers(roomAliasBottomSheet)
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()
        RoomAliasBottomSheet.newInstance("#lobby:example.org", isPublished = false, isMainAlias = true, canEditCanonicalAlias = true)
                .show(activity.supportFragmentManager, "alias")
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("alias") as RoomAliasBottomSheet
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(
                listOf("Share", "Publish this address on the room", "Stop using this as the main address", "Delete"),
                rows.map { it.findViewById<TextView>(R.id.actionTitle)!!.text.toString() }
        )

        // The sheet made the activity's shared view model; the screen behind it listens there.
        val chosen = mutableListOf<RoomAliasBottomSheetSharedAction>()
        ViewModelProvider(activity.viewModelStore, ViewModelProvider.NewInstanceFactory())[RoomAliasBottomSheetSharedActionViewModel::class.java].stream()
                .onEach { chosen += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        rows[0].performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(RoomAliasBottomSheetSharedAction.ShareAlias("https://matrix.to/#/%23lobby:example.org")), chosen)
    }
}
