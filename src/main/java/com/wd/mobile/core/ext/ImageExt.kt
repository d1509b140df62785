package com.wd.mobile.core.ext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView

/** Loads the image at the url and hands it on, or calls onFailed when it can't be loaded. */
fun Context.fetchImage(url: String, onLoaded: (Drawable) -> Unit, onFailed: () -> Unit) {
    Glide.with(this).load(url).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onLoaded(resource)
        override fun onLoadFailed(errorDrawable: Drawable?) = onFailed()
        override fun onLoadCleared(placeholder: Drawable?) = Unit
    })
}

/** A shape of the given colour (transparent when it can't be parsed) with corners of cornerRadius dp. */
fun Context.drawableWithRoundedCorners(color: String?, cornerRadius: Float): Drawable =
    GradientDrawable().apply {
        setColor(color.parseColorOrDefault(Color.TRANSPARENT))
        this.cornerRadius = cornerRadius * resources.displayMetrics.density
    }

/** Rounds every corner of the image by radius px. */
fun ShapeableImageView.setCorners(radius: Int) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCornerSizes(radius.toFloat()).build()
}
