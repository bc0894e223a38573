/*
 * Stateless click listener whose onClick does nothing; the one shared instance can be set on any
 * number of views.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

  public static final NoOpClickListener instance = new NoOpClickListener();

  @Override public final void onClick(View v) {
    // NoOp.
  }
}
