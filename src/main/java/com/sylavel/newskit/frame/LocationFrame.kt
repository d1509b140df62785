/*
 * Shows the device's current street address inside a news screen frame, with a tap-to-request
 * location permission flow. Factory turns "location"-keyed params into a frame whose styled,
 * initially empty Text sits in params.location, ViewHolderFactory inflates the layout and
 * ViewHolder binds it. On bind and on appear the holder subscribes to address updates when any
 * location permission is granted, and otherwise shows a permission prompt. A tap runs a one-shot
 * lookup, asking for permission first if needed. Results switch the view among three states:
 * address shown, disabled message, or permission required.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.location.Address
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.checkSelfAnyLocationPermissionGranted
import com.sylavel.newskit.R
import com.sylavel.newskit.data.ReelLocationManager
import com.sylavel.newskit.data.api.model.LocationFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class LocationFrame(context: Context, params: LocationFrameParams) :
    Frame<LocationFrameParams>(context, params) {

    /**
     * Builds an empty Text carrying the frame's text styles and stores it in params.location, so
     * the holder can later overwrite only its text and keep the styling.
     */
    override fun setFrameTextStyle() {
        val text = Text().apply { text = "" }
        applyTextStylesToText(text, textStyles)
        params.location = text
    }

    override val viewType: String
        get() = VIEW_TYPE_LOCATION

    open class Factory : FrameFactory<LocationFrameParams> {
        override fun typeKey(): String = "location"
        override fun paramClass(): Class<LocationFrameParams> = LocationFrameParams::class.java
        override fun make(context: Context, params: LocationFrameParams): Frame<*> {
            return LocationFrame(context, params)
        }
    }


    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<out String> = arrayOf(VIEW_TYPE_LOCATION)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): ViewHolder {
            val view: View = inflater.inflate(R.layout.location_frame, parent, false)
            return ViewHolder(view)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<LocationFrame>(itemView) {
        /**
         * Filled by the app component in init; if the application context is not a
         * HasNewsKitComponent nothing is injected, and reading reelLocationManager then throws
         * UninitializedPropertyAccessException.
         */
        private val locationFrameInjected = LocationFrameInjected()
        val reelLocationManager: ReelLocationManager get() = locationFrameInjected.reelLocationManager

        val locationInfo: TextView = itemView.findViewById(R.id.locationInfo)
        val locationPermission: TextView = itemView.findViewById(R.id.locationPermission)
        val locationUpdateIcon: ImageView = itemView.findViewById(R.id.locationUpdateIcon)
        val locationIcon: ImageView = itemView.findViewById(R.id.locationIcon)

        /**
         * The request asks for both fine and coarse permission, so the denial callbacks can fire
         * even when one of them was granted; passing true lets the lookup still run in that case
         * (for example coarse granted, fine denied) and stop when neither was granted.
         */
        open val quickPermissionsOptions: QuickPermissionsOptions = QuickPermissionsOptions(
            permanentDeniedMethod = { getLocation(true) },
            permissionsDeniedMethod = { getLocation(true) }
        )

        init {
            (itemView.context.applicationContext as? HasNewsKitComponent)?.newsKitComponent?.inject(
                locationFrameInjected
            )
            // A tap does a single lookup rather than subscribing; without permission, the lookup
            // runs only from the grant callback or from the denial options.
            itemView.setOnClickListener {
                if (itemView.context.checkSelfAnyLocationPermissionGranted()) {
                    getLocation(false)
                } else {
                    itemView.context.runWithPermissions(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        options = quickPermissionsOptions
                    ) {
                        getLocation(false)
                    }
                }
            }
        }

        /**
         * Permission-required state: the frame text becomes the location title, the permission
         * text and location icon show, and the refresh icon hides.
         */
        private fun setLocationPermissionRequired() {
            frame?.params?.location?.let {
                it.text = locationInfo.context.getString(R.string.location_title)
                bindTextView(locationInfo, it)
            }
            locationPermission.isVisible = true
            locationIcon.isVisible = true
            locationUpdateIcon.isVisible = false
        }

        open fun getLocation(checkPermission: Boolean) {
            // When asked to check, skip the lookup unless a location permission is granted
            if (checkPermission && !itemView.context.checkSelfAnyLocationPermissionGranted()) {
                return
            }
            // Only the first returned address is used; an empty list and any thrown exception both
            // end in the trouble-finding message.
            launch {
                try {
                    val addrList = reelLocationManager.obtainCurrentAddresses()
                    if (addrList.isEmpty()) {
                        setLocationDisabled(R.string.location_trouble_finding)
                    } else {
                        setLocationInfo(addrList[0])
                    }
                } catch (exception: Exception) {
                    setLocationDisabled(R.string.location_trouble_finding)
                }
            }
        }

        /**
         * Subscribes again each time the frame comes on screen, but only when permission is
         * already held; without it the view stays as bind left it.
         */
        override fun onAppear() {
            super.onAppear()
            if (itemView.context.checkSelfAnyLocationPermissionGranted()) {
                subscribeToAddressUpdates()
            }
        }

        override fun onDisappear() {
            super.onDisappear()
            clear()
        }

        /**
         * Disabled state: the message replaces the text directly, without the frame's text styles,
         * and all three icons are hidden.
         */
        open fun setLocationDisabled(@StringRes message: Int) {
            locationInfo.setText(message)
            locationUpdateIcon.isVisible = false
            locationPermission.isVisible = false
            locationIcon.isVisible = false
        }

        open fun setLocationInfo(address: Address) {
            frame?.params?.location?.let {
                it.text = address.getAddressLine(0)
                bindTextView(locationInfo, it)
            }
            locationUpdateIcon.isVisible = true
            locationPermission.isVisible = false
            locationIcon.isVisible = false
        }

        /**
         * With location services off, shows the settings message and does not subscribe. Each
         * emitted list shows its first address, or the trouble-finding message if it is empty; an
         * error in the flow shows the same message and ends collection.
         */
        open fun subscribeToAddressUpdates() {
            if (reelLocationManager.isLocationEnabled()) {
                launch {
                    reelLocationManager.obtainAddressesUpdates()
                        .catch {
                            setLocationDisabled(R.string.location_trouble_finding)
                        }
                        .collect { list ->
                            if (list.isEmpty()) {
                                setLocationDisabled(R.string.location_trouble_finding)
                            } else {
                                setLocationInfo(list[0])
                            }
                        }
                }
            } else {
                setLocationDisabled(R.string.location_settings_turned_off)
            }
        }

        override fun bind(frame: LocationFrame) {
            super.bind(frame)
            if (itemView.context.checkSelfAnyLocationPermissionGranted()) {
                subscribeToAddressUpdates()
            } else {
                setLocationPermissionRequired()
            }
        }

        override fun needsLifeCycle(): Boolean {
            return true
        }
    }

    class LocationFrameInjected() {
        @Inject
        lateinit var reelLocationManager: ReelLocationManager
    }

    companion object {
        /**
         * Shared by viewType and ViewHolderFactory.getViewTypes, which is how a LocationFrame is
         * matched to this holder.
         */
        private const val VIEW_TYPE_LOCATION = "LocationFrame.VIEW_TYPE_LOCATION"
    }
}
