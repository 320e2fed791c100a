package im.vector.app.features.poll.create

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.api.session.room.model.message.PollType
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class CreatePollActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val stringProvider = StringProvider(app.resources)

    /** The polls the room was asked to start. */
    private val sentPolls = mutableListOf<Triple<PollType, String, List<String>>>()

    private val room = object : Room by unimplemented<Room>() {
        override fun sendService() = object : SendService by unimplemented<SendService>() {
            override fun sendPoll(pollType: PollType, question: String, options: List<String>) {
                sentPolls.add(Triple(pollType, question, options))
            }
        }
    }

    private val session = object : Session by unimplemented<Session>() {
        override fun getRoom(roomId: String) = room.takeIf { roomId == ROOM_ID }
    }

    @Test
    fun aClosedPollWithItsQuestionAndFilledOptionsIsStartedInTheRoom() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> = mapOf(
                        CreatePollViewModel::class.java to CreatePollViewModel_Factory_Impl(CreatePollViewModel_Factory.create { session })
                )
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, CreatePollActivity_GeneratedInjector {
                override fun injectCreatePollActivity(createPollActivity: CreatePollActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, CreatePollFragment_GeneratedInjector {
                    override fun injectCreatePollFragment(createPollFragment: CreatePollFragment) =
                            CreatePollFragment_MembersInjector.injectController(createPollFragment, CreatePollController_Factory.newInstance(stringProvider, ColorProvider(app)))
                }
            }
        }
        val activity = Robolectric.buildActivity(CreatePollActivity::class.java, CreatePollActivity.getIntent(app, CreatePollArgs(ROOM_ID))).setup().get()
        ShadowLooper.idleMainLooper()

        // A question and one option are not enough: the poll can't be created yet.
        fields(activity)[0].setText("Where do we eat?")
        fields(activity)[1].setText(" Pizza ")
        ShadowLooper.idleMainLooper()
        assertFalse(createButton(activity).isEnabled)

        rows(activity).mapNotNull { it.findViewById<View>(R.id.formSubmitButton) }.first { it.isEnabled }.performClick()
        ShadowLooper.idleMainLooper()
        fields(activity)[3].setText("Sushi")
        rows(activity).firstNotNullOf { it.findViewById<RadioButton>(R.id.closedPollTypeRadioButton) }.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(createButton(activity).isEnabled)
        createButton(activity).performClick()
        ShadowLooper.idleMainLooper()

        // The blank option is left out and the texts are trimmed.
        assertEquals(listOf(Triple(PollType.UNDISCLOSED, "Where do we eat?", listOf("Pizza", "Sushi"))), sentPolls)
        assertTrue(activity.isFinishing)
    }

    private fun rows(activity: CreatePollActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun fields(activity: CreatePollActivity): List<EditText> =
            rows(activity).mapNotNull { it.findViewById<EditText>(R.id.formTextInputTextInputEditText) ?: it.findViewById(R.id.formTextInputWithDeleteTextInputEditText) }

    private fun createButton(activity: CreatePollActivity): View = rows(activity).last().findViewById<View>(R.id.formSubmitButton)!!

    companion object {
        private const val ROOM_ID = "!poll:example.org"
    }
}
