package app.listeners;

import android.app.Activity;

/** Callback that receives an {@link Activity}. */
public interface ActivityCallback {
  /**
   * Receives the Activity itself. A stored reference keeps that Activity from being garbage
   * collected.
   */
  public void onActivity(Activity activity);
}
