/*
 * Wraps a non-null Context in a final field; a null argument fails in the constructor through
 * Kotlin's parameter check.
 */
package app.text;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/** Holds a {@link Context}. */
public final class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      // checkNotNullParameter already throws on null, so this throw is never reached.
      throw null;
    }
    this.context = context;
  }
}
