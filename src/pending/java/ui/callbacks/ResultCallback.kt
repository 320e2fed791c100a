/*
 * Single-method callback that receives an EmojiVariant as its result.
 */
package ui.callbacks

import ui.pager.EmojiVariant

interface ResultCallback {
    fun onResult(result: EmojiVariant)
}
