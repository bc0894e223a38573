/*
 * Turns a view click into a callback that carries a position. Each instance remembers one position
 * and forwards it, with the clicked view, to the OnItemClickListener it was built with.
 */
package app.login.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final OnItemClickListener listener;
    public final int position;

    public ItemClickListener(final OnItemClickListener listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }

    public interface OnItemClickListener {
        void onItemClick(final int position, final View view);
    }
}
