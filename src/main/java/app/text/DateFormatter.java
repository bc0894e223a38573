/*
 * Formats a non-null Date as text using the device's default locale; a null date throws through
 * Kotlin's parameter check.
 */
package app.text;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatter {
  public String formatDate(Date date) {
    if (date == null) {
      Intrinsics.checkNotNullParameter(date, "date");
      throw null;
    }
    // MMM gives the short month name in the default locale, dd the zero-padded day and yyyy the
    // year. A new SimpleDateFormat is made per call because that class is not thread-safe to
    // share.
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    String temp = dateFormat.format(date);
    Intrinsics.checkNotNullExpressionValue(temp, "dateFormat.format(date)");
    return temp;
  }
}
