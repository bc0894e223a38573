/*
 * Forwards a row click to the holder's clickListener, together with the item captured at
 * construction.
 */
package net.syvenia.feature.myfiles.adapter

import android.view.View
import app.myfiles.ui.MyFilesUiModel

/**
 * Reports the item a row showed when this listener was set to the row's click listener.
 */
class MyFilesItemClickListener(
    private val holder: MyFilesItemViewHolder,
    private val item: MyFilesUiModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // If the row has been rebound and this listener is still attached, it reports the old
        // item.
        holder.clickListener.onItemClick(item)
    }
}
