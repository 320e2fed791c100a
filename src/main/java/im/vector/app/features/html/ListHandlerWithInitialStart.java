package im.vector.app.features.html;

import org.commonmark.node.ListItem;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.MarkwonHtmlRenderer;
import io.noties.markwon.html.TagHandler;

import java.util.Arrays;
import java.util.Collection;

/**
 * Custom list handler that supports inital start, bullet level.
 */
public class ListHandlerWithInitialStart extends TagHandler {

    private static final String START_KEY = "start";

    /**
     * Counts the ul or ol ancestors, not the tag itself. A top-level list yields 0, and a list
     * nested inside one other list yields 1.
     */
    private static int currentBulletListLevel(HtmlTag.Block tag) {
        var result = 0;
        HtmlTag.Block parent = tag.parent();
        while (parent != null) {
            if ("ul".equals(parent.name()) || "ol".equals(parent.name())) {
                result++;
            }
            parent = parent.parent();
        }
        return result;
    }

    @Override
    public void handle(MarkwonVisitor visitor, MarkwonHtmlRenderer renderProps, HtmlTag htmlTag) {
        // Returns without rendering anything unless htmlTag is a block.
        if (!htmlTag.isBlock()) {
            return;
        }

        HtmlTag.Block tagNode = htmlTag.getAsBlock();
        boolean isOl = "ol".equals(tagNode.name());
        boolean isUl = "ul".equals(tagNode.name());
        if (!isOl && !isUl) {
            return;
        }

        // collect all li and create!
        // we should use the most appropriate span factory
        // for <li> tag, order list, and bullet list (nested lists would be
        // handled automatically as they are aware)

        final MarkwonConfiguration markwon = visitor.configuration();
        final RenderProps builder = visitor.renderProps();

        // without a list item span factory, children are rendered without list item spans
        final SpanFactory factory = markwon.spansFactory().get(ListItem.class);
        int start;
        // The start attribute sets the first ordered number. A missing or non-numeric value falls
        // back to 1, so start="5" numbers the items 5, 6, 7.
        String attrVal = tagNode.attributes().containsKey(START_KEY)
             ? tagNode.attributes().get(START_KEY)
             : "1";
        try {
            start = Integer.parseInt(attrVal);
        } catch (NumberFormatException e) {
            start = 1;
        }

        int bulletListLevel = currentBulletListLevel(tagNode);

        for (HtmlTag.Block child : tagNode.children()) {

            // Each child is rendered first, so its start and end positions are known when the span
            // is set on it.
            visitChildren(visitor, renderProps, child);

            if (factory != null && "li".equals(child.name())) {

                if (isOl) {
                    CoreProps.LIST_ITEM_TYPE.set(builder, CoreProps.ListItemType.ORDERED);
                    // Only li children advance the counter, so other children between items don't
                    // consume numbers.
                    CoreProps.ORDERED_LIST_ITEM_NUMBER.set(builder, start++);
                } else {
                    CoreProps.LIST_ITEM_TYPE.set(builder, CoreProps.ListItemType.BULLET);
                    // The bullet level is computed once per list, so every li in this list shares
                    // it.
                    CoreProps.BULLET_LIST_ITEM_LEVEL.set(builder, bulletListLevel);
                }

                SpannableBuilder.setSpans(
                    visitor.builder(),
                    factory.getSpans(markwon, builder),
                    child.start(),
                    child.end()
                );
            }
        }
    }

    @Override
    public Collection<String> supportedTags() {
        return Arrays.asList("ol", "ul");
    }
}
