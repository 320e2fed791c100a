package im.vector.app.features.html

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.settings.VectorPreferences
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.html.HtmlPlugin
import org.commonmark.node.Node
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Turns the formatted (HTML) body of a message into styled text. A text that cannot be rendered
 * gives null, so that callers fall back to the plain body.
 */
@Singleton
class EventHtmlRenderer @Inject constructor(
        htmlConfigure: MatrixHtmlPluginConfigure,
        context: Context,
        dimensionConverter: DimensionConverter,
        vectorPreferences: VectorPreferences,
        activeSessionHolder: ActiveSessionHolder
) {

    /** Changes the rendered text in place, e.g. to replace links to users and rooms by pills. */
    interface PostProcessor {
        fun afterRender(renderedText: Spannable)
    }

    private val markwon = Markwon.builder(context)
            .usePlugin(HtmlPlugin.create(htmlConfigure))
            .build()

    /** The plugins the rendered text is drawn with: each is told before and after a text view gets it. */
    val plugins: List<MarkwonPlugin> get() = markwon.plugins

    fun parse(text: String): Node = markwon.parse(text)

    fun render(node: Node, vararg postProcessors: PostProcessor): CharSequence? {
        return try {
            val rendered = SpannableStringBuilder(markwon.render(node))
            postProcessors.forEach { it.afterRender(rendered) }
            rendered
        } catch (failure: Throwable) {
            Timber.e(failure, "Failed to render the formatted body")
            null
        }
    }

    fun render(text: String, vararg postProcessors: PostProcessor): CharSequence? {
        return try {
            render(parse(text), *postProcessors)
        } catch (failure: Throwable) {
            Timber.e(failure, "Failed to parse the formatted body")
            null
        }
    }

    /** Read by the graph before it builds one (its generated code touches the companion). */
    companion object
}
