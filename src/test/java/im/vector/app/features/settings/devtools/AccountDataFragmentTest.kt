package im.vector.app.features.settings.devtools

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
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
class AccountDataFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    /** The account data of the test's server. */
    private val accountData = mutableListOf(
            UserAccountDataEvent("m.push_rules", mapOf("global" to emptyMap<String, Any>())),
            UserAccountDataEvent("im.app.settings", mapOf("theme" to "dark"))
    )

    private val session = object : Session by unimplemented<Session>() {
        override fun accountDataService() = object : SessionAccountDataService by unimplemented<SessionAccountDataService>() {
            override fun getUserAccountDataEvents(filterType: Set<String>) = accountData.toList()

            override suspend fun deleteUserAccountData(type: String) {
                accountData.removeAll { it.type == type }
            }
        }
    }

    @Test
    fun aTappedEntryShowsItsContentAndCanBeDeleted() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(AccountDataViewModel::class.java to AccountDataViewModel_Factory_Impl(AccountDataViewModel_Factory.create { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, AccountDataFragment_GeneratedInjector {
                    override fun injectAccountDataFragment(accountDataFragment: AccountDataFragment) {
                        AccountDataFragment_MembersInjector.injectEpoxyController(accountDataFragment,
                                AccountDataEpoxyController_Factory.newInstance(StringProvider(app.resources)))
                        AccountDataFragment_MembersInjector.injectColorProvider(accountDataFragment, ColorProvider(app))
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = AccountDataFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("im.app.settings", "m.push_rules"), rowTitles(fragment))
        row(fragment, "im.app.settings").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("{\n    \"theme\": \"dark\"\n}", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("m.push_rules"), accountData.map { it.type })
        assertEquals(listOf("m.push_rules"), rowTitles(fragment))
    }

    private fun recyclerView(fragment: AccountDataFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.genericRecyclerView)!!.apply {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    private fun rowTitles(fragment: AccountDataFragment) = recyclerView(fragment).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.itemVerificationActionTitle)!!.text.toString() }
    }

    private fun row(fragment: AccountDataFragment, title: String) = recyclerView(fragment).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.itemVerificationActionTitle)!!.text == title }
    }

    /** A screen with a Hilt component, to hold the fragment. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val componentManager by lazy { ActivityComponentManager(this) }

        override fun componentManager() = componentManager

        override fun generatedComponent(): Any = componentManager.generatedComponent()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }
}
