package com.zensario.tsliveen.application

import com.sylavel.newskit.data.screens.newskit.app.BaseNewskitApp
import com.wd.mobile.core.data.appmetadata.models.AppMetaDataDto

/**
 * The theater app model: a NewsKit app whose metadata is the WD app metadata.
 */
open class WDNewsKitApp : BaseNewskitApp<AppMetaDataDto>()
