/*
 * Fragment for the news theater that, once created, loads app metadata and opens the external app
 * link it holds, and on each resume navigates to the listen-live destination. It owns a
 * main-dispatcher coroutine scope that is cancelled in onDestroy. Injection runs in onCreate
 * before the coroutine reads the use case.
 */
package com.zensario.tsliveen.ui.news

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment
import com.zensario.tsliveen.ui.utils.getAppComponent
import com.zensario.tsliveen.ui.utils.onBackPressedBottomTabAction
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NewsFragment : WDTheaterFragment(), CoroutineScope by MainScope() {
    companion object {
        const val THEATER_ID = "news"
    }

    @Inject
    lateinit var getAppMetaDataUseCase: GetAppMetaDataUseCase

    override fun onAttach(context: Context) {
        // Arguments are set before super.onAttach runs, giving the theater id and an empty list.
        withArguments(TheaterFragmentParams.Simple(THEATER_ID, ArrayList()))
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppComponent(this)?.inject(this)
        onBackPressedBottomTabAction(this)
        launch {
            // Any failure, including cancellation, becomes null, so no link is opened.
            val appMetaData = try {
                getAppMetaDataUseCase.obtain()
            } catch (e: Throwable) {
                null
            }

            // Open the external app link once the app metadata is available
            if (appMetaData != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appMetaData.externalAppDeepLink.externalAppLink))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                baseActivityViewModel.branchNewsTapEventTrack()
                activity?.startActivity(intent);
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment forwards again to the listen-live
        // destination.
        findNavController().navigate(R.id.action_global_listenLiveId)

    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
