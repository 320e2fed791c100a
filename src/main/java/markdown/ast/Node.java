/*
 * Base tree node: each parent keeps a doubly linked list of children with first and last pointers.
 * Visitors are dispatched through accept, and describe supplies the text inside toString.
 */
package markdown.ast;

public abstract class Node {
    public Node parent = null;
    public Node firstChild = null;
    public Node lastChild = null;
    public Node prev = null;
    public Node next = null;

    public final void appendChild(Node child) {
        // Detaching first lets a node move from another parent without leaving stale links; if
        // setParent then throws, the child stays detached.
        child.unlink();
        child.setParent(this);
        if (this.lastChild != null) {
            this.lastChild.next = child;
            child.prev = this.lastChild;
            this.lastChild = child;
        } else {
            this.firstChild = child;
            this.lastChild = child;
        }
    }

    public Node getParent() {
        return this.parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public final void unlink() {
        // Joins the two neighbours, moving the parent's first or last child pointer when this node
        // sat at an end.
        if (this.prev != null) {
            this.prev.next = this.next;
        } else if (this.parent != null) {
            this.parent.firstChild = this.next;
        }
        if (this.next != null) {
            this.next.prev = this.prev;
        } else if (this.parent != null) {
            this.parent.lastChild = this.prev;
        }
        this.parent = null;
        this.next = null;
        this.prev = null;
    }

    public abstract void accept(NodeVisitor visitor);

    public String describe() {
        return "";
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "{" + describe() + "}";
    }
}
