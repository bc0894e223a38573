package app.text;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import l.m.c.h_2;

public final class DateFormatter {
  public String formatDate(Date date) {
    if (date == null) {
      h_2.a("date");
      throw null;
    }
    // A new formatter on each call follows the current default locale and avoids sharing
    // SimpleDateFormat, which is not thread-safe.
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    String temp = dateFormat.format(date);
    h_2.a(temp, "dateFormat.format(date)");
    return temp;
  }
}
