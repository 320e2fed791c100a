/*
 * Renders small HTML lists through Markwon, using HtmlPlugin built on MatrixHtmlPluginConfigure.
 * Each list item's span is swapped for a String naming its type and number, and those Strings are
 * read back in text order to check where ordered numbering starts.
 */
package im.vector.app.features.html

import android.content.Context
import android.text.Spanned
import androidx.test.core.app.ApplicationProvider
import im.vector.app.core.resources.ColorProvider
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.html.HtmlPlugin
import org.commonmark.node.ListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatrixHtmlPluginConfigureTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // Each list item is marked with its type and number instead of the drawn span.
    private val itemMarks = object : AbstractMarkwonPlugin() {
        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // The factory's String result is attached as the span, which is why getSpans with
            // String::class.java finds it, for example ORDERED 5.
            builder.setFactory(ListItem::class.java) { _, props ->
                "${CoreProps.LIST_ITEM_TYPE.get(props)} ${CoreProps.ORDERED_LIST_ITEM_NUMBER.get(props)}"
            }
        }
    }

    private fun itemsOf(html: String): List<String> {
        val configure = MatrixHtmlPluginConfigure(ColorProvider(context), context.resources)
        val markwon = Markwon.builder(context).usePlugin(HtmlPlugin.create(configure)).usePlugin(itemMarks).build()
        val rendered = markwon.toMarkdown(html) as Spanned
        // Sorted by start position, because getSpans does not promise text order.
        return rendered.getSpans(0, rendered.length, String::class.java).sortedBy { rendered.getSpanStart(it) }
    }

    @Test
    fun orderedListsCountFromTheirStartAndFromOneWithoutAValidOne() {
        assertEquals(listOf("ORDERED 5", "ORDERED 6"), itemsOf("<ol start=\"5\"><li>a</li><li>b</li></ol>"))
        // A start value that is not a number, such as x, falls back to counting from 1.
        assertEquals(listOf("ORDERED 1", "ORDERED 2"), itemsOf("<ol start=\"x\"><li>a</li><li>b</li></ol>"))
    }
}
