/*
 * Dependency-injection component for the three login screens. Each inject method fills that
 * activity's injected fields, and Builder.build yields a component to call them on.
 */
package app.login.res;

import net.syvenia.feature.login.ui.login.LoginActivity;
import net.syvenia.feature.login.ui.logout.LogoutActivity;
import net.syvenia.feature.login.ui.otp.OTPActivity;

/**
 * Injects the sign-in, one-time code and log-out screens. AppComponentImpl.LoginSubcomponentImpl
 * implements it; the view-model factories cast to that class for the shared providers.
 */
public interface LoginComponent {
    void injectLoginActivity(LoginActivity activity);

    void injectOtpActivity(OTPActivity activity);

    void injectLogoutActivity(LogoutActivity activity);

    interface Builder {
        LoginComponent build();
    }
}
