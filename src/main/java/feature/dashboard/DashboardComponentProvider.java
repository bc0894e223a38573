/*
 * Gives access to a DashboardComponent, which AppComponentImpl implements as
 * DashboardSubcomponentImpl.
 */
package feature.dashboard;

public interface DashboardComponentProvider {
    DashboardComponent getDashboardComponent();
}
