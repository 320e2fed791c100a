package im.vector.app.core.platform

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.plugin.ContextLifecycle
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.internal.GeneratedComponentManager
import im.vector.app.core.di.ActivityEntryPoint
import im.vector.app.core.di.SingletonEntryPoint
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.VectorFeatures
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.rageshake.RageShake
import im.vector.app.features.settings.FontScalePreferences
import im.vector.app.features.settings.VectorLocaleProvider
import im.vector.app.features.signout.hard.SignedOutActivity
import im.vector.app.features.signout.soft.SoftLogoutActivity
import im.vector.app.features.themes.ThemeUtils
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.failure.GlobalError

/**
 * Base of the app's screens: sets the application theme and the user's language and font scale, inflates the
 * screen's view binding as content view, and hands creation and destruction on to the debug receiver.
 */
abstract class VectorBaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /* ==========================================================================================
     * Injected by the generated injectors
     * ========================================================================================== */

    lateinit var buildMeta: BuildMeta
    lateinit var debugReceiver: ContextLifecycle
    lateinit var vectorFeatures: VectorFeatures
    lateinit var fontScalePreferences: FontScalePreferences
    lateinit var vectorLocale: VectorLocaleProvider
    lateinit var rageShake: RageShake

    /* ==========================================================================================
     * Views
     * ========================================================================================== */

    protected lateinit var views: VB

    /* ==========================================================================================
     * Others
     * ========================================================================================== */

    val navigator: Navigator by lazy { singletonEntryPoint().provideNavigator() }

    val analyticsTracker: AnalyticsTracker by lazy { singletonEntryPoint().provideAnalyticsTracker() }

    protected val viewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, EntryPoints.get(this, ActivityEntryPoint::class.java).getViewModelFactoryMap())
    }

    private var savedInstanceState: Bundle? = null

    private var waitingView: View? = null

    fun singletonEntryPoint(): SingletonEntryPoint {
        return EntryPointAccessors.fromApplication(applicationContext, SingletonEntryPoint::class.java)
    }

    /* ==========================================================================================
     * Life cycle
     * ========================================================================================== */

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setActivityTheme(this)
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        if (::debugReceiver.isInitialized) {
            debugReceiver.onCreate(this)
        }
        if (::vectorLocale.isInitialized && ::fontScalePreferences.isInitialized) {
            applyUserConfiguration()
        }
        views = getBinding()
        setContentView(views.root)
        // Screens of the app's own component hear of the open session's global errors while shown.
        if (application is GeneratedComponentManager<*>) lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) { singletonEntryPoint().provideSessionListener().globalErrors.collect(::handleGlobalError) }
        }
    }

    /**
     * The server refused the session's access token: its user signs in again (soft logout), or is told they are signed out.
     * The screen for that stays as it is when the session's later requests (its sync's retries) are refused too.
     */
    private fun handleGlobalError(globalError: GlobalError) {
        if (globalError !is GlobalError.InvalidToken) return
        val intent = if (globalError.softLogout) SoftLogoutActivity.newIntent(this) else SignedOutActivity.newIntent(this)
        if (intent.component?.className == javaClass.name) return
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onResume() {
        super.onResume()
        if (::rageShake.isInitialized) {
            rageShake.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::rageShake.isInitialized) {
            rageShake.stop()
        }
    }

    override fun onDestroy() {
        if (::debugReceiver.isInitialized) {
            debugReceiver.onDestroy(this)
        }
        super.onDestroy()
    }

    /**
     * Applies the user's language and font scale to the screen's resources, before its views are inflated.
     */
    private fun applyUserConfiguration() {
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(vectorLocale.applicationLocale)
        configuration.fontScale = fontScalePreferences.getResolvedFontScaleValue()
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * True when the activity is created for the first time, false when it is re-created from a saved state.
     */
    protected fun isFirstCreation() = savedInstanceState == null

    /* ==========================================================================================
     * Waiting view
     * ========================================================================================== */

    /**
     * The view shown over the screen while it waits for an operation.
     */
    protected fun setWaitingView(view: View?) {
        waitingView = view
    }

    fun showWaitingView() {
        waitingView?.isVisible = true
    }

    fun hideWaitingView() {
        waitingView?.isVisible = false
    }

    /* ==========================================================================================
     * Open methods
     * ========================================================================================== */

    abstract fun getBinding(): VB

    /**
     * The layout that holds the screen's snackbars; null when the screen has none.
     */
    open fun getCoordinatorLayout(): CoordinatorLayout? = null

    /**
     * An item of a Compose menu of the screen (its resource id) was chosen; true when the screen handled it.
     */
    open fun onOptionsItemSelected(itemId: Int): Boolean = false
}
