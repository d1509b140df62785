/*
 * Maps a build flavor and an environment to a readable brand name. appBrandName picks a
 * per-environment table by appEnvironment, and that table must match the full flavor string. Every
 * value is recomputed on each read, and unmatched input yields an empty string rather than null.
 */
package com.wd.mobile.core.domain.welredor.model

data class AppBrandName(
    val flavor: String,
    val appEnvironment: String,
    val flavorApp: String
) {

    /**
     * Environment and flavor must agree: talkradioDev with environment prod goes to the prod table
     * and returns an empty string.
     */
    val appBrandName: String get() = when (appEnvironment) {
        "prod" -> prodAppBrandName
        "dev" -> devAppBrandName
        "stage" -> stageAppBrandName
        else -> ""
    }

    /**
     * Returns flavorApp unchanged, and it plays no part in resolving the brand name.
     */
    val appFlavor: String get() = flavorApp

    /**
     * Flavor must match exactly, including case; e.g. zensarioProd with environment prod gives
     * zensario.
     */
    val prodAppBrandName: String get() = when (flavor) {
        "zensarioProd" -> "zensario"
        "virginradioProd" -> "virgin radio"
        "timesradioProd" -> "times radio"
        "talkradioProd" -> "talkradio"
        else -> ""
    }

    /**
     * Stage names are the prod name plus a trailing stage suffix, e.g. talkradioStage gives
     * talkradio stage.
     */
    val stageAppBrandName: String get() = when (flavor) {
        "zensarioStage" -> "zensario stage"
        "virginradioStage" -> "virgin radio stage"
        "timesradioStage" -> "times radio stage"
        "talkradioStage" -> "talkradio stage"
        else -> ""
    }

    /**
     * Dev names follow the same pattern with a dev suffix.
     */
    val devAppBrandName: String get() = when (flavor) {
        "zensarioDev" -> "zensario dev"
        "virginradioDev" -> "virgin radio dev"
        "timesradioDev" -> "times radio dev"
        "talkradioDev" -> "talkradio dev"
        else -> ""
    }


}
