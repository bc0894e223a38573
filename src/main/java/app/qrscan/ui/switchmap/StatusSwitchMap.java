/*
 * Case numbers for switching on ScanState, stored by ordinal: Success 1, Failed 2, Processing 3,
 * Idle 4. This order differs from declaration order, so Idle, at ordinal 0, holds 4 at index 0.
 */
package app.qrscan.ui.switchmap;

import app.qrscan.ui.scanner.state.ScanState;

public final class StatusSwitchMap {
    // Maps ScanState ordinals to switch case indices
    public static final int[] $SwitchMap$app$qrscan$ui$scanner$state$ScanState = new int[ScanState.values().length];

    static {
        $SwitchMap$app$qrscan$ui$scanner$state$ScanState[ScanState.Success.ordinal()] = 1;
        $SwitchMap$app$qrscan$ui$scanner$state$ScanState[ScanState.Failed.ordinal()] = 2;
        $SwitchMap$app$qrscan$ui$scanner$state$ScanState[ScanState.Processing.ordinal()] = 3;
        $SwitchMap$app$qrscan$ui$scanner$state$ScanState[ScanState.Idle.ordinal()] = 4;
    }
}
