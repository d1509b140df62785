package com.news.screens.transformer

/** Maps "local://" video URIs to the app's assets folder videos/. */
open class VideoUriTransformer : UriTransformer("local://", "file:///android_asset/videos/")
