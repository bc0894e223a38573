/*
 * A process-wide counter: acquire returns the count before incrementing, so the first call gives
 * 0, and release decrements and throws once the count drops below zero.
 */
package app.counter;

public final class RequestCounter {
    public static final RequestCounter instance = new RequestCounter();

    public static final NamedCounter global = new NamedCounter("GLOBAL");

    public final void release() {
        if (global.counter.decrementAndGet() < 0) {
            throw new IllegalArgumentException("Counter has been corrupted!");
        }
    }

    public final int acquire() {
        return global.counter.getAndIncrement();
    }
}
