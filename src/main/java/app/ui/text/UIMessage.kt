/*
 * Wraps a single Message for use in the UI layer.
 */
package app.ui.text

import com.fenlavel.sms.commands.outgoing.Message

data class UIMessage(val message: Message)
