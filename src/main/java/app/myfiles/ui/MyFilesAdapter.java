/*
 * Shows a paged list of MyFilesUiModel rows in a RecyclerView, with an optional loading row after
 * the items. Paging supplies the items, and the diff callback decides which rows changed.
 * setLoadingMore toggles the extra row and notifies the RecyclerView, while getItemCount and
 * getItemViewType account for it. View types are the layout ids themselves, which
 * onCreateViewHolder maps back to a loading holder or an item holder.
 */
package app.myfiles.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedListAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.databinding2.DrawableIds;
import app.databinding2.R;
import net.syvenia.feature.myfiles.adapter.MyFilesItemClickListener;
import net.syvenia.feature.myfiles.adapter.MyFilesItemViewHolder;
import net.syvenia.feature.myfiles.adapter.MyFilesLoadingViewHolder;

public final class MyFilesAdapter extends PagedListAdapter<MyFilesUiModel, RecyclerView.ViewHolder> {
    /**
     * Whether the trailing loading row is shown. Change it only through setLoadingMore so that
     * observers are notified.
     */
    public boolean loadingMore;
    public final MyFilesAdapter.MyFilesClickListener clickListener;

    public MyFilesAdapter(final MyFilesAdapter.MyFilesClickListener myFilesClickListener) {
        // The shared diff callback matches rows by id and compares their contents by full model
        // equality.
        super(MyFilesDiffCallbacks.diffCallback);
        if (myFilesClickListener == null) {
            Intrinsics.checkNotNullParameter(myFilesClickListener, "myFilesClickListener");
            throw null;
        }

        this.clickListener = myFilesClickListener;
    }

    /**
     * Observers are notified only when the flag actually changes, with a one-row range at the
     * index super.getItemCount() returns.
     */
    public final void setLoadingMore(boolean loadingMore) {
        boolean wasLoadingMore = this.loadingMore;
        this.loadingMore = loadingMore;
        if (wasLoadingMore != this.loadingMore) {
            if (wasLoadingMore) {
                // super.getItemCount() counts only the paged items, so with 10 items the loading
                // row is at position 10.
                int index = super.getItemCount();
                notifyItemRangeRemoved(index, 1);
            } else {
                int index = super.getItemCount();
                notifyItemRangeInserted(index, 1);
            }
        }
    }

    /**
     * The loading row, while shown, comes after the items.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + (this.loadingMore ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        else
            if (viewType == R.layout.item_my_files_loading) {
                return MyFilesLoadingViewHolder.Companion.create(parent);
            }
            else if (viewType == R.layout.item_my_files) {
                // Item holders get the click listener given at construction; the loading holder
                // gets none.
                return MyFilesItemViewHolder.Companion.create(parent, MyFilesAdapter.this.clickListener);
            } else {
                throw new IllegalArgumentException("unknown view type " + viewType);
            }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Loading holders need no binding, so only item holders are filled in.
            if (holder instanceof MyFilesItemViewHolder) {
                // Looks the item up in the current list or, while none is set, in the snapshot;
                // with neither there are no items, so every position is out of range.
                MyFilesUiModel myFilesUiModel = getItem(position);
                if (myFilesUiModel == null) {
                    throw new IllegalArgumentException("Adapter item is null");
                }
                else {
                    MyFilesItemViewHolder itemHolder = (MyFilesItemViewHolder) holder;
                    itemHolder.nameView.setText(myFilesUiModel.getName());
                    itemHolder.descriptionView.setText(myFilesUiModel.description);
                    itemHolder.iconView.setImageResource(myFilesUiModel.icon);
                    // Folders show a chevron. For any other item, resource id 0 leaves the chevron
                    // view without an image.
                    int chevronIcon = myFilesUiModel.isFolder() ? DrawableIds.ic_chevron_right : 0;
                    itemHolder.chevronView.setImageResource(chevronIcon);
                    if (myFilesUiModel.quivered) {
                        itemHolder.quiveredView.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.quiveredView.setVisibility(View.GONE);
                    }
                    // A fresh click listener is attached on every bind, so a recycled holder
                    // reports the item now bound to it rather than an earlier one.
                    itemHolder.itemView.setOnClickListener(new MyFilesItemClickListener(itemHolder, myFilesUiModel));
                }
            }
        }

        else {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The loading row is always the last position. With 10 items and loadingMore true,
        // getItemCount is 11, so position 10 gets the loading layout.
        if (this.loadingMore && position == this.getItemCount() - 1) {
            viewType = R.layout.item_my_files_loading;
        }
        else {
            viewType = R.layout.item_my_files;
        }

        return viewType;
    }

    public interface MyFilesClickListener {
        void onItemClick(MyFilesUiModel item);
    }
}
