/*
 * Implements Resolver over a non-null Context's resources, choosing plain or formatted lookup by
 * whether any arguments were passed.
 */
package app.text;

import android.content.Context;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** Resolves a string resource from the resources. */
public final class ResourceStringResolver implements Resolver {
  public final Context context;

  public ResourceStringResolver(Context context) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    this.context = context;
  }

  public String getString(int resourceIdentifier, Object... arguments) {
   String str;
    if (arguments == null) {
      Intrinsics.checkNotNullParameter(arguments, "arguments");
      throw null;
    }
    // The expression equals arguments.length == 0. With zero arguments the plain getString runs,
    // so a literal % in the text isn't parsed as a format specifier; one or more arguments go to
    // the formatted branch.
    if ((!(arguments.length == 0)) ^ true) {
      String string = this.context.getResources().getString(resourceIdentifier);
      Intrinsics.checkNotNullExpressionValue(string, "context.resources.getString(resourceIdentifier)");
      str = string;
    } else {
      // Formatting follows String.format rules, e.g. "%1$d items" with the single argument 3 gives
      // "3 items".
      String string2 = this.context.getResources().getString(resourceIdentifier, Arrays.copyOf(arguments, arguments.length));
      Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getStr\u2026ceIdentifier, *arguments)");
      str = string2;
    }
    return str;
  }
}
