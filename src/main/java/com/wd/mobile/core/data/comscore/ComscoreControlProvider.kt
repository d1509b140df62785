/*
 * Hides the static comScore Analytics entry points behind an injectable instance. Each method
 * either forwards to one Analytics call or returns a new PublisherConfiguration.Builder. No state
 * is held here.
 */
package com.wd.mobile.core.data.comscore

import android.content.Context

import com.comscore.Analytics
import com.comscore.Configuration
import com.comscore.PublisherConfiguration

import javax.inject.Inject

class ComscoreControlProvider @Inject constructor() {

    fun getConfiguration():Configuration{
        return Analytics.getConfiguration()
    }

    /**
     * A fresh builder is returned on every call, so settings from one configuration never carry
     * over to the next.
     */
    fun getPublisherConfigurationBuilder(): PublisherConfiguration.Builder{
        return PublisherConfiguration.Builder()
    }

    fun startComscorePlaybackAudioAnalytics(){
        Analytics.notifyUxActive()
    }

    fun stopComscorePlaybackAudioAnalytics(){
        Analytics.notifyUxInactive()
    }

    /**
     * Analytics.start returns nothing, so this return just passes Unit through.
     */
    fun startComscoreAnalytics(context: Context){
        return Analytics.start(context)
    }

}
