/*
 * Draws the single row that Paging shows while pages of episodes load: a spinner while loading,
 * and an error message with a retry button after a failure. LoadStateAdapter decides when the row
 * is present, and bind sets what it shows. Every holder's retry button calls the callback given to
 * the adapter.
 */
package com.zensario.tsliveen.ui.podcasts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.LoadingStateLayoutItemBinding
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class EpisodesLoadingStateAdapter(
    private val retryCallback: () -> Unit,
) : LoadStateAdapter<EpisodesLoadingStateAdapter.EpisodesLoadStateItemViewHolder>() {

    override fun onBindViewHolder(holder: EpisodesLoadStateItemViewHolder, loadState: LoadState) =
        holder.bind(loadState)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState,
    ): EpisodesLoadStateItemViewHolder {
        return EpisodesLoadStateItemViewHolder(LoadingStateLayoutItemBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    /**
     * The class is inner so the holder can reach the adapter's retryCallback.
     */
    inner class EpisodesLoadStateItemViewHolder(private val binding: LoadingStateLayoutItemBinding) : RecyclerView.ViewHolder(
        binding.root) {

        init {
            // The listener is set once per holder rather than in bind, because the callback does
            // not change with the load state.
            binding.retryButton.setOnClickListener { retryCallback() }
        }

        /**
         * For NotLoading, all three views are hidden, so only Loading and Error show anything.
         */
        fun bind(loadState: LoadState) {
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.retryButton.isVisible = loadState is LoadState.Error
            binding.errorMsg.isVisible = loadState is LoadState.Error

            (loadState as? LoadState.Error)?.error?.let {
                with(binding.root.context) {
                    // A timeout or unknown host gets the network message. Any other error, for
                    // example a plain IOException, gets the generic message.
                    binding.errorMsg.text = when (it) {
                        is SocketTimeoutException, is UnknownHostException -> getString(
                            R.string.load_state_network_error)
                        else -> getString(R.string.unknown_load_state_error)
                    }
                }
            }
        }
    }
}
