/*
 * Gives ScannerAction.Close case number 1 in a table indexed by ordinal, for switching on
 * ScannerAction values; a slot that is never set stays 0.
 */
package app.camera;

import app.qrscan.ui.scanner.state.ScannerAction;

public final class CloseActionSwitchMap {
    // Maps ScannerAction ordinals to switch case indices
    public static final int[] $SwitchMap$app$qrscan$ui$scanner$state$ScannerAction = new int[ScannerAction.values().length];

    static {
        $SwitchMap$app$qrscan$ui$scanner$state$ScannerAction[ScannerAction.Close.ordinal()] = 1;
    }
}
