/*
 * Wraps an AtomicInteger that starts at zero; the name must be non-null but is not stored.
 */
package app.counter;

import java.util.concurrent.atomic.AtomicInteger;

public final class NamedCounter {
    public final AtomicInteger counter;

    public NamedCounter(String resourceName) {
        super();
        if (resourceName == null) throw null;
        this.counter = new AtomicInteger(0);
    }
}
