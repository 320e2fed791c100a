package im.vector.app.features.settings.devtools

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import im.vector.app.core.date.DateFormatKind
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.model.IncomingRoomKeyRequest
import org.gallarel.android.sdk.api.session.crypto.model.OutgoingKeyRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class IncomingKeyRequestListFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private val session = object : Session by unimplemented<Session>() {
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun getIncomingRoomKeyRequestsPaged() =
                    pagedListOf(IncomingRoomKeyRequest("@alice:server", "PHONE", "req1", "!room:server", 1_000L))

            override fun getOutgoingRoomKeyRequestsPaged() = pagedListOf<OutgoingKeyRequest>()
        }
    }

    private val dateFormatter = object : DateFormatter {
        override fun format(ts: Long?, dateFormatKind: DateFormatKind) = "at $ts"
    }

    @Test
    fun theStoresIncomingRequestsAreListedWithTheirDeviceRoomAndTime() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(KeyRequestListViewModel::class.java to KeyRequestListViewModel_Factory_Impl(KeyRequestListViewModel_Factory.create { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, IncomingKeyRequestListFragment_GeneratedInjector {
                    override fun injectIncomingKeyRequestListFragment(incomingKeyRequestListFragment: IncomingKeyRequestListFragment) =
                            IncomingKeyRequestListFragment_MembersInjector.injectEpoxyController(incomingKeyRequestListFragment,
                                    IncomingKeyRequestPagedController_Factory.newInstance(dateFormatter))
                }
            }
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = IncomingKeyRequestListFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        ShadowLooper.idleMainLooper()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.genericRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        val row = list.getChildAt(0)
        assertEquals("@alice:server (PHONE)", row.findViewById<TextView>(R.id.itemVerificationActionTitle)!!.text.toString())
        assertEquals("!room:server\nat 1000", row.findViewById<TextView>(R.id.itemVerificationActionSubTitle)!!.text.toString())
    }

    private fun <T : Any> pagedListOf(vararg items: T): LiveData<PagedList<T>> = LivePagedListBuilder(object : DataSource.Factory<Int, T>() {
        override fun create() = object : PositionalDataSource<T>() {
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) = callback.onResult(items.toList(), 0, items.size)

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) =
                    callback.onResult(items.drop(params.startPosition).take(params.loadSize))
        }
    }, 20).setFetchExecutor { it.run() }.build()

    /** A screen with a Hilt component, to hold the list. */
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
