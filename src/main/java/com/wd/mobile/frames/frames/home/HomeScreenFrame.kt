/*
 * Defines the home screen frame and the two factories that connect it to the screens framework.
 * Factory builds a HomeScreenFrame from HomeScreenFrameParams for the "onAirOverviewPresenter"
 * type key. The frame then reports HOME_SCREEN_VIEW_TYPE as its view type. ViewHolderFactory
 * answers for that same string by inflating the home_screen_frame layout into a
 * HomeScreenViewHolder.
 */
package com.wd.mobile.frames.frames.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.wd.mobile.frames.R
import com.wd.mobile.frames.frames.home.model.HomeScreenFrameParams

/**
 * Both viewType and getViewTypes return this string, and that shared string pairs the frame with
 * its view holder.
 */
private const val HOME_SCREEN_VIEW_TYPE = "HOME_SCREEN_VIEW_TYPE"

class HomeScreenFrame(context: Context, params: HomeScreenFrameParams) : Frame<HomeScreenFrameParams>(context, params) {

    /**
     * Applies params.textStyles to the title, show time and live indicator, which are the same
     * three texts the view holder binds.
     */
    override fun setFrameTextStyle() {
        params.run {
            applyTextStylesToText(title, textStyles)
            applyTextStylesToText(showTime, textStyles)
            applyTextStylesToText(liveIndicator, textStyles)
        }
    }

    override val viewType: String get() = HOME_SCREEN_VIEW_TYPE

    class Factory : FrameFactory<HomeScreenFrameParams> {
        override fun paramClass(): Class<HomeScreenFrameParams> = HomeScreenFrameParams::class.java

        override fun make(context: Context, params: HomeScreenFrameParams): Frame<*> = HomeScreenFrame(context, params)

        override fun typeKey(): String = "onAirOverviewPresenter"
    }

    class ViewHolderFactory : FrameViewHolderFactory<HomeScreenViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(HOME_SCREEN_VIEW_TYPE)

        private val layoutId = R.layout.home_screen_frame

        /**
         * Inflates with attachToRoot false, so the parent does not take the view until the holder
         * is placed.
         */
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): HomeScreenViewHolder {
            val view = inflater.inflate(layoutId, parent, false)

            return HomeScreenViewHolder(view)
        }
    }
}
