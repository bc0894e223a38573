package feature.dashboard;

/**
 * Builder declares no methods. AppComponentImpl implements it with empty classes.
 */
public interface DashboardComponent {
    interface Builder {
    }
}
