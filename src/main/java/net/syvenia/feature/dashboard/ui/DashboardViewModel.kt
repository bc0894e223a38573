package net.syvenia.feature.dashboard.ui

import androidx.lifecycle.ViewModel

/**
 * The dashboard screen's view model, bound to activity_dashboard as viewModel. It holds no state
 * of its own.
 */
class DashboardViewModel : ViewModel()
