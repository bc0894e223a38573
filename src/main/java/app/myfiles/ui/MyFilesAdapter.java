package app.myfiles.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import g.s.i_2;

import l.m.c.h_2;

import app.databinding2.DrawableIds;
import app.databinding2.LayoutIds;
import net.syvenia.feature.myfiles.adapter.MyFilesItemClickListener;
import net.syvenia.feature.myfiles.adapter.MyFilesItemViewHolder;
import net.syvenia.feature.myfiles.adapter.MyFilesLoadingViewHolder;

public final class MyFilesAdapter extends i_2<MyFilesUiModel, RecyclerView.d0> {
    /**
     * True while the extra loading row is part of the list.
     */
    public boolean loadingMore;
    public final MyFilesAdapter.MyFilesClickListener clickListener;

    public MyFilesAdapter(final MyFilesAdapter.MyFilesClickListener myFilesClickListener) {
        super(MyFilesDiffCallbacks.diffCallback);
        if (myFilesClickListener == null) {
            h_2.a("myFilesClickListener");
            throw null;
        }

        this.clickListener = myFilesClickListener;
    }

    /**
     * Observers are notified only when the flag actually changes, with a one-row range at the
     * index super.a() returns.
     */
    public final void setLoadingMore(boolean loadingMore) {
        boolean wasLoadingMore = this.loadingMore;
        this.loadingMore = loadingMore;
        if (wasLoadingMore != this.loadingMore) {
            if (wasLoadingMore) {
                int index = super.a();
                this.a_4.c(index, 1);
            } else {
                int index = super.a();
                this.a_4.b(index, 1);
            }
        }
    }

    @Override
    public RecyclerView.d0 b(ViewGroup parent, int viewType) {
        if (parent == null) {
            h_2.a("parent");
            throw null;
        }
        else
            if (viewType == LayoutIds.item_my_files_loading) {
                return MyFilesLoadingViewHolder.Companion.create(parent);
            }
            else if (viewType == LayoutIds.item_my_files) {
                return MyFilesItemViewHolder.Companion.create(parent, MyFilesAdapter.this.clickListener);
            } else {
                throw new IllegalArgumentException("unknown view type " + viewType);
            }
    }

    @Override
    public void b(RecyclerView.d0 holder, int position) {
        // Only item rows get data bound; any other holder type is left as created.
        if (holder != null) {
            if (holder instanceof MyFilesItemViewHolder) {
                // Looks the item up in the current list or, while none is set, in the snapshot
                g.s.a<MyFilesUiModel> differ = this.c;
                g.s.h_2<MyFilesUiModel> pagedList = differ.f;
                MyFilesUiModel myFilesUiModel;
                if (pagedList == null) {
                    g.s.h_2<MyFilesUiModel> snapshot = differ.g_4;
                    if (snapshot == null) {
                        // With neither a list nor a snapshot there are no items, so every position
                        // is out of range.
                        throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
                    }
                    myFilesUiModel = snapshot.i.get(position);
                    if (myFilesUiModel != null) {
                        snapshot.k = myFilesUiModel;
                    }
                } else {
                    pagedList.f(position);
                    g.s.h_2<MyFilesUiModel> currentList = differ.f;
                    myFilesUiModel = currentList.i.get(position);
                    if (myFilesUiModel != null) {
                        currentList.k = myFilesUiModel;
                    }
                }
                // A null entry at this position throws instead of binding an empty row.
                if (myFilesUiModel == null) {
                    throw new IllegalArgumentException("Adapter item is null");
                }
                else {
                    MyFilesItemViewHolder itemHolder = (MyFilesItemViewHolder) holder;
                    itemHolder.nameView.setText(myFilesUiModel.getName());
                    itemHolder.descriptionView.setText(myFilesUiModel.description);
                    itemHolder.iconView.setImageResource(myFilesUiModel.icon);
                    // Resource id 0 leaves rows that are not folders without a chevron.
                    int chevronIcon = myFilesUiModel.isFolder() ? DrawableIds.ic_chevron_right : 0;
                    itemHolder.chevronView.setImageResource(chevronIcon);
                    if (myFilesUiModel.quivered) {
                        itemHolder.quiveredView.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.quiveredView.setVisibility(View.GONE);
                    }
                    // The listener is set again on every bind so a recycled row reports the item
                    // it now shows.
                    itemHolder.a_4.setOnClickListener(new MyFilesItemClickListener(itemHolder, myFilesUiModel));
                }
            }
        }

        else {
            h_2.a("holder");
            throw null;
        }
    }

    @Override
    public int b(int position) {
        int viewType;
        if (this.loadingMore && position == this.a() - 1) {
            viewType = LayoutIds.item_my_files_loading;
        }
        else {
            viewType = LayoutIds.item_my_files;
        }

        return viewType;
    }

    public interface MyFilesClickListener {
    }
}
