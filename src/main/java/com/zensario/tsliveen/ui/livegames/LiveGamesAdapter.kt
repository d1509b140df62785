/*
 * Displays live game rows and separator headers in a RecyclerView from a list of
 * LiveGamesAdapterModel. getItemViewType maps each model subtype to ITEM or SEPARATOR,
 * onCreateViewHolder inflates the matching binding, and the view holders fill the views.
 * LiveGamesDiff matches game rows by mediaUrl and separators by title. For any changed pair of
 * game rows it hands the new TransportControls state to the payload overload of onBindViewHolder,
 * which applies that state to the play button. Taps on the play button are passed out through the
 * onPlay and onStop callbacks given to the constructor.
 */
package com.zensario.tsliveen.ui.livegames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.LiveGamesItemLayoutBinding
import com.zensario.tsliveen.databinding.LiveGamesSeparatorItemBinding
import com.zensario.tsliveen.ui.livegames.data.LiveGamesAdapterModel
import com.wd.mobile.core.domain.live_games.LiveGame
import com.wd.mobile.core.model.TransportControls

/**
 * onPlay receives the game of the tapped row; onStop takes no argument, so the caller decides what
 * to stop.
 */
class LiveGamesAdapter(val onPlay: (LiveGame) -> Unit,
                       val onStop: () -> Unit,
) : ListAdapter<LiveGamesAdapterModel, RecyclerView.ViewHolder>(LiveGamesDiff) {
    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder reads them back to pick
     * a layout.
     */
    companion object {
        const val SEPARATOR = 0
        const val ITEM = 1
    }

    /**
     * The when has no else branch, so these two subtypes cover every model the adapter can hold.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is LiveGamesAdapterModel.LiveGameItem -> ITEM
        is LiveGamesAdapterModel.SeparatorItem -> SEPARATOR
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If getItem yields null, the row is left as it is rather than bound.
        val item = getItem(position) ?: return
        // The casts depend on getItemViewType and onCreateViewHolder agreeing; a holder paired
        // with the other model type would throw ClassCastException.
        when (holder) {
            is LiveGameViewHolder -> holder.bind(item as LiveGamesAdapterModel.LiveGameItem)
            is LiveGameSeparatorViewHolder -> holder.bind(item as LiveGamesAdapterModel.SeparatorItem)
        }
    }

    /**
     * Any viewType other than ITEM produces a separator holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ITEM) {
            LiveGameViewHolder(LiveGamesItemLayoutBinding.inflate(LayoutInflater.from(parent.context),
                                                                  parent,
                                                                  false))
        } else {
            LiveGameSeparatorViewHolder(LiveGamesSeparatorItemBinding.inflate(LayoutInflater.from(parent.context),
                                                                              parent,
                                                                              false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                  position: Int,
                                  payloads: MutableList<Any>) {
        // The base implementation delegates to the two-argument onBindViewHolder, so the whole row
        // is bound first and the payload state is applied after it.
        super.onBindViewHolder(holder, position, payloads)
        // check if we are changing state instead of re binding entire listItem layout
        if (payloads.firstOrNull() is TransportControls) {
            (payloads.first() as? TransportControls)?.let {
                if (holder is LiveGameViewHolder) {
                    holder.updateState(it)
                }
            }
        }
    }

    inner class LiveGameSeparatorViewHolder(private val binding: LiveGamesSeparatorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LiveGamesAdapterModel.SeparatorItem) {
            // The title is a string resource id that is resolved here with the row's context.
            binding.title.text = binding.root.context.getString(item.title)

        }
    }

    inner class LiveGameViewHolder(private val binding: LiveGamesItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every visibility is set on each bind, because a recycled holder would otherwise keep the
         * visibility left by the previous row.
         */
        fun bind(item: LiveGamesAdapterModel.LiveGameItem) {
            val game = item.data
            binding.apply {
                // Glide shows teamFallbackDrawable when the badge URL is null.
                Glide.with(root.context)
                    .load(game.home.badgeUrl)
                    .fallback(game.teamFallbackDrawable)
                    .into(binding.homeImage)
                Glide.with(root.context)
                    .load(game.away.badgeUrl)
                    .fallback(game.teamFallbackDrawable)
                    .into(binding.awayImage)
                stationImage.setImageResource(game.stationDrawable)
                homeTextView.text = game.home.name
                awayTextView.text = game.away.name
                // if we are live we dont need to display the date

                dateTextView.visibility = if (item.isLive) View.GONE else View.VISIBLE
                // if there is no league we don't have to display one
                leagueTextView.visibility =
                    if (game.league.isNullOrEmpty()) View.GONE else View.VISIBLE

                // the live tag is shown only while the game is live
                liveTag.visibility = if (item.isLive) View.VISIBLE else View.GONE

                // if there is a live media we want to display the call to action button
                playButton.visibility =
                    if (item.isLive && !game.mediaUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

            }

            // When league is null the text is left unchanged, but the view was already hidden
            // above.
            game.league?.let { binding.leagueTextView.text = it }

            // The date text is set even for live rows, where it is hidden, because
            // setAccessibility still reads it aloud.
            binding.dateTextView.text = item.formattedDate
            // set stop action
            binding.playButton.stopButtonAction = onStop
            // set call to action when play is tapped
            binding.playButton.playButtonAction = {
                onPlay(item.data)
            }
            // initial state
            updateState(item.state)
            // Runs last so the announcement uses the same date string that was just shown.
            setAccessibility(binding.root.context, game, item.formattedDate)
        }

        /**
         * Joins the spoken text piece by piece. For example, with no league and a null stationId,
         * the result is the date-and-teams string followed by the no-station string.
         */
        private fun setAccessibility(context: Context,
                                     liveGame: LiveGame,
                                     formattedDate: String) {

            // Add accessibility information for live game
            val dateTeams =
                context.getString(R.string.live_games_accessibility_date_and_teams,
                                  formattedDate,
                                  liveGame.home.name,
                                  liveGame.away.name)

            // Amend based on whether league should be announced
            val dateTeamsLeague = if (liveGame.league.isNullOrEmpty()) {
                dateTeams
            } else {
                // The league string is appended directly with no separator, so any spacing must
                // come from the string resources.
                dateTeams + context.getString(R.string.live_games_accessibility_league,
                                              liveGame.league)
            }

            // Amend based on whether station should be announced
            val dateTeamsLeagueStation = dateTeamsLeague + if (liveGame.stationId == null) {
                // A null stationId chooses wording that names no station; otherwise the id is put
                // into the station string.
                context.getString(R.string.live_games_accessibility_live_no_station)
            } else {
                context.getString(R.string.live_games_accessibility_live_station,
                                  liveGame.stationId)
            }

            // Set announcement
            binding.root.contentDescription = dateTeamsLeagueStation

            // set accessibility of live game play button
            binding.playButton.setAccessibilityText(
                playActionText = context.getString(R.string.player_play_button_play_accessibility),
                playDescriptionText = context.getString(R.string.player_play_button_play_description_accessibility),
                pauseActionText = context.getString(R.string.player_play_button_pause_accessibility),
                pauseDescriptionText = context.getString(R.string.player_play_button_pause_description_accessibility),
                stopActionText = context.getString(R.string.player_play_button_stop_accessibility),
                stopDescriptionText = context.getString(R.string.player_play_button_stop_description_accessibility)
            )
        }

        /**
         * Both the full bind and the payload path use this to move the play button to the given
         * transport state.
         */
        fun updateState(state: TransportControls) {
            binding.playButton.state = state
        }
    }

    /**
     * Keys a game row on its mediaUrl, so two games whose mediaUrl are both null count as the same
     * item.
     */
    object LiveGamesDiff : DiffUtil.ItemCallback<LiveGamesAdapterModel>() {
        override fun areItemsTheSame(
            oldItem: LiveGamesAdapterModel,
            newItem: LiveGamesAdapterModel,
        ): Boolean = when (oldItem) {
            is LiveGamesAdapterModel.LiveGameItem ->
                newItem is LiveGamesAdapterModel.LiveGameItem && newItem.data.mediaUrl == oldItem.data.mediaUrl
            is LiveGamesAdapterModel.SeparatorItem ->
                (newItem as? LiveGamesAdapterModel.SeparatorItem)?.title == oldItem.title
        }

        /**
         * A game row's contents are compared with the model's equals; a type mismatch yields
         * false.
         */
        override fun areContentsTheSame(
            oldItem: LiveGamesAdapterModel,
            newItem: LiveGamesAdapterModel,
        ): Boolean = when (oldItem) {
            is LiveGamesAdapterModel.LiveGameItem ->
                (newItem as? LiveGamesAdapterModel.LiveGameItem) == oldItem
            is LiveGamesAdapterModel.SeparatorItem ->
                (newItem as? LiveGamesAdapterModel.SeparatorItem)?.equals(oldItem) ?: false
        }

        /**
         * Two separators, or a separator and a game, get null here, which leads to a full rebind.
         */
        override fun getChangePayload(oldItem: LiveGamesAdapterModel,
                                      newItem: LiveGamesAdapterModel): Any? {
            // the payload tells the holder that only the play state changed,
            // so just the active button is updated
            return if (oldItem is LiveGamesAdapterModel.LiveGameItem &&
                newItem is LiveGamesAdapterModel.LiveGameItem) {
                // Returns the new state for any two game rows, whatever field changed, so the
                // payload is never null for game rows.
                return newItem.state
            } else {
                null
            }
        }
    }
}
