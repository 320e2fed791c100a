/*
 * Describes one SMS thread and passes it between components as a hand-written Parcelable.
 * Instances are immutable, so withRelatedMatrixRoomId builds an updated copy instead of changing
 * this one. equals and hashCode cover all ten properties. writeToParcel and
 * CREATOR.createFromParcel must stay in step field by field: avatarSize is encoded behind a
 * presence flag, and recipients are written inline through SmsChatMember's own parcel code.
 */
package app.sms

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Patterns

class SmsConversationSummary(
    val threadId: Long,
    val name: String,
    val lastMessage: CharSequence,
    val timestamp: Long,
    val firstLetter: String,
    val avatarUrl: Uri?,
    val avatarSize: Int?,
    val hasUnread: Boolean,
    val recipients: List<SmsChatMember>,
    val relatedMatrixRoomId: String? = null
) : Parcelable {

    /**
     * Copies every other property unchanged, so passing null clears any linked room id.
     */
    fun withRelatedMatrixRoomId(
        relatedMatrixRoomId: String?
    ) = SmsConversationSummary(
        threadId,
        name,
        lastMessage,
        timestamp,
        firstLetter,
        avatarUrl,
        avatarSize,
        hasUnread,
        recipients,
        relatedMatrixRoomId
    )

    /**
     * Returns the sole recipient only when its address matches Patterns.PHONE. A thread with zero
     * or two recipients, or one whose address fails the pattern, gives null.
     */
    fun getSinglePhoneRecipient(): SmsChatMember? {
        return recipients.singleOrNull()
            ?.takeIf {
                Patterns.PHONE.matcher(it.address)
                    .matches()
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsConversationSummary) return false

        if (threadId != other.threadId) return false
        if (name != other.name) return false
        // This uses the CharSequence's own equals, so a String and a Spanned with the same
        // characters do not compare equal.
        if (lastMessage != other.lastMessage) return false
        if (timestamp != other.timestamp) return false
        if (firstLetter != other.firstLetter) return false
        if (avatarUrl != other.avatarUrl) return false
        if (avatarSize != other.avatarSize) return false
        if (hasUnread != other.hasUnread) return false
        if (recipients != other.recipients) return false
        if (relatedMatrixRoomId != other.relatedMatrixRoomId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = threadId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + lastMessage.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + firstLetter.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (avatarSize?.hashCode() ?: 0)
        result = 31 * result + (if (hasUnread) 1 else 0)
        result = 31 * result + recipients.hashCode()
        result = 31 * result + (relatedMatrixRoomId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SMSConversationSummary(threadId=$threadId, " +
                "name=$name, " +
                "lastMessage=$lastMessage, " +
                "timestamp=$timestamp, " +
                "firstLetter=$firstLetter, " +
                "avatarUrl=$avatarUrl, " +
                "avatarSize=$avatarSize, " +
                "hasUnread=$hasUnread, " +
                "recipients=$recipients, " +
                "relatedMatrixRoomId=$relatedMatrixRoomId)"
    }

    /**
     * The field order here is the wire format, and createFromParcel reads the same sequence. Any
     * added field must go in the same position in both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(threadId)
        out.writeString(name)
        // TextUtils writes the CharSequence together with its supported spans, and
        // TextUtils.CHAR_SEQUENCE_CREATOR reads it back.
        TextUtils.writeToParcel(lastMessage, out, flags)
        out.writeLong(timestamp)
        out.writeString(firstLetter)
        out.writeParcelable(avatarUrl, flags)

        // A null size takes one int, 0. A size of 48 takes two ints, 1 then 48.
        if (avatarSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(avatarSize)
        }

        out.writeInt(if (hasUnread) 1 else 0)
        out.writeInt(recipients.size)
        for (recipient in recipients) {
            // Recipients are written inline after their count, with no class name before each one,
            // so the reader must call SmsChatMember.CREATOR directly.
            recipient.writeToParcel(out, flags)
        }

        out.writeString(relatedMatrixRoomId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsConversationSummary> =
            object : Parcelable.Creator<SmsConversationSummary> {
                override fun createFromParcel(parcel: Parcel): SmsConversationSummary {
                    val threadId = parcel.readLong()
                    val name = parcel.readString()!!
                    val lastMessage = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                    val timestamp = parcel.readLong()
                    val firstLetter = parcel.readString()!!
                    val avatarUrl = parcel.readParcelable<Uri>(SmsConversationSummary::class.java.classLoader)
                    // A leading 0 marks a missing avatar size
                    val avatarSize = if (parcel.readInt() == 0) null else parcel.readInt()
                    // Any non-zero value reads as true, which matches the 1 written for an unread
                    // thread.
                    val hasUnread = parcel.readInt() != 0
                    // The count read first sets the list size. Each element then reads one
                    // member's address, name and picture.
                    val recipients = List(parcel.readInt()) {
                        SmsChatMember.CREATOR.createFromParcel(parcel)
                    }
                    // A null room id written by writeString reads back as null, so the optional
                    // link survives the round trip.
                    val relatedMatrixRoomId = parcel.readString()
                    return SmsConversationSummary(
                        threadId,
                        name,
                        lastMessage,
                        timestamp,
                        firstLetter,
                        avatarUrl,
                        avatarSize,
                        hasUnread,
                        recipients,
                        relatedMatrixRoomId
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<SmsConversationSummary>(size)
            }
    }
}
