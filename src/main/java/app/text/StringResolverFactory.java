/*
 * Dagger factory that reads a Context from its provider on every get call and returns a new
 * ResourceStringResolver over it, typed as Object through the raw Factory interface.
 */
package app.text;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Factory for creating {@link Resolver} instances. */
public final class StringResolverFactory implements Factory {

  public final Provider<Context> contextProvider;

  public StringResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new ResourceStringResolver(contextProvider.get());
  }
}
