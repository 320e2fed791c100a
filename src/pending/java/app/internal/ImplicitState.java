/*
 * Holds an implicit and explicit flag pair whose string form depends on which constructor ran. The
 * boolean constructor sets mode 1, and toString prints both flags. The holder constructor sets
 * mode 0, takes implicit from an exact ImplicitQuirk match and falls back to Object's toString.
 */
package app.internal;

import app.roomstate.MatrixUtils;

import quirks.ImplicitQuirk;

public final class ImplicitState {
    public final boolean implicit;
    public boolean explicit;
    public final int mode;

    public ImplicitState(boolean implicit, boolean explicit) {
        this.mode = 1;
        this.implicit = implicit;
        this.explicit = explicit;
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 1:
                return MatrixUtils.appendAndClose(new StringBuilder("implicit=[").append(this.implicit).append(", "), this.explicit, "]");
            default:
                return super.toString();
        }
    }

    public ImplicitState(ObjectHolder objectHolder) {
        this.mode = 0;
        this.explicit = false;
        // findByClass needs the exact class, so an instance of an ImplicitQuirk subclass leaves
        // implicit false.
        this.implicit = objectHolder.findByClass(ImplicitQuirk.class) != null;
    }
}
