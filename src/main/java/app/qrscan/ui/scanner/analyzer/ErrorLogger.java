package app.qrscan.ui.scanner.analyzer;

import h.c.a.a.l.c;

/**
 * Stateless, so one shared instance is the failure listener for every frame.
 */
public final class ErrorLogger implements c {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void a(Exception exc) {
        r.a.a.d.a(exc);
    }
}
