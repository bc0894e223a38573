/*
 * Names the two values, Login and Main, that a bootstrap screen can take.
 */
package feature.bootstrap.state;

public enum BootstrapScreen {
    Login,
    Main
}
