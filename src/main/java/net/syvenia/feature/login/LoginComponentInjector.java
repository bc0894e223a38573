/*
 * The single accessor that the login screens use to get their injection component from the
 * application context.
 */
package net.syvenia.feature.login;

import app.login.res.LoginComponent;

/**
 * What the login screens cast the application context to. LoginComponentProvider, which the
 * Application implements, supplies it.
 */
public interface LoginComponentInjector {
    LoginComponent loginComponent();
}
