/*
 * Checks two rules of the markdown tree. First, a visitor walks a small document in order even
 * while one node unlinks itself mid-walk, and the sibling and parent links left afterwards are
 * asserted. Second, an inline node refuses a block node as its child. The visitor is a dynamic
 * proxy, so one handler serves every visit method.
 */
package markdown.ast

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.reflect.Proxy

class MarkdownAstTest {

    /** Walks like the renderers' visitChildren: the next sibling is read before a child is visited. */
    private fun walker(onNode: (Node) -> Unit): NodeVisitor {
        // lateinit lets the proxy's handler refer to the visitor it is being assigned to, so each
        // child's accept calls back into this same proxy.
        lateinit var visitor: NodeVisitor
        // Every NodeVisitor method, whatever node type it takes, lands in this handler; the node
        // is its only argument, and returning null stands in for a Unit result.
        visitor = Proxy.newProxyInstance(NodeVisitor::class.java.classLoader, arrayOf(NodeVisitor::class.java)) { _, _, args ->
            val node = args[0] as Node
            onNode(node)
            var child = node.firstChild
            while (child != null) {
                // Because next is read before the visit, a child that unlinks itself does not end
                // the walk: after SoftBreak unlinks, the link it pointed to is still visited.
                val next = child.next
                child.accept(visitor)
                child = next
            }
            null
        } as NodeVisitor
        return visitor
    }

    @Test
    fun visitorWalksTheTreeInOrderWhileNodesUnlinkThemselves() {
        val document = Document()
        val paragraph = Paragraph()
        val text = TextNode()
        val softBreak = SoftBreak()
        val link = Link("/a", "t")
        document.appendChild(paragraph)
        paragraph.appendChild(text)
        paragraph.appendChild(softBreak)
        paragraph.appendChild(link)

        val seen = mutableListOf<String>()
        document.accept(walker { node ->
            seen += node.toString()
            if (node is SoftBreak) node.unlink()
        })

        assertEquals(listOf("Document{}", "Paragraph{}", "TextNode{}", "SoftBreak{}", "Link{destination=/a, title=t}"), seen)
        // After the unlink, text and link point at each other directly.
        assertSame(link, text.next)
        assertSame(text, link.prev)
        assertSame(link, paragraph.lastChild)
        assertNull(softBreak.parent)
        assertSame(document, paragraph.getParent())
    }

    @Test(expected = IllegalArgumentException::class)
    fun blockCannotBePlacedInsideInlineNode() {
        Strong().appendChild(Quote())
    }
}
