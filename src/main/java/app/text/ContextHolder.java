package app.text;

import android.content.Context;

import l.m.c.h_2;

/** Holds a {@link Context}. */
public final class ContextHolder {
  public final Context context;

  /**
   * A null context throws here, so the field is never null.
   */
  public ContextHolder(Context context) {
    if (context == null) {
      h_2.a("context");
      throw null;
    }
    this.context = context;
  }
}
