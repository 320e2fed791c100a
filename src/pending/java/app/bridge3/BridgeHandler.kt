/*
 * Declares an initialize step, plus attaching and wrapping EmojiVariant views.
 */
package app.bridge3

import ui.pager.EmojiVariant

interface BridgeHandler {
    fun initialize()
    fun attach(view: EmojiVariant)
    fun wrap(view: EmojiVariant): EmojiVariant
}
