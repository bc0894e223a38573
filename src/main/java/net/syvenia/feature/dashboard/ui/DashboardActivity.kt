/*
 * Dashboard screen that gets its component from the application context, injects the navigator,
 * inflates a data-bound layout and shows the first fragment in the container. The toolbar serves
 * as the action bar, and its navigation icon is set from outside through updateNavigationIcon. The
 * menu's scanner item and the logout click both go through the navigator.
 */
package net.syvenia.feature.dashboard.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import feature.dashboard.DashboardComponent
import feature.dashboard.DashboardComponentProvider as DashboardComponentInjector
import net.syvenia.feature.dashboard.R
import net.syvenia.feature.dashboard.databinding.ActivityDashboardBinding as DashboardBinding
import app.navigation.QrScannerNavigator

internal class DashboardActivity : AppCompatActivity() {

    private val viewModel by viewModels<DashboardViewModel> {
        DashboardViewModelFactory(this)
    }

    private lateinit var binding: DashboardBinding

    lateinit var dashboardComponent: DashboardComponent

    @Inject
    lateinit var navigator: QrScannerNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        dashboardComponent = (applicationContext as DashboardComponentInjector)
            .getDashboardComponent()
        // Injected before super.onCreate so navigator exists when showInitialFragment runs at the
        // end of onCreate.
        dashboardComponent.injectDashboardActivity(this)

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        binding.viewModel = viewModel
        binding.activity = this
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)

        showInitialFragment()
    }

    fun updateNavigationIcon(status: Int) {
        val logOutIcon = R.drawable.ic_log_out
        val backIcon = R.drawable.ic_chevron_left

        // Status 1 shows the log-out icon, anything else the back icon
        val iconState = when (status) {
            1 -> logOutIcon
            else -> backIcon
        }

        // For example, a status of 0 or 2 both give the chevron, and only 1 gives the log-out
        // icon.
        binding.toolbar.setNavigationIcon(iconState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_dashboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_qr_scanner) {
            openQrScanner()
        }

        // False is returned for every item, so the call is not marked as consumed even after the
        // scanner opens.
        return false
    }

    /**
     * Takes the log-out route: LogoutActivity clears the session and opens Login on a cleared task,
     * and this activity finishes.
     */
    private fun navigateToLogin() {
        navigator.openLogout(this)
    }

    /**
     * No call site exists in this class, and binding.activity exposes this activity to the layout.
     */
    @Suppress("UNUSED")
    fun onLogoutClick() {
        navigateToLogin()
    }

    private fun showInitialFragment() {
        navigator.showFragment(supportFragmentManager, R.id.container)
    }

    private fun openQrScanner() {
        navigator.openQrScanner(this)
    }
}
