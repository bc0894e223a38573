/*
 * Click listener bound to one fixed position; it passes every click, with that position and the
 * clicked view, to an ItemClickCallback.
 */
package app.qrscan.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback listener;
    public final int position;

    public PositionClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    /**
     * Receives clicks, where p is the position captured by the listener.
     */
    public interface ItemClickCallback {
        void onItemClick(int p, View view);
    }
}
