/*
 * Carries a "success" flag, read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.alvobex.dsk_smart_business.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SignResult(
    @SerializedName("success")
    var success: Boolean = false
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0, and createFromParcel must read back this same single int.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignResult> {
            override fun createFromParcel(parcel: Parcel): SignResult {
                return SignResult(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SignResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
