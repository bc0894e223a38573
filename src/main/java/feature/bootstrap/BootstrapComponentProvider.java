/*
 * Gives access to a BootstrapComponent, which AppComponentImpl implements as
 * BootstrapSubcomponentImpl.
 */
package feature.bootstrap;

public interface BootstrapComponentProvider {
    BootstrapComponent getBootstrapComponent();
}
