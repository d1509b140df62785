package ads.report

import android.app.Application
import ads.vast.linear.VastResponse
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.companion.CompanionResourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdDataImplTest {
    private val vast = """
        <VAST version="4.1">
          <Ad id="ad-1">
            <InLine>
              <AdSystem>test</AdSystem>
              <Error><![CDATA[http://ads.example.com/error?code=[ERRORCODE]]]></Error>
              <Impression><![CDATA[http://ads.example.com/impression]]></Impression>
              <Creatives>
                <Creative id="c1" sequence="1">
                  <Linear skipoffset="00:00:05">
                    <Duration>00:00:30.500</Duration>
                    <TrackingEvents>
                      <Tracking event="start"><![CDATA[http://ads.example.com/start]]></Tracking>
                      <Tracking event="progress" offset="25%"><![CDATA[http://ads.example.com/q1]]></Tracking>
                    </TrackingEvents>
                    <MediaFiles>
                      <MediaFile delivery="progressive" type="audio/mpeg" bitrate="128"><![CDATA[http://cdn.example.com/low.mp3]]></MediaFile>
                      <MediaFile delivery="progressive" type="audio/mpeg" bitrate="4000"><![CDATA[http://cdn.example.com/high.mp3]]></MediaFile>
                      <MediaFile delivery="progressive" type="video/mp4" bitrate="5000"><![CDATA[http://cdn.example.com/video.mp4]]></MediaFile>
                    </MediaFiles>
                  </Linear>
                </Creative>
                <Creative id="c2">
                  <CompanionAds>
                    <Companion width="300" height="250">
                      <HTMLResource><![CDATA[<b>hi</b>]]></HTMLResource>
                      <StaticResource creativeType="image/png"><![CDATA[http://cdn.example.com/banner.png]]></StaticResource>
                    </Companion>
                  </CompanionAds>
                </Creative>
              </Creatives>
            </InLine>
          </Ad>
        </VAST>
    """.trimIndent()

    @Test
    fun vastIsParsedAndTheMediaFileAndCompanionAreChosen() {
        val response = VastResponse.Builder().vastXMLContentString(vast).build()!!
        val ad = AdDataImpl(inlineAd = response.ads!!.single(), wrapperAds = emptyList())

        // Audio ad: the video file is never chosen; HIGH quality takes the high bitrate.
        assertEquals("http://cdn.example.com/high.mp3", ad.mediaUrlString)
        assertEquals(30.5, ad.duration!!, 0.0)
        assertEquals(5.0, ad.skipOffset!!, 0.0)
        // The preferred resource type is an image, so the static banner wins over the HTML.
        assertEquals(CompanionResourceType.STATIC, ad.companionResourceType)
        assertEquals("http://cdn.example.com/banner.png", ad.companionResource)
        assertEquals(listOf("http://ads.example.com/impression"), ad.impressions().map { it.value })
        assertEquals(listOf("http://ads.example.com/start"),
            ad.trackingEvents(Tracking.EventType.START, Tracking.MetricType.LINEAR_AD_METRIC).map { it.value })
        assertEquals(25.0, ad.trackingEvents(Tracking.EventType.PROGRESS, Tracking.MetricType.LINEAR_AD_METRIC)
            .single().offsetType()!!.value, 0.0)

        // A bitrate cap reruns the choice.
        ad.preferredMaxBitRate = 200
        assertEquals("http://cdn.example.com/low.mp3", ad.mediaUrlString)
        // A cap below every file takes the lowest bitrate, not the highest.
        ad.preferredMaxBitRate = 100
        assertEquals("http://cdn.example.com/low.mp3", ad.mediaUrlString)
    }

    @Test
    fun noVastOrNoAdsGivesNothingToPlay() {
        assertNull(VastResponse.Builder().vastXMLContentString("<html>no</html>").build())
        assertNull(VastResponse.Builder().vastXMLContentString("not xml").build())
        val empty = VastResponse.Builder().vastXMLContentString("<VAST version=\"3.0\"><Error>http://e</Error></VAST>").build()!!
        assertTrue(empty.ads!!.isEmpty())
        assertEquals(listOf("http://e"), empty.errorList)
    }
}
