/*
 * Runs the sign-in screen against a local chat server started on a free port. It reaches the
 * program's dependency graph through the application, so each test can read the active session and
 * the server history afterward. LoginActivity is built lazily on first use of activity, so a test
 * that swaps the server first gets a screen that never saw the old one. The helpers click and then
 * idle the main looper, type straight into fields, and wait for views to appear. Each test ends by
 * checking the active session's user id, and some also check that MainActivity is the next
 * activity started. tearDown stops the session's sync before stopping the server it talks to.
 */
package im.vector.app.features.login

import android.content.ComponentName
import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import chatserver.ChatServer
import com.fenlavel.chat.R
import im.vector.app.VectorApplication
import im.vector.app.features.MainActivity
import im.vector.app.test.awaitMain
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The sign-in screen through the program's graph, opened as the launcher opens it with no session, on the chat server
 * stand-in: its splash, the server's address, then sign-in (or sign-up, or a password reset by e-mail); once signed in
 * the app restarts from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Port 0 picks a free port. The server knows alice's password and e-mail and offers terms at
     * sign-up. It is a var, so tests that need other options stop it and start a new one before
     * the activity is built.
     */
    private var server = ChatServer(0, mapOf("alice" to "secret"), emails = mapOf("alice" to "alice@example.org"), terms = "https://example.org/terms").start()
    private val app = ApplicationProvider.getApplicationContext<VectorApplication>()
    private val graph = app.generatedComponent() as AppComponent
    /**
     * This is a getter, so it follows server when a test replaces it.
     */
    private val url get() = "http://127.0.0.1:${server.port}"
    /**
     * lazy keeps the activity unbuilt until a test first touches it, which is after any server
     * swap.
     */
    private val controller by lazy { Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup() }
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        // Only when a session is active, its sync is stopped before the server goes down on the
        // next line.
        graph.activeSessionHolder.get().takeIf { it.hasActiveSession() }?.getActiveSession()?.syncService()?.stop()
        server.stop()
    }

    /**
     * Idling the main looper after each click runs the work the click posted, so the next lookup
     * sees the new page.
     */
    private fun click(id: Int) = activity.findViewById<android.view.View>(id)!!.performClick().also { ShadowLooper.idleMainLooper() }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    /** The splash, the server's address, then sign-up or sign-in ([choice]) opens the user name and password form. */
    private fun openForm(choice: Int) {
        click(R.id.loginSplashSubmit)
        type(R.id.loginServerUrlFormHomeServerUrl, url)
        click(R.id.loginServerUrlFormSubmit)
        // The sign-in or sign-up choice only appears after the server answers for the typed
        // address, hence the wait.
        awaitMain { activity.findViewById<android.view.View>(choice) != null }
        click(choice)
        awaitMain { activity.findViewById<EditText>(R.id.loginField) != null }
    }

    /** A server whose sign-up has only the stage [stage]; the sign-up as [user] is sent and reaches it. */
    private fun signUpTo(stage: String, user: String) {
        server.stop()
        // This server requires only the given stage for sign-up and starts with no preset
        // accounts.
        server = ChatServer(0, stages = listOf(stage)).start()
        openForm(R.id.loginSignupSigninSignUp)
        type(R.id.loginField, user)
        type(R.id.passwordField, "pw")
        click(R.id.loginSubmit)
    }

    /** Signs in with the form; the app restarts from the launcher. */
    private fun submitForm(user: String, password: String) {
        type(R.id.loginField, user)
        type(R.id.passwordField, password)
        click(R.id.loginSubmit)
        // The sign-in screen finishing is the sign that sign-in went through and the launcher was
        // started again.
        awaitMain { activity.isFinishing }
    }

    @Test
    fun signingInOnAChosenServerOpensTheSessionAndRestartsFromTheLauncher() {
        openForm(R.id.loginSignupSigninSignIn)
        submitForm("alice", "secret")

        assertEquals("@alice:localhost", graph.activeSessionHolder.get().getActiveSession().myUserId)
        // startsWith is used, so the stored address may carry more after the URL.
        assertTrue(graph.matrix.get().homeServerHistoryService.getKnownServersUrls().any { it.startsWith(url) })
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        // The signed-in session syncs by itself: a room another account makes with alice invited reaches its store.
        val roomId = bobMakesRoomInviting("@alice:localhost")
        // The test starts no sync, so the invite reaching the store shows that the session syncs
        // on its own.
        awaitMain { graph.activeSessionHolder.get().getActiveSession().roomService().getRoomSummary(roomId)?.membership == Membership.INVITE }
    }

    /** Bob, from another client, makes a room with [userId] invited; its id. */
    private fun bobMakesRoomInviting(userId: String): String {
        // Each post writes the JSON body and pulls one string field named key from the reply with
        // a regex. The !! fails the test if the field is missing.
        fun post(path: String, body: String, token: String?, key: String) = (URL("$url/_matrix/client/r0/$path").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(body.toByteArray()) }
            Regex("\"$key\":\"([^\"]+)\"").find(inputStream.bufferedReader().readText())!!.groupValues[1]
        }
        // The access token from this login authorizes the createRoom call on the next line.
        val token = post("login", """{"type":"m.login.password","user":"bob","password":"pw"}""", null, "access_token")
        return post("createRoom", """{"name":"Lunch","invite":["$userId"]}""", token, "room_id")
    }

    @Test
    fun signingUpMakesTheAccountThroughTheServersTermsAndOpensItsSession() {
        openForm(R.id.loginSignupSigninSignUp)
        type(R.id.loginField, "carol")
        type(R.id.passwordField, "pw")
        click(R.id.loginSubmit)
        // The policy checkbox belongs to the terms page, which this server shows because it was
        // started with terms.
        awaitMain { activity.findViewById<android.view.View>(R.id.adapter_item_policy_checkbox) != null }
        click(R.id.adapter_item_policy_checkbox)
        click(R.id.loginTermsAccept)
        awaitMain { activity.isFinishing }

        assertEquals("@carol:localhost", graph.activeSessionHolder.get().getActiveSession().myUserId)
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun aPasswordResetByMailLetsTheNewPasswordSignIn() {
        openForm(R.id.loginSignupSigninSignIn)
        click(R.id.forgetPasswordButton)
        type(R.id.resetPasswordEmail, "alice@example.org")
        type(R.id.resetPasswordNewPassword, "fresh")
        click(R.id.resetPasswordSubmit)
        awaitMain { activity.findViewById<android.view.View>(R.id.resetPasswordMailConfirmationSubmit) != null }
        // Reading the mailed link sends the GET a recipient would make, confirming the address on
        // the server before the app is told to go on.
        URL(server.mailLink("alice@example.org")).readText()
        click(R.id.resetPasswordMailConfirmationSubmit)
        awaitMain { activity.findViewById<android.view.View>(R.id.resetPasswordSuccessSubmit) != null }
        click(R.id.resetPasswordSuccessSubmit)
        submitForm("alice", "fresh")

        assertEquals("@alice:localhost", graph.activeSessionHolder.get().getActiveSession().myUserId)
    }

    @Test
    fun signingUpThroughTheEmailStageGoesOnOnceTheMailedLinkIsOpened() {
        signUpTo("m.login.email.identity", "dave")
        awaitMain { activity.findViewById<android.view.View>(R.id.loginGenericTextInputFormSubmit) != null }
        type(R.id.loginGenericTextInputFormTextInput, "dave@example.org")
        click(R.id.loginGenericTextInputFormSubmit)
        awaitMain { activity.findViewById<android.view.View>(R.id.loginWaitForEmailNotice) != null }
        URL(server.mailLink("dave@example.org")).readText()
        // Each pass advances the main looper by CHECK_DELAY_MILLIS so the waiting page's next
        // check runs, then looks at whether the screen has finished.
        awaitMain { ShadowLooper.idleMainLooper(LoginWaitForEmailFragment.CHECK_DELAY_MILLIS, TimeUnit.MILLISECONDS).let { activity.isFinishing } }

        assertEquals("@dave:localhost", graph.activeSessionHolder.get().getActiveSession().myUserId)
    }

    @Test
    fun signingUpThroughTheCaptchaStageSendsTheCaptchaServicesResponse() {
        signUpTo("m.login.recaptcha", "erin")
        awaitMain { activity.findViewById<WebView>(R.id.loginCaptchaWebView) != null }
        val webView = activity.findViewById<WebView>(R.id.loginCaptchaWebView)
        val page = shadowOf(webView)
        // The page's script: the captcha service's response for the site key, handed to the app at a js: address.
        val key = Regex("key=' \\+ encodeURIComponent\\('([^']+)'").find(page.lastLoadDataWithBaseURL.data)!!.groupValues[1]
        val response = URL("$url/_captcha/response?key=$key").readText()
        // The String overload of shouldOverrideUrlLoading is deprecated, and it is the one called
        // here.
        @Suppress("DEPRECATION")
        page.webViewClient.shouldOverrideUrlLoading(webView,
                "js:" + URLEncoder.encode("{\"action\":\"verifyCallback\",\"response\":\"$response\"}", "UTF-8"))
        awaitMain { activity.isFinishing }

        assertEquals("@erin:localhost", graph.activeSessionHolder.get().getActiveSession().myUserId)
    }

    @Test
    fun theServerSelectionOffersTheServersSignedInToBefore() {
        // With one server in history before the splash, the selection list must hold exactly one
        // entry.
        graph.matrix.get().homeServerHistoryService.addHomeServerToHistory(url)
        click(R.id.loginSplashSubmit)
        awaitMain { activity.findViewById<ViewGroup>(R.id.loginServerSelectionList)?.childCount == 1 }
        activity.findViewById<ViewGroup>(R.id.loginServerSelectionList)!!.getChildAt(0).performClick()
        awaitMain { activity.findViewById<android.view.View>(R.id.loginSignupSigninSignIn) != null }
        // The page shows the server once the view model's state, set off the main thread, reaches it.
        awaitMain { activity.findViewById<TextView>(R.id.loginSignupSigninServerName)!!.text.isNotEmpty() }

        assertTrue(activity.findViewById<TextView>(R.id.loginSignupSigninServerName)!!.text.startsWith(url))
    }

    @Test
    fun singleSignOnComesBackThroughTheRedirectWithALoginTokenThatSignsIn() {
        server.stop()
        server = ChatServer(0, sso = true).start()
        click(R.id.loginSplashSubmit)
        type(R.id.loginServerUrlFormHomeServerUrl, url)
        click(R.id.loginServerUrlFormSubmit)
        // The wait uses isShown rather than presence, so the button only counts once it is
        // visible.
        awaitMain { activity.findViewById<android.view.View>(R.id.loginSignupSigninSso)?.isShown == true }
        click(R.id.loginSignupSigninSso)
        // The SSO click records a browser intent. Its redirectUrl parameter is where the identity
        // provider sends the user back.
        val redirectUrl = shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("redirectUrl")
        // The user signs in on the identity provider's page, which sends the browser back to the app with a login token.
        val idp = URL("$url/_sso/login?user=frank&redirectUrl=" + URLEncoder.encode(redirectUrl, "UTF-8")).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header, the address back to the app, can be
        // read.
        idp.instanceFollowRedirects = false
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(idp.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the manifest routes this browsable view intent to the router activity.
        assertEquals(SSORedirectRouterActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        val router = Robolectric.buildActivity(SSORedirectRouterActivity::class.java, back).setup().get()
        // The router's started intent is delivered to the existing sign-in activity as a new
        // intent, which must then complete the sign-in.
        controller.newIntent(shadowOf(router).nextStartedActivity)
        awaitMain { activity.isFinishing }

        assertEquals("@frank:localhost", graph.activeSessionHolder.get().getActiveSession().myUserId)
    }
}
