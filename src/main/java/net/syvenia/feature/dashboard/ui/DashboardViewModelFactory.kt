/*
 * A ViewModelProvider factory that ignores modelClass and always returns the component's dashboard
 * view model, cast to the requested type.
 */
package net.syvenia.feature.dashboard.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the view model through the activity's dashboard component, which must be set before the
 * first create call.
 */
internal class DashboardViewModelFactory(private val activity: DashboardActivity) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        activity.dashboardComponent.dashboardViewModel() as T
}
