/*
 * Shows the sign-up's captcha step in a WebView and hands the solved challenge to LoginViewModel
 * as CaptchaDone, which continues the pending sign-up. The page is built once, when the view is
 * created, from a bundled asset with the state's captcha key filled in. A WebViewClient intercepts
 * the page's `js:` navigations to carry the result out. The binding class below supplies the web
 * view.
 */
package im.vector.app.features.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import im.vector.app.core.resources.AssetReader
import org.json.JSONObject
import java.net.URLDecoder
import javax.inject.Inject

/**
 * The sign-up's captcha page: the asset page, on the server's address, shows the captcha service's challenge for the
 * server's site key and, once solved, goes to a `js:` address holding the service's response, which the sign-up sends.
 */
class LoginCaptchaFragment : Hilt_LoginCaptchaFragment<FragmentLoginCaptchaBinding>() {

    @Inject lateinit var assetReader: AssetReader

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentLoginCaptchaBinding.inflate(inflater, container)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withState(loginViewModel) { state ->
            val html = assetReader.readAssetFile("reCaptchaPage.html")?.replace("%s", state.captchaPublicKey.orEmpty()) ?: return@withState
            views.loginCaptchaWebView.settings.javaScriptEnabled = true
            views.loginCaptchaWebView.webViewClient = object : WebViewClient() {
                @Deprecated("Kept for the Android versions that call only this form")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (!url.startsWith("js:")) return false
                    // substring(3) drops the three-character `js:` prefix. For example,
                    // `js:%7B%22action%22%3A%22verifyCallback%22%2C%22response%22%3A%22abc%22%7D`
                    // decodes to {"action":"verifyCallback","response":"abc"} and sends
                    // CaptchaDone("abc").
                    val message = JSONObject(URLDecoder.decode(url.substring(3), "UTF-8"))
                    if (message.optString("action") == "verifyCallback") loginViewModel.handle(LoginAction.CaptchaDone(message.getString("response")))
                    // Returns true for every `js:` address, whatever its action, so the web view
                    // never tries to load one.
                    return true
                }
            }
            // Using the server's address as base URL gives the page that origin instead of a blank
            // one.
            views.loginCaptchaWebView.loadDataWithBaseURL(state.homeServerUrl, html, "text/html", "utf-8", null)
        }
    }
}

/** Binding of fragment_login_captcha. */
class FragmentLoginCaptchaBinding(private val rootView: View, val loginCaptchaWebView: WebView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentLoginCaptchaBinding {
            val root = inflater.inflate(R.layout.fragment_login_captcha, parent, false)
            return FragmentLoginCaptchaBinding(root, ViewCompat.requireViewById(root, R.id.loginCaptchaWebView))
        }
    }
}
