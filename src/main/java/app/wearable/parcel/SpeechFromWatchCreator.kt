/*
 * Rebuilds WearableMessageSpeechFromWatch objects by passing the Parcel to that type's Parcel
 * constructor; newArray returns a null-filled array of the requested size.
 */
package app.wearable.parcel

import android.os.Parcel
import android.os.Parcelable
import com.obleno.interactivead.helper.messages.WearableMessageSpeechFromWatch

class SpeechFromWatchCreator : Parcelable.Creator<WearableMessageSpeechFromWatch> {
    override fun createFromParcel(parcel: Parcel) = WearableMessageSpeechFromWatch(parcel)

    override fun newArray(size: Int) = arrayOfNulls<WearableMessageSpeechFromWatch>(size)
}
