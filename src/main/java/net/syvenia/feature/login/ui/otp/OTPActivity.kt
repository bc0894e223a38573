/*
 * Runs the one-time code screen: binds its layout to the OTP view model, opens the dashboard with
 * a result when the code is accepted, and hands other navigation events to navigate. createIntent
 * builds the intent that starts this screen, carrying the username and password as extras.
 */
package net.syvenia.feature.login.ui.otp

import android.content.Context
import android.content.Intent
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
import app.login.databinding.OtpBinding
import app.login.extras.LoginViewModelFactory
import app.login.extras.OtpViewModel as OTPViewModel
import app.result.navigate

class OTPActivity : AppCompatActivity() {

    lateinit var loginComponent: LoginComponent

    @Inject lateinit var navigator: ActivityNavigator

    private val viewModel: OTPViewModel by viewModels { LoginViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        loginComponent = (applicationContext as LoginComponentInjector).loginComponent()
        // Injection precedes super.onCreate so navigator is set before the observers can use it.
        loginComponent.injectOtpActivity(this)
        super.onCreate(savedInstanceState)

        val viewBinding = DataBindingUtil.setContentView<OtpBinding>(this, R.layout.activity_otp)
        with(viewBinding) {
            // The qualified name is needed because inside with, a bare viewModel refers to the
            // binding's own property.
            viewModel = this@OTPActivity.viewModel
            lifecycleOwner = this@OTPActivity
        }
        viewModel.result.observe(this, Observer {
            // A null content ends the observer without opening the dashboard.
            it.getContentIfNotHandled() ?: return@Observer
            navigator.openDashboardWithResult(this@OTPActivity)
        })
        // A wrong code shows the service's message, as on the sign-in screen.
        viewModel.navigation.observe(this, Observer {
            it.getContentIfNotHandled()?.run {
                navigate(this@OTPActivity, navigator)
            }
        })
    }

    companion object {

        /**
         * Callers must read the extras back under these exact key strings; both values travel as
         * plain strings inside the intent.
         */
        fun createIntent(context: Context, username: String, password: String): Intent {
            val intent = Intent(context, OTPActivity::class.java).apply {
                putExtra("EXTRA_KEY_USERNAME", username)
                putExtra("EXTRA_KEY_PASSWORD", password)
            }
            return intent
        }

    }
}
