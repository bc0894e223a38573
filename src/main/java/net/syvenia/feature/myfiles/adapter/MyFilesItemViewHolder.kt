/*
 * RecyclerView holder for one file row. create inflates the row layout against the parent, and the
 * constructor looks up each child view once so the adapter can fill them without searching again.
 */
package net.syvenia.feature.myfiles.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.myfiles.ui.MyFilesAdapter
import net.syvenia.R

/**
 * One row of item_my_files: name, description, type icon, folder chevron and quivered marker.
 * MyFilesAdapter fills the views; clicks go to clickListener.
 */
class MyFilesItemViewHolder(
    view: View,
    @JvmField val clickListener: MyFilesAdapter.MyFilesClickListener
) : RecyclerView.ViewHolder(view) {
    /**
     * requireViewById throws IllegalArgumentException when the id is missing, so a layout lacking
     * any of these views fails as soon as the holder is built.
     */
    @JvmField val nameView: TextView = ViewCompat.requireViewById(view, R.id.item_my_file_name)
    @JvmField val descriptionView: TextView = ViewCompat.requireViewById(view, R.id.item_my_file_description)
    @JvmField val iconView: ImageView = ViewCompat.requireViewById(view, R.id.item_my_file_image)
    @JvmField val chevronView: ImageView = ViewCompat.requireViewById(view, R.id.item_my_file_action_folder)
    @JvmField val quiveredView: View = ViewCompat.requireViewById(view, R.id.item_my_file_is_quivered)

    companion object {
        fun create(parent: ViewGroup, clickListener: MyFilesAdapter.MyFilesClickListener): MyFilesItemViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself; parent still
            // supplies the layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_files, parent, false)
            return MyFilesItemViewHolder(view, clickListener)
        }
    }
}
