/*
 * Holds three strings, iv, k and sha256, as an Android Parcelable value whose equality and hash
 * cover all three fields. writeToParcel and the nested creator must agree on field order, and the
 * companion publishes that creator as the static CREATOR field used when unparcelling.
 */
package app.crypto

import android.os.Parcel
import android.os.Parcelable

class EncryptedElement(
    val iv: String,
    val k: String,
    val sha256: String
) : Parcelable {
    class EncryptedElementCreator : Parcelable.Creator<EncryptedElement> {
        override fun createFromParcel(parcel: Parcel): EncryptedElement {
            // Reads in the order writeToParcel writes, iv then k then sha256; a null string in the
            // parcel makes !! throw NullPointerException.
            return EncryptedElement(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EncryptedElement?> = arrayOfNulls(size)
    }

    override fun hashCode(): Int {
        var result = iv.hashCode()
        result = 31 * result + k.hashCode()
        result = 31 * result + sha256.hashCode()
        return result
    }

    override fun toString(): String = "ElementToDecrypt(iv=$iv, k=$k, sha256=$sha256)"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedElement) return false

        if (iv != other.iv) return false
        if (k != other.k) return false
        if (sha256 != other.sha256) return false

        return true
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iv)
        out.writeString(k)
        out.writeString(sha256)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EncryptedElement> = EncryptedElementCreator()
    }

}
