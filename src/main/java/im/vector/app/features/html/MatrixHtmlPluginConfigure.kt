package im.vector.app.features.html

import android.content.res.Resources
import im.vector.app.core.resources.ColorProvider
import io.noties.markwon.html.HtmlPlugin
import javax.inject.Inject

/**
 * Sets up the HTML plugin for the HTML that messages carry: lists keep the number they start at and
 * the level of their bullets.
 */
class MatrixHtmlPluginConfigure @Inject constructor(
        colorProvider: ColorProvider,
        resources: Resources
) : HtmlPlugin.HtmlConfigure {

    override fun configureHtml(plugin: HtmlPlugin) {
        plugin.addHandler(ListHandlerWithInitialStart())
    }
}
