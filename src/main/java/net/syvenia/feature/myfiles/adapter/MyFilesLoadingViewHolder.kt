/*
 * Holder for the loading-indicator row; create inflates its layout against the parent without
 * attaching it.
 */
package net.syvenia.feature.myfiles.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.syvenia.R

/**
 * The row of item_my_files_loading shown after the items while the next page loads; it binds
 * nothing.
 */
class MyFilesLoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): MyFilesLoadingViewHolder {
            // Passing parent keeps the row's layout params from the XML, and false leaves adding
            // the view to RecyclerView.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_files_loading, parent, false)
            return MyFilesLoadingViewHolder(view)
        }
    }
}
