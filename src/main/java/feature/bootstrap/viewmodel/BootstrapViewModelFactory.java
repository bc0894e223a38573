/*
 * Creates the BootstrapViewModel for a BootstrapActivity. It reaches through the activity's
 * bootstrap component to the shared providers of AppComponentImpl and wires the interactor's two
 * repositories by hand. create returns this one model type, whatever modelClass asks for.
 */
package feature.bootstrap.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthenticationDatasource;
import app.di.factory.AuthenticationRepository;
import app.di.factory.SettingsRepository;
import app.di.component.AppComponentImpl;
import feature.bootstrap.BootstrapComponent;
import net.syvenia.feature.bootstrap.domain.BootstrapFollowUpActionInteractor;
import net.syvenia.feature.bootstrap.ui.BootstrapActivity;

public final class BootstrapViewModelFactory implements ViewModelProvider.Factory {
    public final BootstrapActivity owner;

    public BootstrapViewModelFactory(BootstrapActivity owner) {
        this.owner = owner;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        BootstrapComponent bootstrapComponent = owner.bootstrapComponent;
        // owner.bootstrapComponent must already be set to AppComponentImpl's
        // BootstrapSubcomponentImpl; another implementation throws ClassCastException here, and
        // null passes the cast but fails on the next line.
        AppComponentImpl.BootstrapSubcomponentImpl component = (AppComponentImpl.BootstrapSubcomponentImpl) bootstrapComponent;
        AppComponentImpl appComponent = component.appComponent;
        // preferencesDataSource is called twice, which gives two DocumentDataSource objects over
        // the one cached SharedPreferences.
        return (T) new BootstrapViewModel(new BootstrapFollowUpActionInteractor(
                new AuthenticationRepository(new AuthenticationDatasource(appComponent.apiClientProvider.get(), appComponent.jwtAuthenticationProvider.get()), component.preferencesDataSource()),
                new SettingsRepository(component.preferencesDataSource())));
    }
}
