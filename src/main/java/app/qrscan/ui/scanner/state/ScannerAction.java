/*
 * Scanner actions; Close is the only one, and CloseActionSwitchMap maps it.
 */
package app.qrscan.ui.scanner.state;

public enum ScannerAction {
    Close
}
