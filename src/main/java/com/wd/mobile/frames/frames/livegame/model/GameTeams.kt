package com.wd.mobile.frames.frames.livegame.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import java.io.Serializable

/**
 * The two sides of a live game card, each with its name and crest.
 */
class GameTeams(
    val home: Team?,
    val away: Team?
) : Serializable {

    class Team(
        val name: Text?,
        val crest: Image?
    ) : Serializable
}
