/*
 * Builds the logout screen's view model for a LogoutActivity. create casts the activity's login
 * component to the generated subcomponent and asks it for an authentication repository. It wraps
 * that repository in a LogoutUseCase, which it hands to LogoutViewModel. The activity's
 * loginComponent must be assigned first, or create throws the Kotlin uninitialized-property
 * exception.
 */
package app.login.logout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.di.component.AppComponentImpl;
import app.di.factory.AuthenticationRepository;
import app.login.res.LoginComponent;
import app.login.usecase.LogoutUseCase;
import net.syvenia.feature.login.ui.logout.LogoutActivity;

public final class SessionViewModelFactory implements ViewModelProvider.Factory {

    public final LogoutActivity producer;

    public SessionViewModelFactory(LogoutActivity producer) {
        this.producer = producer;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            throw null;
        }

        LoginComponent loginComponent = producer.loginComponent;

        if (loginComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginComponent");
            throw null;
        }

        AppComponentImpl.LoginSubcomponentImpl loginSubcomponent = (AppComponentImpl.LoginSubcomponentImpl) loginComponent;
        // The repository is obtained from createAuthRepository on every create call rather than
        // taken from a provider.
        AuthenticationRepository authenticationRepo = loginSubcomponent.createAuthRepository();

        LogoutViewModel viewModel = new LogoutViewModel(new LogoutUseCase(authenticationRepo));

        return (T) viewModel;
    }
}
