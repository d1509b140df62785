/*
 * Rebuilds WearableMessageShakeFromWatch objects by passing the Parcel to that type's Parcel
 * constructor; newArray returns a null-filled array of the requested size.
 */
package app.wearable.parcel

import android.os.Parcel
import android.os.Parcelable
import com.obleno.interactivead.helper.messages.WearableMessageShakeFromWatch

class ShakeFromWatchCreator : Parcelable.Creator<WearableMessageShakeFromWatch> {
    override fun createFromParcel(parcel: Parcel) = WearableMessageShakeFromWatch(parcel)

    override fun newArray(size: Int) = arrayOfNulls<WearableMessageShakeFromWatch>(size)
}
