/*
 * Passes the position from the ViewPager.i callback c to target.onPageChanged, while callbacks a
 * and b do nothing.
 */
package ui.pager

import androidx.viewpager.widget.ViewPager

class PagerListener(
    private val target: EmojiPickerView
) : ViewPager.i {
    override fun b(state: Int) {
    }

    override fun a(positionOffset: Float, position: Int) {
    }

    override fun c(position: Int) {
        target.onPageChanged(position)
    }
}
