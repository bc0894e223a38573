package feature.bootstrap;

/**
 * Builder declares no methods. AppComponentImpl implements it with empty classes.
 */
public interface BootstrapComponent {
    interface Builder {
    }
}
