/*
 * Holds one action item (id, action kind, title, image id, subtitle and a long from value) and
 * makes it Parcelable so Android components can pass it to each other. writeToParcel writes the
 * five strings and then the long, and CREATOR rebuilds the object by reading them back in that
 * same order; the companion also holds string keys and action-kind values.
 */
package com.talronor.clm.mobileapp.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class ActionModel (
    var id: String?,
    var action: String?,
    var title: String?,
    var img_id: String?,
    var subtitle: String?,
    var from: Long

): Parcelable {

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<ActionModel> = object: Parcelable.Creator<ActionModel>{

            override fun newArray(size: Int): Array<ActionModel?> {
                return arrayOfNulls(size)
            }

            // The reads must follow the exact write order in writeToParcel, or values shift into
            // the wrong fields, for example the title landing in action.
            override fun createFromParcel(parcel: Parcel): ActionModel {
                return ActionModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong()
                )
            }

        }

        final val ACTION_NAME = "action"
        final val ACTION_ID = "id"

        final val ACTION_OFFERS = "MARKETING_OFFERS"
        final val ACTION_REWARDS = "REWARDS"
        final val ACTION_LOCATIONS = "LOCATIONS"
        final val ACTION_COUPONS = "COUPON_TYPES"
        final val ACTION_BASKET = "PRODUCTS"
        final val ACTION_SURVEY = "SURVEYS"
        final val MESSAGE_DETAILS_ACTION = "messageDetails"
        final val ACTION_SATISFACTION_SURVEYS = "SATISFACTION_SURVEYS"

        const val ACTION_MODEL_KEY = "ActionModelKey"

    }

    /**
     * Returns 0 because only strings and a long are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null string field is written as null and read back as null, which the nullable constructor
     * parameters allow.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(action)
        out.writeString(title)
        out.writeString(img_id)
        out.writeString(subtitle)
        out.writeLong(from)
    }


}
