package app.qrscan.ui.viewmodel;

import g.q.d0;

/**
 * Declares no members; all behaviour comes from d0.
 */
public final class ScannerViewModel extends d0 {
}
