/*
 * Holds one SMS conversation participant and makes it Parcelable by hand. equals and hashCode
 * cover all three fields. The parcel holds address, then name, then picture uri, and
 * createFromParcel must read them back in that same order.
 */
package app.sms

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class SmsChatMember(
    val pictureUrl: Uri?,
    val address: String,
    val name: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsChatMember) return false

        if (address != other.address) return false
        if (name != other.name) return false
        if (pictureUrl != other.pictureUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (pictureUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SMSChatMember(address=$address, name=$name, pictureUrl=$pictureUrl)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(name)
        out.writeParcelable(pictureUrl, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsChatMember> =
            object : Parcelable.Creator<SmsChatMember> {
                override fun createFromParcel(parcel: Parcel): SmsChatMember {
                    // The !! relies on writeToParcel having written address and name from non-null
                    // String properties.
                    val address = parcel.readString()!!
                    val name = parcel.readString()!!
                    // readParcelable needs a class loader for Uri, and it returns null when null
                    // was written, so a missing picture round-trips.
                    val pictureUrl = parcel.readParcelable<Uri>(SmsChatMember::class.java.classLoader)
                    return SmsChatMember(pictureUrl, address, name)
                }

                override fun newArray(size: Int) = arrayOfNulls<SmsChatMember>(size)
            }
    }
}
