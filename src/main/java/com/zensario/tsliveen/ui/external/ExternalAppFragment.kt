/*
 * Works as a pass-through destination. On creation it may open a configured link in another app
 * with tracking, then moves straight on to the listen-live screen.
 */
package com.zensario.tsliveen.ui.external

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zensario.tsliveen.MainGraphDirections
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.MainActivity

class ExternalAppFragment : Fragment() {

    companion object {
        const val THEATER_ID = "news"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val externalAppLink = getString(R.string.external_app_link)
        // If the resource is empty, both the tracking call and the launch are skipped, but the
        // navigation below still runs.
        if (externalAppLink.isNotEmpty()) {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(externalAppLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            (activity as? MainActivity)?.sendBranchNewsTracking()
            activity?.startActivity(intent)
        }

        // This runs whether or not a link was opened, so the user always leaves this destination.
        findNavController().navigate(
            MainGraphDirections.actionGlobalListenLiveId()
        )
    }
}
