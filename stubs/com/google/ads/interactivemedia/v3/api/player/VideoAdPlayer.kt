// Stand-in for the Google IMA SDK's ad player interface, which no served registry has: the player an ad display
// container plays its ads in.
package com.google.ads.interactivemedia.v3.api.player

interface VideoAdPlayer
