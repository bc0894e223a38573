/*
 * Supplies a JwtAuthentication for dependency injection by resolving a Context from its provider
 * on each get() call and passing it to the companion factory.
 */
package net.syvenia.data.remote.di;

import android.content.Context;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.auth.jwt.JwtAuthentication;

public final class AuthenticationProvider implements Factory<JwtAuthentication> {

    public final Provider<Context> contextProvider;

    public AuthenticationProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public JwtAuthentication get() {
        Context context = contextProvider.get();
        JwtAuthentication authentication = JwtAuthentication.Companion.create(context, null);
        // Turns a null result into a NullPointerException with this message instead of returning
        // it.
        Preconditions.checkNotNull(authentication, "Cannot return null from a non-@Nullable @Provides method");
        return authentication;
    }
}
