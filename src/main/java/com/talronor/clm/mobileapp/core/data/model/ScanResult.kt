/*
 * Carries a scanned code between Android components by writing it to a Parcel as a single string.
 */
package com.talronor.clm.mobileapp.core.data.model

import android.os.Parcel
import android.os.Parcelable

/** A code the scanner read. */
class ScanResult(val code: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(code)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScanResult> {
        /**
         * A null string read back becomes an empty code, because code cannot be null.
         */
        override fun createFromParcel(source: Parcel): ScanResult = ScanResult(source.readString() ?: "")

        override fun newArray(size: Int): Array<ScanResult?> = arrayOfNulls(size)
    }
}
