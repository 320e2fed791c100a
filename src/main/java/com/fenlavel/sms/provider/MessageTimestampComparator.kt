/*
 * Orders messages by ascending timestamp, comparing the timestamp values directly with
 * compareValues.
 */
package com.fenlavel.sms.provider

import com.fenlavel.sms.commands.outgoing.Message

class MessageTimestampComparator : Comparator<Message> {
    override fun compare(o1: Message, o2: Message): Int {
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
