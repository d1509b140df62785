package com.sylavel.newskit.downloads.constraints

import androidx.work.Constraints

interface WorkConstraintsProvider {
    fun provideDownloadConstraints(): Constraints
}
