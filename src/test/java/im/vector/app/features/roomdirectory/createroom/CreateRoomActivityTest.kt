package im.vector.app.features.roomdirectory.createroom

import android.app.Activity
import android.content.ComponentName
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.di3.SpaceStateHandler
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.SingletonEntryPoint
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import raw.RawService

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class CreateRoomActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    @Test
    fun theNavigatorOpensTheFormAndTheMadeRoomOpens() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, signedIn(null))
        val created = mutableListOf<CreateRoomParams>()
        val session = object : Session by unimplemented<Session>() {
            override fun roomService() = object : RoomService by unimplemented<RoomService>() {
                override suspend fun createRoom(createRoomParams: CreateRoomParams) = "!new:example.org".also { created += createRoomParams }
            }
        }
        val noSpace = object : SpaceStateHandler by unimplemented<SpaceStateHandler>() {
            override fun getCurrentSpaceId(): String? = null
        }
        app.singletonEntryPoint = object : SingletonEntryPoint by unimplemented<SingletonEntryPoint>() {
            override fun provideNavigator() = graph.navigator()
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        CreateRoomViewModel::class.java to CreateRoomViewModel_Factory_Impl(CreateRoomViewModel_Factory.create({ session }, { RawService() }, { noSpace }, { unimplemented() }))
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, CreateRoomActivity_GeneratedInjector {
                override fun injectCreateRoomActivity(createRoomActivity: CreateRoomActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, CreateRoomFragment_GeneratedInjector {
                    override fun injectCreateRoomFragment(createRoomFragment: CreateRoomFragment) {
                        createRoomFragment.createRoomController = CreateRoomController(graph.strings, RoomAliasErrorFormatter(graph.strings), graph.vectorPreferences)
                    }
                }
            }
        }
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        graph.navigator().openCreateRoom(home, "Garden")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ComponentName(app, CreateRoomActivity::class.java), intent.component)

        val activity = Robolectric.buildActivity(CreateRoomActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOf { it.findViewById<View>(R.id.formSubmitButton) }.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(CreateRoomParams(name = "Garden", preset = CreateRoomPreset.PRESET_PRIVATE_CHAT)), created)
        assertEquals(ComponentName(app, RoomDetailActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
    }
}
