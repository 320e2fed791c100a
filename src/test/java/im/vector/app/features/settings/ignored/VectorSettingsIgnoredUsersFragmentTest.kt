package im.vector.app.features.settings.ignored

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.settings.VectorSettingsActivity_GeneratedInjector
import im.vector.app.features.settings.VectorSettingsRootFragment
import im.vector.app.features.settings.VectorSettingsRootFragment_GeneratedInjector
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
import org.gallarel.android.sdk.api.session.user.UserService
import org.gallarel.android.sdk.api.session.user.model.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class VectorSettingsIgnoredUsersFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    /** The account data of the test's server: two ignored users. */
    private var ignoredUserList = UserAccountDataEvent("m.ignored_user_list",
            mapOf("ignored_users" to mapOf("@bob:example.org" to emptyMap<String, Any>(), "@carol:example.org" to emptyMap())))

    private val session = object : Session by unimplemented<Session>() {
        override fun accountDataService() = object : SessionAccountDataService by unimplemented<SessionAccountDataService>() {
            override fun getUserAccountDataEvents(filterType: Set<String>) = listOf(ignoredUserList).filter { it.type in filterType }

            override suspend fun updateUserAccountData(type: String, content: Map<String, Any>) {
                ignoredUserList = UserAccountDataEvent(type, content)
            }
        }

        override fun userService() = object : UserService by unimplemented<UserService>() {
            override fun getUser(userId: String) = User(userId, userId.substring(1, userId.indexOf(':')).replaceFirstChar { it.uppercase() })
        }
    }

    @Test
    fun aConfirmedTapStopsIgnoringTheUser() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(IgnoredUsersViewModel::class.java to IgnoredUsersViewModel_Factory_Impl(IgnoredUsersViewModel_Factory.create { session }))
            }
        }
        val avatarRenderer = TestGraph(app, signedIn(null)).avatarRenderer
        app.activityComponent = {
            object : TestActivityComponent, VectorSettingsActivity_GeneratedInjector {
                override fun injectVectorSettingsActivity(vectorSettingsActivity: VectorSettingsActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        VectorSettingsRootFragment_GeneratedInjector, VectorSettingsIgnoredUsersFragment_GeneratedInjector {
                    override fun injectVectorSettingsRootFragment(vectorSettingsRootFragment: VectorSettingsRootFragment) = Unit

                    override fun injectVectorSettingsIgnoredUsersFragment(vectorSettingsIgnoredUsersFragment: VectorSettingsIgnoredUsersFragment) {
                        VectorSettingsIgnoredUsersFragment_MembersInjector.injectIgnoredUsersController(vectorSettingsIgnoredUsersFragment,
                                IgnoredUsersController_Factory.newInstance(StringProvider(app.resources), avatarRenderer))
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(VectorSettingsActivity::class.java).setup().get()
        activity.navigateTo(VectorSettingsIgnoredUsersFragment::class.java.name)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Bob", "Carol"), names(activity))

        rows(activity).first().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(mapOf("ignored_users" to mapOf("@carol:example.org" to emptyMap<String, Any>())), ignoredUserList.content)
        assertEquals(listOf("Carol"), names(activity))
    }

    private fun rows(activity: VectorSettingsActivity) = activity.findViewById<RecyclerView>(R.id.genericRecyclerView)!!.let { list ->
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(activity: VectorSettingsActivity) = rows(activity).map { it.findViewById<TextView>(R.id.userNameTextView)!!.text.toString() }
}
