package app.qrscan.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members; all behaviour comes from ViewModel.
 */
public final class ScannerViewModel extends ViewModel {
}
