// Stand-in for Twitter Kit's TwitterAuthConfig (com.twitter.sdk.android:twitter-core, discontinued and not
// served): holds the app's consumer key and secret, which ScreenKit's old AppConfig requires and keeps.
package com.twitter.sdk.android.core

class TwitterAuthConfig(val consumerKey: String, val consumerSecret: String)
