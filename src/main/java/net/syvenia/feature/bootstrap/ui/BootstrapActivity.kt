/*
 * Startup activity that gets its dependency component from the application context, injects
 * itself, then watches the view model's one-shot result. A Main result opens the dashboard and a
 * Login result opens login, both through the injected navigator. Any other result, or one already
 * handled, leaves the activity as it is.
 */
package net.syvenia.feature.bootstrap.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import feature.bootstrap.BootstrapComponent
import feature.bootstrap.BootstrapComponentProvider as BootstrapComponentInjector
import feature.bootstrap.state.BootstrapScreen
import feature.bootstrap.viewmodel.BootstrapViewModel
import feature.bootstrap.viewmodel.BootstrapViewModelFactory
import app.navigation.Navigator

internal class BootstrapActivity : AppCompatActivity() {
    private val viewModel by viewModels<BootstrapViewModel> {
        BootstrapViewModelFactory(this)
    }

    lateinit var bootstrapComponent: BootstrapComponent

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        bootstrapComponent = (applicationContext as BootstrapComponentInjector)
            .getBootstrapComponent()

        // Injection runs before super.onCreate so navigator is already set before any framework
        // callback or observer can use it.
        bootstrapComponent.injectBootstrapActivity(this)
        super.onCreate(savedInstanceState)

        viewModel.result.observe(
            this,
        ) { event ->
            when (event?.getContentIfNotHandled()) {
                // Null means the event was already consumed, so a value that is delivered again
                // does not navigate a second time.
                null -> {
                    // no-op
                }

                BootstrapScreen.Main -> {
                    navigator.openDashboard(this)
                }

                BootstrapScreen.Login -> {
                    navigator.openLogin(this)
                }

                else -> {
                    // no-op
                }
            }
        }
    }
}
