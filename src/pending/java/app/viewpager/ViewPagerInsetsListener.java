/*
 * Insets listener for a ViewPager. It applies the pager's own handling first and returns that
 * result when its n() check is true. Otherwise it passes the same insets to each child and returns
 * them reduced to the smallest value seen on each side. The Rect is reused on every call, so each
 * call allocates no new Rect.
 */
package app.viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import h4.e0_2;
import h4.e1_2;
import h4.u_2;

public final class ViewPagerInsetsListener implements u_2 {

    public final ViewPager pager;
    public final Rect tempRect;


    public ViewPagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        tempRect = new Rect();
    }

    @Override
    public final e1_2 a(View view, e1_2 insets) {
        e1_2 windowInsets = e0_2.h(view, insets);
        if (windowInsets.a.n()) {
            return windowInsets;
        }
        // Dispatch the insets to every child and keep the smallest value on each side
        Rect rect = tempRect;
        // Starting from the pager's own values means a side can only shrink; e.g. top 24 with
        // children reporting 24 and 0 gives 0. With no children the values come back unchanged.
        rect.left = windowInsets.d();
        rect.top = windowInsets.f();
        rect.right = windowInsets.e();
        rect.bottom = windowInsets.c();
        final int count = pager.getChildCount();
        for (int i = 0; i < count; i++) {
            e1_2 result = e0_2.b(pager.getChildAt(i), windowInsets);
            rect.left = Math.min(result.d(), rect.left);
            rect.top = Math.min(result.f(), rect.top);
            rect.right = Math.min(result.e(), rect.right);
            rect.bottom = Math.min(result.c(), rect.bottom);
        }
        return windowInsets.h(rect.left, rect.top, rect.right, rect.bottom);
    }

}
