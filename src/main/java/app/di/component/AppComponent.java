package app.di.component;

/**
 * Root of the dependency graph. Callers reach the subcomponents through AppComponentImpl.
 */
public interface AppComponent {
}
