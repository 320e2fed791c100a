/*
 * Orders messages by ascending timestamp, comparing each value's toMillis result converted to
 * Long.
 */
package com.fenlavel.sms.provider

import com.fenlavel.sms.commands.outgoing.Message

class MessageTimestampMillisComparator : Comparator<Message> {
    override fun compare(o1: Message, o2: Message): Int {
        return compareValues(o1.timestamp.toMillis().toLong(), o2.timestamp.toMillis().toLong())
    }
}
