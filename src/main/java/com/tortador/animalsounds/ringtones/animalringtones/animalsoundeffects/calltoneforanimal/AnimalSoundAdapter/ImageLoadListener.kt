/*
 * This Glide listener handles one row's image. On failure and on success alike, it hides the
 * progress layout and shows the function layout, so the row never stays on the spinner.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val holder: TortadorASAdapter.AnimalSoundHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.rlProgessBar.visibility = View.GONE
        holder.binding.rlFunctionShow.visibility = View.VISIBLE

        // Returning false lets Glide carry on with its normal handling, such as showing an error
        // drawable or putting the image on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        holder.binding.rlProgessBar.visibility = View.GONE
        holder.binding.rlFunctionShow.visibility = View.VISIBLE

        return false
    }
}
