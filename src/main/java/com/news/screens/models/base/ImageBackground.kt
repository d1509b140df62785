/*
 * A background holding a single image, with data-class equality and copy on that image.
 */
package com.news.screens.models.base

import com.news.screens.models.Image

data class ImageBackground(var image: Image) : Background()
