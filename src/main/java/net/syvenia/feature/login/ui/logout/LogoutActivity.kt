/*
 * Signs the user out as soon as the screen is created, then waits for the view model's result and
 * reopens sign-in with the task cleared; no layout is ever set.
 */
package net.syvenia.feature.login.ui.logout

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import javax.inject.Inject
import app.login.res.ActivityNavigator
import app.login.res.LoginComponent
import net.syvenia.feature.login.LoginComponentInjector
import app.login.logout.LogoutViewModel
import app.login.logout.SessionViewModelFactory

class LogoutActivity : AppCompatActivity() {

    lateinit var loginComponent: LoginComponent

    @Inject lateinit var navigator: ActivityNavigator

    private val viewModel: LogoutViewModel by viewModels { SessionViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        loginComponent = (applicationContext as LoginComponentInjector).loginComponent()
        loginComponent.injectLogoutActivity(this)
        super.onCreate(savedInstanceState)

        // Logout starts before the observer is added, which still works because LiveData hands its
        // current value to a late observer; a recreated activity calls logout again.
        viewModel.logout()
        viewModel.result.observe(this, Observer {
            it.getContentIfNotHandled() ?: return@Observer
            navigator.openLoginClearTask(this@LogoutActivity)
        })
    }

}
