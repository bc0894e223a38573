package app.text;

import android.content.Context;

/** Factory for creating {@link Resolver} instances. */
public final class StringResolverFactory implements i.b.b {

  public final k.a.a<Context> contextProvider;

  public StringResolverFactory(k.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new resolver from the provider's current Context.
   */
  @Override
  public Object get() {
    return new ResourceStringResolver(contextProvider.get());
  }
}
