/*
 * Inline link node with a destination and a title, dispatched to visitLink.
 */
package markdown.ast;


public final class Link extends Node {
    public String destination;
    public String title;

    public Link() {}

    public Link(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitLink(this);
    }

    @Override
    public final String describe() {
        // With destination x and title y this gives destination=x, title=y, which toString wraps
        // as Link{...}.
        return new StringBuilder("destination=").append(this.destination).append(", title=").append(this.title).toString();
    }
}
