/*
 * Builds the login screen's view model for a LoginActivity from that activity's login component.
 * create casts the component to the generated subcomponent and builds an authentication repository
 * and a settings repository over the subcomponent's preferences source. It wraps both in a
 * LoginInteractor and passes it to LoginViewModel along with an error handler and a string
 * resolver. The activity's loginComponent must be assigned before the view model is first
 * requested.
 */
package app.login.credentials;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.di.component.AppComponentImpl;
import app.di.factory.AuthenticationRepository;
import app.di.factory.SettingsRepository;
import app.error.ErrorHandler;
import app.login.res.LoginComponent;

import net.syvenia.feature.login.domain.LoginInteractor;
import net.syvenia.feature.login.ui.login.LoginActivity;

public final class LoginInteractorViewModelFactory implements ViewModelProvider.Factory {
    public final LoginActivity producer;

    public LoginInteractorViewModelFactory(final LoginActivity producer) {
        this.producer = producer;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            throw null;
        }

        // An unassigned loginComponent throws the Kotlin uninitialized-property exception, so no
        // view model is built with missing dependencies.
        LoginComponent loginComponent = this.producer.loginComponent;
        if (loginComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginComponent");
            throw null;
        }

        AppComponentImpl.LoginSubcomponentImpl loginSubcomponent = (AppComponentImpl.LoginSubcomponentImpl) loginComponent;
        AuthenticationRepository authRepository = loginSubcomponent.createAuthRepository();
        SettingsRepository settingsRepository = new SettingsRepository(loginSubcomponent.preferencesDataSource());

        LoginViewModel viewModel = new LoginViewModel(
                new LoginInteractor(authRepository, settingsRepository),
                new ErrorHandler(AppComponentImpl.createStringResolver(loginSubcomponent.appComponent)),
                AppComponentImpl.createStringResolver(loginSubcomponent.appComponent));

        return (T) viewModel;
    }
}
