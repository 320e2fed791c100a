package im.vector.app.features.roomprofile.alias

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.ActivityEntryPoint
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.ViewModelFactory
import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.roomdirectory.createroom.RoomAliasErrorFormatter_Factory
import im.vector.app.features.roomprofile.RoomProfileArgs
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheet
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetController_Factory
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetSharedActionViewModel
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetViewModel
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetViewModel_Factory
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetViewModel_Factory_Impl
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheet_GeneratedInjector
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheet_MembersInjector
import im.vector.app.features.settings.devices.DeviceVerificationInfoBottomSheetTest
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class RoomAliasFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))
    private val sent = mutableListOf<Map<String, Any>>()

    private val room = object : Room by unimplemented<Room>() {
        override fun roomSummary() = null
        override fun stateService() = object : StateService by unimplemented<StateService>() {
            override fun getStateEvents(eventTypes: Set<String>) = listOf(Event(type = "m.room.canonical_alias", stateKey = "",
                    content = mapOf("alias" to "#lobby:example.org", "alt_aliases" to listOf("#hall:example.org"))))

            override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>) {
                assertEquals("m.room.canonical_alias" to "", eventType to stateKey)
                sent += body
            }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@me:example.org"
        override fun getRoom(roomId: String) = room
    }

    @Test
    fun anAddressIsPublishedOnceValidAndTheSheetsChoiceChangesTheMainAddress() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        RoomAliasViewModel::class.java to RoomAliasViewModel_Factory_Impl(RoomAliasViewModel_Factory.create { session }),
                        RoomAliasBottomSheetViewModel::class.java to RoomAliasBottomSheetViewModel_Factory_Impl(RoomAliasBottomSheetViewModel_Factory.create { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, ActivityEntryPoint {
                override fun getViewModelFactoryMap() = ViewModelFactory(mapOf(
                        RoomAliasBottomSheetSharedActionViewModel::class.java to Provider<ViewModel> { RoomAliasBottomSheetSharedActionViewModel() }))

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        RoomAliasFragment_GeneratedInjector, RoomAliasBottomSheet_GeneratedInjector {
                    override fun injectRoomAliasFragment(roomAliasFragment: RoomAliasFragment) = RoomAliasFragment_MembersInjector.create(
                            RoomAliasController_Factory.create({ graph.strings }, { unimplemented() }, { ColorProvider(app) }, RoomAliasErrorFormatter_Factory.create { graph.strings }),
                            { graph.avatarRenderer }
                    ).injectMembers(roomAliasFragment)

                    override fun injectRoomAliasBottomSheet(roomAliasBottomSheet: RoomAliasBottomSheet) =
                            RoomAliasBottomSheet_MembersInjector.create({ RecyclerView.RecycledViewPool() }, RoomAliasBottomSheetController_Factory.create())
                                    .injectMembers(roomAliasBottomSheet)
                }
            }
        }
        val activity = Robolectric.buildActivity(DeviceVerificationInfoBottomSheetTest.HostActivity::class.java).setup().get()
        val fragment = RoomAliasFragment().apply {
            arguments = Bundle().apply { putParcelable(Mavericks.KEY_ARG, RoomProfileArgs("!lobby:example.org")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("#lobby:example.org (main address)", "#hall:example.org"), rows(fragment).mapNotNull { it.text(R.id.settings_helper_text) })

        rows(fragment).firstNotNullOf { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }.setText("#foyer")
        rows(fragment).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any>(), sent)
        rows(fragment).firstNotNullOf { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) }.setText("#foyer:example.org")
        rows(fragment).firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(mapOf("alias" to "#lobby:example.org", "alt_aliases" to listOf("#hall:example.org", "#foyer:example.org")), sent.last())

        rows(fragment)[1].performClick()
        ShadowLooper.idleMainLooper()
        val sheet = fragment.childFragmentManager.findFragmentByTag("ROOM_ALIAS_ACTIONS") as RoomAliasBottomSheet
        val actions = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.let { list ->
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }
        }
        actions.first { it.text(R.id.actionTitle) == "Stop using this as the main address" }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(mapOf("alt_aliases" to listOf("#lobby:example.org", "#hall:example.org", "#foyer:example.org")), sent.last())
    }

    private fun rows(fragment: RoomAliasFragment): List<View> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
}
