/*
 * Inline image node with a destination and a title, dispatched to visitImage.
 */
package markdown.ast;


public final class Image extends Node {
    public String destination;
    public String title;

    public Image() {}

    public Image(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitImage(this);
    }

    @Override
    public final String describe() {
        // With destination a.png and a null title this gives destination=a.png, title=null, which
        // toString wraps as Image{...}.
        return new StringBuilder("destination=").append(this.destination).append(", title=").append(this.title).toString();
    }
}
