package vast

typealias Extension = ads.vast.linear.AdInfo
