/*
 * Rebuilds WearableMessageSpeechToWatch objects by passing the Parcel to that type's Parcel
 * constructor; newArray returns a null-filled array of the requested size.
 */
package app.wearable.parcel

import android.os.Parcel
import android.os.Parcelable
import com.obleno.interactivead.helper.messages.WearableMessageSpeechToWatch

class SpeechToWatchCreator : Parcelable.Creator<WearableMessageSpeechToWatch> {
    override fun createFromParcel(parcel: Parcel) = WearableMessageSpeechToWatch(parcel)

    override fun newArray(size: Int) = arrayOfNulls<WearableMessageSpeechToWatch>(size)
}
