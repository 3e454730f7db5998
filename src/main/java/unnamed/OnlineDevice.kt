/*
 * Parcelable so it can go into a Parcel; address and then name are written, and they are read back
 * in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A device the safety check found on the LAN: its address and what it is ("本机" or "其他").
 */
class OnlineDevice(val address: String, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OnlineDevice> {
        /**
         * Reads in write order; a null string in the parcel makes the !! throw.
         */
        override fun createFromParcel(source: Parcel) = OnlineDevice(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<OnlineDevice>(size)
    }
}
