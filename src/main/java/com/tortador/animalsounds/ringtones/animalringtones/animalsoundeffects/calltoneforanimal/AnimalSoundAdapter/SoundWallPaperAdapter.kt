/*
 * Shows a list of AnimalSoundModel images in a RecyclerView, loading each animalSoundImage with
 * Glide into either a wallpaper tile or a pager page. getItemViewType reports the same type for
 * every row, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * holder back on the same test. The context used for Glide and the click intent is captured in
 * onCreateViewHolder, so it is set before any row is bound. On a tile, a progress view stays
 * visible until Glide reports success or failure, and a tap opens WallPaperSliderActivity with the
 * whole list and the tapped index.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAdapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundAndRingtoneActivity.WallPaperSliderActivity
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ItemLayoutSoundViewpagerBinding
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.databinding.ItemLayoutWallpaperBinding

/**
 * layoutType picks one layout for every row: 1 gives the tappable wallpaper tile, any other value
 * gives the pager page without a click handler.
 */
class SoundWallPaperAdapter(var dataSet:ArrayList<AnimalSoundModel>,var layoutType:Int):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var selectedPosition = 0
    /**
     * Assigned only in onCreateViewHolder from the parent, which RecyclerView always calls before
     * binding that holder; reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    class SoundImageHolder(var binding: ItemLayoutWallpaperBinding):
        RecyclerView.ViewHolder(binding.root)

    class SoundImageViewPagerHolder(var binding: ItemLayoutSoundViewpagerBinding):
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * The position is ignored, so all rows share one type; for example, layoutType 3 yields 2 and
     * every row becomes a pager page.
     */
    override fun getItemViewType(position: Int): Int {
        if (layoutType ==1){
            return 1
        }
        else{
            return 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This test mirrors the viewType check in onCreateViewHolder, which is why the unchecked
        // casts in both branches hold.
        if (getItemViewType(position) == 1){
            val soundImageHolder=holder as SoundImageHolder
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
            // rebinding a recycled row can skip the network.
            Glide.with(context).load(dataSet[position].animalSoundImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL).listener(object :RequestListener<Drawable>{
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        soundImageHolder.binding.loadingProgress.visibility = View.GONE
                        // Returning false lets Glide go on with its default handling of the target
                        // after the spinner is hidden.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        soundImageHolder.binding.loadingProgress.visibility = View.GONE
                        return false
                    }

                }).into(soundImageHolder.binding.rivImage)
            // The listener is replaced on each bind and captures the position this row was bound
            // at.
            holder.itemView.setOnClickListener(){
                val intent =Intent(context,WallPaperSliderActivity::class.java)
                val bundle = Bundle()
                // A new ArrayList is passed so the extra holds its own list rather than the
                // adapter's field, though the models inside are shared; serializing it requires
                // AnimalSoundModel to be Serializable.
                bundle.putSerializable("soundwallpaperList",ArrayList(dataSet))
                intent.putExtras(bundle)
                intent.putExtra("position",position)
                context.startActivity(intent)
            }
        }
        else{
            // Pager pages get no click listener.
            val soundImageViewPagerHolder=holder as SoundImageViewPagerHolder
            Glide.with(context).load(dataSet[position].animalSoundImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        soundImageViewPagerHolder.binding.progress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        soundImageViewPagerHolder.binding.progress.visibility = View.GONE
                        return false
                    }

                }).into(soundImageViewPagerHolder.binding.SoundImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (viewType == 1){
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val wallpaperBinding= ItemLayoutWallpaperBinding.inflate(
                LayoutInflater.from(parent.context),parent,false)

            return SoundImageHolder(wallpaperBinding)
        }
        else{
            val pageBinding= ItemLayoutSoundViewpagerBinding.inflate(
                LayoutInflater.from(parent.context),parent,false)
            return SoundImageViewPagerHolder(pageBinding)
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row rather than just the old and new selection.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
