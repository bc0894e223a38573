package feature.dashboard;

import net.syvenia.feature.dashboard.ui.DashboardActivity;
import net.syvenia.feature.dashboard.ui.DashboardViewModel;

/**
 * AppComponentImpl implements it with DashboardSubcomponentImpl; Builder.build returns a new one.
 */
public interface DashboardComponent {
    void injectDashboardActivity(DashboardActivity activity);

    DashboardViewModel dashboardViewModel();

    interface Builder {
        DashboardComponent build();
    }
}
