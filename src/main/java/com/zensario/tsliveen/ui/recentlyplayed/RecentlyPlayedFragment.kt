package com.zensario.tsliveen.ui.recentlyplayed

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import com.news.screens.ui.theater.fragment.TheaterFragmentParams
import com.news.screens.ui.theater.fragment.withArguments
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment
import com.zensario.tsliveen.ui.utils.getAppComponent

class RecentlyPlayedFragment : WDTheaterFragment(R.layout.fragment_recently_played) {

    companion object {
        const val THEATER_ID: String = "recently-played"
    }

    private val args: RecentlyPlayedFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Params are attached ahead of super.onAttach, so they are already in the arguments when
        // the superclass attach runs. The theater shows the screen of screenId.
        withArguments(
            TheaterFragmentParams.Simple(
                theaterId = args.theaterId,
                screenIds = arrayListOf(args.screenId)
            )
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate. A null app component skips it silently.
        getAppComponent(this)?.inject(this)
    }
}
