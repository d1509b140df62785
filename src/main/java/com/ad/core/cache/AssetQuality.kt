package com.ad.core.cache

enum class AssetQuality { LOW, MEDIUM, HIGH, AUTO }
