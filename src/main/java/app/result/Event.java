/*
 * Wraps a value so it is delivered only once: the first getContentIfNotHandled call returns it and
 * marks it handled, and later calls return null.
 */
package app.result;

public class Event<T> {
    public final T content;
    public boolean handled;

    public Event(T content) {
        super();
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        Object result;
        if (this.handled) {
            result = null;
        } else {
            this.handled = true;
            result = this.content;
        }

        return (T) result;
    }
}
