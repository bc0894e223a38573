/*
 * Dagger factory returning a fresh DateFormatter on each get; the shared factory sits in
 * InstanceHolder, created when that nested class is first used.
 */
package app.text;

import dagger.internal.Factory;

public final class DateFormatterFactory implements Factory {
  public static final class InstanceHolder {
    public static final DateFormatterFactory instance = new DateFormatterFactory();
  }

  @Override public Object get() {
    return new DateFormatter();
  }
}
