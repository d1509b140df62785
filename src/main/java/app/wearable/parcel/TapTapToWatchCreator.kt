/*
 * Rebuilds WearableMessageTapTapToWatch objects by passing the Parcel to that type's Parcel
 * constructor; newArray returns a null-filled array of the requested size.
 */
package app.wearable.parcel

import android.os.Parcel
import android.os.Parcelable
import com.obleno.interactivead.helper.messages.WearableMessageTapTapToWatch

class TapTapToWatchCreator : Parcelable.Creator<WearableMessageTapTapToWatch> {
    override fun createFromParcel(parcel: Parcel) = WearableMessageTapTapToWatch(parcel)

    override fun newArray(size: Int) = arrayOfNulls<WearableMessageTapTapToWatch>(size)
}
