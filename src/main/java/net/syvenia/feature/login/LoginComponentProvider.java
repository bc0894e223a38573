/*
 * Narrows LoginComponentInjector to one method for the Application to write, getLoginComponent,
 * which the default loginComponent forwards to.
 */
package net.syvenia.feature.login;

import app.login.res.LoginComponent;

/**
 * Implemented by the Application. Whether getLoginComponent returns a shared or a fresh component
 * is up to the implementer.
 */
public interface LoginComponentProvider extends LoginComponentInjector {
    LoginComponent getLoginComponent();

    @Override
    default LoginComponent loginComponent() {
        return getLoginComponent();
    }
}
