/*
 * Block node base adding an open flag; CharLiteral and Delimiter extend it, so they need block
 * parents.
 */
package markdown.ast;

public abstract class Marker extends BlockNode {
    public boolean open;
}
