/*
 * Displays the now-playing entries passed in as a navigation argument in a vertical list, and
 * leaves the screen when the close button is tapped. The list is built once per view creation from
 * the arguments.
 */
package com.zensario.tsliveen.ui.player.now_playing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.FragmentNowPlayingBinding
import com.zensario.tsliveen.ui.utils.viewBinding

class NowPlayingFragment : Fragment(R.layout.fragment_now_playing) {
    private val binding by viewBinding(FragmentNowPlayingBinding::bind)
    /**
     * The lookup is deferred until first use, which here is the close click, after the fragment is
     * attached.
     */
    private val navController: NavController by lazy { findNavController() }
    private val args: NowPlayingFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val nowPlayingAdapter = NowPlayingAdapter()
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.nowPlayingRv.apply {
            this.layoutManager = layoutManager
            adapter = nowPlayingAdapter
        }

        val nowPlayingItems = args.nowPlayingItems
        // The argument is converted to a List because submitList takes one. A fresh adapter gets
        // the full set each time the view is created.
        nowPlayingAdapter.submitList(nowPlayingItems.toList())

        binding.closeButton.setOnClickListener {
            // Returns to the previous destination on the back stack.
            navController.popBackStack()
        }
    }

}
