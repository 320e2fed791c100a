/*
 * Click listener that reports a fixed MenuActionItem, built from the owner's context and i, to the
 * owner's window callback.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.Window;

import menu.MenuActionItem;

public final class n1_2 implements View.OnClickListener {
    public final MenuActionItem H;
    public final o1_2 L;

    public n1_2(o1_2 owner) {
        this.L = owner;
        this.H = new MenuActionItem(owner.a.getContext(), owner.i);
    }

    @Override
    public final void onClick(View view) {
        o1_2 owner = this.L;
        Window.Callback callback = owner.l;
        // Forwarding needs both a callback and owner.m set to true; otherwise the click is
        // ignored. Feature id 0 is passed.
        if (callback != null && owner.m) {
            callback.onMenuItemSelected(0, this.H);
        }
    }
}
