package injection

import com.wd.mobile.media.data.datasource.MediaControllerDataSourceImpl

/** An audio subcomponent that can hand its MediaBrowserHelper to the older player's controller source. */
interface MediaBrowserInjector {
    fun inject(holder: MediaControllerDataSourceImpl.BrowserHelperHolder)
}
