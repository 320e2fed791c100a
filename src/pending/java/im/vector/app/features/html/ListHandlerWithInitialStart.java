package im.vector.app.features.html;

import markdown.ast.q_2;

import io.noties.markwon.core.CoreProps;

import java.util.Arrays;
import java.util.Collection;

import qw.f_2;
import qw.j_2;
import qw.k_2;
import qw.n_2;
import qw.r_2;
import qw.s_2;
import qw.t_2;

import uw.d_2;
import uw.e_2;
import uw.h_2;
import uw.m_2;

/**
 * Custom list handler that supports inital start, bullet level.
 */
public class ListHandlerWithInitialStart extends m_2 {

    private static final String START_KEY = "start";

    /**
     * Counts the ul or ol ancestors, not the tag itself. A top-level list yields 0, and a list
     * nested inside one other list yields 1.
     */
    private static int currentBulletListLevel(d_2.a_2 tag) {
        var result = 0;
        e_2.a_2 parent = tag.d();
        while (parent != null) {
            if ("ul".equals(parent.a) || "ol".equals(parent.a)) {
                result++;
            }
            parent = parent.d();
        }
        return result;
    }

    @Override
    public void handle(k_2 visitor, h_2 renderProps, d_2 htmlTag) {
        // Returns without rendering anything unless htmlTag.b() holds.
        if (!htmlTag.b()) {
            return;
        }

        d_2.a_2 tagNode = htmlTag.a();
        boolean isOl = "ol".equals(tagNode.name());
        boolean isUl = "ul".equals(tagNode.name());
        if (!isOl && !isUl) {
            return;
        }

        // collect all li and create!
        // we should use the most appropriate span factory
        // for <li> tag, order list, and bullet list (nested lists would be
        // handled automatically as they are aware)

        final f_2 markwon = ((n_2) visitor).a;
        final r_2 builder = ((n_2) visitor).b;

        // without a list item span factory, children are rendered without list item spans
        final s_2 factory = ((j_2) markwon.g).a(q_2.class);
        int start;
        // The start attribute sets the first ordered number. A missing or non-numeric value falls
        // back to 1, so start="5" numbers the items 5, 6, 7.
        String attrVal = tagNode.c().containsKey(START_KEY)
             ? (String) tagNode.c().get(START_KEY)
             : "1";
        try {
            start = Integer.parseInt(attrVal);
        } catch (NumberFormatException e) {
            start = 1;
        }

        int bulletListLevel = currentBulletListLevel(tagNode);

        for (d_2.a_2 child : tagNode.e()) {

            // Each child is rendered first, so its start and end positions are known when the span
            // is set on it.
            visitChildren(visitor, renderProps, child);

            if (factory != null && "li".equals(child.name())) {

                if (isOl) {
                    CoreProps.a.b(builder, CoreProps.ListItemType.ORDERED);
                    // Only li children advance the counter, so other children between items don't
                    // consume numbers.
                    CoreProps.c.b(builder, start++);
                } else {
                    CoreProps.a.b(builder, CoreProps.ListItemType.BULLET);
                    // The bullet level is computed once per list, so every li in this list shares
                    // it.
                    CoreProps.b.b(builder, bulletListLevel);
                }

                t_2.e(
                    ((n_2) visitor).c,
                    factory.a(markwon, builder),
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
