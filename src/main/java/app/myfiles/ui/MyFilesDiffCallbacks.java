package app.myfiles.ui;

import g.t.d.k_2;

import l.m.c.h_2;

public final class MyFilesDiffCallbacks {
    /**
     * b treats two models as the same entry when their ids match, even if other fields differ;
     * both methods throw on a null item.
     */
    public static final k_2.d diffCallback = new k_2.d() {
        @Override
        public boolean a(Object oldObject, Object newObject) {
            MyFilesUiModel oldItem = (MyFilesUiModel) oldObject;
            MyFilesUiModel newItem = (MyFilesUiModel) newObject;
            if (oldItem != null) {
                if (newItem != null) {
                    return h_2.a(oldItem, newItem);
                } else {
                    h_2.a("newItem");
                    throw null;
                }
            } else {
                h_2.a("oldItem");
                throw null;
            }
        }

        @Override
        public boolean b(Object oldObject, Object newObject) {
            MyFilesUiModel oldItem = (MyFilesUiModel) oldObject;
            MyFilesUiModel newItem = (MyFilesUiModel) newObject;
            if (oldItem != null) {
                if (newItem != null) {
                    return oldItem.id == newItem.id;
                } else {
                    h_2.a("newItem");
                    throw null;
                }
            } else {
                h_2.a("oldItem");
                throw null;
            }
        }
    };
}
