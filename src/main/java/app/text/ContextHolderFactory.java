package app.text;

import android.content.Context;

public final class ContextHolderFactory implements i.b.b {
  // Provides the context.
  public final k.a.a<Context> contextProvider;

  public ContextHolderFactory(k.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the provider on every call, so each ContextHolder is new.
   */
  @Override public Object get() {
    Context context = contextProvider.get();
    return new ContextHolder(context);
  }
}
