package feature.bootstrap;

import net.syvenia.feature.bootstrap.ui.BootstrapActivity;

/**
 * AppComponentImpl implements it with BootstrapSubcomponentImpl; Builder.build returns a new one.
 */
public interface BootstrapComponent {
    void injectBootstrapActivity(BootstrapActivity activity);

    interface Builder {
        BootstrapComponent build();
    }
}
