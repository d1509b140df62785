/*
 * Parcelable creator that rebuilds WearableMessage objects from a Parcel and allocates empty
 * arrays of them.
 */
package ad.wear

import android.os.Parcel
import android.os.Parcelable
import com.ad.core.wear.communication.WearableMessage

internal class WearableMessageCreator : Parcelable.Creator<WearableMessage> {
  override fun newArray(size: Int): Array<WearableMessage?> = arrayOfNulls(size)
  override fun createFromParcel(parcel: Parcel): WearableMessage = WearableMessage(parcel)
}
