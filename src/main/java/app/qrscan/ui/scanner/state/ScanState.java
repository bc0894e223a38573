/*
 * Names four scan states, which StatusSwitchMap maps for switching.
 */
package app.qrscan.ui.scanner.state;

public enum ScanState {
    Idle,
    Processing,
    Success,
    Failed
}
