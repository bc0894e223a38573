/*
 * Holds the single diff callback the file list adapter uses to work out which rows were added,
 * removed, moved or changed. Contents are compared through MyFilesUiModel.equals, so a change to
 * any field, such as a new description or quivered flag, counts as changed content and rebinds the
 * row.
 */
package app.myfiles.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class MyFilesDiffCallbacks {
    /**
     * areItemsTheSame treats two models as the same entry when their ids match, even if other fields differ;
     * both methods throw on a null item.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            MyFilesUiModel oldItem = (MyFilesUiModel) oldObject;
            MyFilesUiModel newItem = (MyFilesUiModel) newObject;
            if (oldItem != null) {
                if (newItem != null) {
                    // Compares all six fields. A row with the same id but a renamed file is the
                    // same item with changed contents, so it is rebound in place.
                    return Intrinsics.areEqual(oldItem, newItem);
                } else {
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                throw null;
            }
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            MyFilesUiModel oldItem = (MyFilesUiModel) oldObject;
            MyFilesUiModel newItem = (MyFilesUiModel) newObject;
            if (oldItem != null) {
                if (newItem != null) {
                    return oldItem.id == newItem.id;
                } else {
                    Intrinsics.checkNotNullParameter(newItem, "newItem");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                throw null;
            }
        }
    };
}
