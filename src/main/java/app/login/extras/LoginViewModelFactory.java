/*
 * Builds the OTP screen's view model for an OTPActivity. create takes providers for the OTP
 * interactor, error handler and string resolver from the activity's login component. It then reads
 * the username and password the activity was started with from its intent extras. Only after both
 * extras are present does it get instances from the providers and pass everything to OtpViewModel.
 * The activity's loginComponent must be assigned before the first request.
 */
package app.login.extras;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.di.component.AppComponentImpl;
import app.error.ErrorHandler;
import app.login.res.LoginComponent;
import javax.inject.Provider;
import net.syvenia.feature.login.domain.OTPInteractor;
import net.syvenia.feature.login.ui.otp.OTPActivity;
import app.text.ResourceStringResolver;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {

    public final OTPActivity producer;

    public LoginViewModelFactory(OTPActivity producer) {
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

        // Only providers are taken here, and nothing is instantiated until both extras have been
        // checked.
        Provider<OTPInteractor> loginHelperProvider = loginSubcomponent.otpInteractorProvider;
        Provider<ErrorHandler> connectivityProvider = loginSubcomponent.errorHandlerProvider;
        Provider<ResourceStringResolver> resourceProvider = loginSubcomponent.appComponent.stringResolverProvider;

        // Both extras must be in the launching intent. A missing one ends creation with a
        // RuntimeException before any provider is asked for an instance.
        String username = producer.getIntent().getStringExtra("EXTRA_KEY_USERNAME");
        if (username == null) {
            throw new RuntimeException("Username needs to be provided");
        }

        String password = producer.getIntent().getStringExtra("EXTRA_KEY_PASSWORD");
        if (password == null) {
            throw new RuntimeException("Password needs to be provided");
        }

        OTPInteractor loginHelper = loginHelperProvider.get();
        ErrorHandler errorResolver = connectivityProvider.get();
        ResourceStringResolver resources = resourceProvider.get();

        return (T) new OtpViewModel(loginHelper, errorResolver, resources, username, password);

    }
}
