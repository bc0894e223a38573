/*
 * Dagger factory that builds a new ContextHolder on each get call from whatever Context its
 * provider returns, so callers receive separate holders rather than a shared one.
 */
package app.text;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextHolderFactory implements Factory {
  // Provides the context.
  public final Provider<Context> contextProvider;

  public ContextHolderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public Object get() {
    Context context = contextProvider.get();
    return new ContextHolder(context);
  }
}
