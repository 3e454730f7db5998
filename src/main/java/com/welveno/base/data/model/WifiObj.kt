/*
 * Lets a Wi-Fi entry travel inside an Intent or Bundle. writeToParcel writes its eight fields to a
 * Parcel, and CREATOR reads them back in the same order.
 */
package com.welveno.base.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One Wi-Fi network as the list shows it; also posted on the event bus when a Wi-Fi QR code is
 * scanned. isConnecting marks the network the device is on.
 */
data class WifiObj(
    val name: String,
    val macAddress: String,
    val capabilities: String,
    var level: Int = 0,
    var password: String = "",
    var isConnecting: Boolean = false,
    var isConnectedToday: Boolean = false,
    var isSharedWifi: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(macAddress)
        dest.writeString(capabilities)
        dest.writeInt(level)
        dest.writeString(password)
        // Booleans go as ints, 1 for true and 0 for false; createFromParcel turns them back by
        // comparing with 1.
        dest.writeInt(if (isConnecting) 1 else 0)
        dest.writeInt(if (isConnectedToday) 1 else 0)
        dest.writeInt(if (isSharedWifi) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WifiObj> {
            // Reads in exactly the order writeToParcel writes, so adding a field means changing
            // both. A null string comes back as an empty one.
            override fun createFromParcel(source: Parcel) = WifiObj(
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readInt(), source.readString() ?: "",
                source.readInt() == 1, source.readInt() == 1, source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<WifiObj>(size)
        }
    }
}
