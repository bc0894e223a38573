/*
 * Runs the sign-in screen: binds its layout to a LoginViewModel and turns that model's one-shot
 * events into screen changes through the injected ActivityNavigator. A finished sign-in opens the
 * dashboard, and a two-factor request opens the code screen with the entered username and
 * password. openForgotPassword sends a web page built from baseUrl to a browser.
 */
package net.syvenia.feature.login.ui.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import javax.inject.Inject
import app.login.res.ActivityNavigator
import app.login.res.LoginComponent
import net.syvenia.feature.login.LoginComponentInjector
import net.syvenia.feature.login.R
import app.login.databinding.LoginActivityBinding
import app.login.credentials.LoginInteractorViewModelFactory
import app.login.credentials.LoginViewModel
import app.result.navigate

class LoginActivity : AppCompatActivity() {

    lateinit var loginComponent: LoginComponent

    @Inject lateinit var navigator: ActivityNavigator

    @Inject lateinit var baseUrl: String

    /**
     * Created lazily on first access, which is the binding assignment below, by a factory given
     * this activity.
     */
    private val viewModel: LoginViewModel by viewModels { LoginInteractorViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so navigator and baseUrl are set before any later
        // step reads them; an application that is not a LoginComponentInjector throws
        // ClassCastException here.
        loginComponent = (applicationContext as LoginComponentInjector).loginComponent()
        loginComponent.injectLoginActivity(this)
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<LoginActivityBinding>(this, R.layout.activity_login)
        binding.viewModel = viewModel
        binding.activity = this
        binding.lifecycleOwner = this

        viewModel.navigation.observe(this, Observer {
            // Null content skips navigation; otherwise navigate runs with the content as its
            // receiver.
            it?.getContentIfNotHandled()?.run {
                navigate(this@LoginActivity, navigator)
            }
        })
        viewModel.loginResult.observe(this, Observer {
            it?.getContentIfNotHandled() ?: return@Observer
            navigator.openDashboardAndFinish(this@LoginActivity)
        })
        viewModel.twoFactor.observe(this, Observer {
            val data = it.getContentIfNotHandled() ?: return@Observer
            navigator.openOtp(this, data.username, data.password)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK for request code 1001 closes the sign-in screen; every result still
        // reaches super.
        if (RESULT_OK == resultCode && 1001 == requestCode) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun openForgotPassword() {
        // Each segment is appended on its own so the separator is not percent-encoded
        val url = Uri.parse(baseUrl).buildUpon().appendPath("Account").appendPath("ForgotPassword").toString()
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
