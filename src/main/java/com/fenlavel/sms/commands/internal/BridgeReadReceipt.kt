package com.fenlavel.sms.commands.internal

import com.fenlavel.sms.commands.outgoing.ReadReceipt

/** A read receipt handed to the bridge, or queued for it while it does not run. */
data class BridgeReadReceipt(val readReceipt: ReadReceipt)
