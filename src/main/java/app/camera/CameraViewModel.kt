/*
 * Combines the latest device location with one scanned QR code and runs the unlock use case once
 * both are present, publishing progress and outcome through LiveData. Location updates and scans
 * both go through tryUnlock, which starts a request only when no earlier one is active. After a
 * result arrives, the handler sets the state and waits 2 seconds. On success it then emits a close
 * action; on error it clears the stored code and re-enables scanning.
 */
package app.camera

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorHandler
import app.model.geo.LatLng
import app.qrscan.ui.scanner.state.ScanState
import app.qrscan.ui.scanner.state.ScannerAction
import app.qrscan.usecase.ScanLocationUseCase
import app.result.Event
import com.functional.monad.result.core.Result
import app.result.UiMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.syvenia.feature.qrscanner.domain.model.LocationTooOldException
import timber.log.Timber

internal class CameraViewModel(
    private val unlockDocumentInteractor: ScanLocationUseCase,
    private val errorResolver: ErrorHandler
) : ViewModel() {
    /**
     * Lets tryUnlock skip starting a second request while one is still active, for example when a
     * new location arrives mid-request.
     */
    private var unlockJob: Job? = null

    private var currentLocation: Location? = null
    /**
     * Non-null means a code has been accepted, so further scans are ignored until an error path
     * resets it to null.
     */
    private var qrCode: String? = null

    val errors: LiveData<Event<UiMessage>> = errorResolver.errors

    private val mutableState = MutableLiveData(ScanState.Idle)
    val state: LiveData<ScanState> = mutableState

    private val mutableResult = MutableLiveData<Event<ScannerAction>>()
    val result: LiveData<Event<ScannerAction>> = mutableResult

    private val mutableScanning = MutableLiveData(true)
    val scanning: LiveData<Boolean> = mutableScanning

    fun updateLocation(location: Location) {
        currentLocation = location
        tryUnlock()
    }

    fun onQrCodeScanned(qrCode: String) {
        if (this.qrCode != null) {
            // We already found a code
            return
        }
        this.qrCode = qrCode
        // Tells the UI to stop delivering codes while this one is processed.
        mutableScanning.value = false
        mutableState.value = ScanState.Processing
        tryUnlock()
    }

    private fun tryUnlock() {
        if (unlockJob?.isActive == true) {
            // We already have an unlock running
            return
        }
        // If either value is still missing, nothing starts; the other entry point retries later,
        // e.g. a scan made before the first fix unlocks as soon as updateLocation runs.
        val location = currentLocation ?: return
        val qrCode = qrCode ?: return
        unlockDocument(location, qrCode)
    }

    private fun unlockDocument(location: Location, qrCode: String) {
        unlockJob = viewModelScope.launch {
            val params = ScanLocationUseCase.Params(
                qrCode,
                app.model.geo.Location(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ),
                    location.elapsedRealtimeNanos
                )
            )
            unlockDocumentInteractor.execute(params) { handleUnlockDocumentResult(it) }
        }
    }

    private suspend fun handleUnlockDocumentResult(result: Result<Unit, Exception>) {
        when (result) {
            is Result.Success -> {
                mutableState.value = ScanState.Success
                delay(2000)
                mutableResult.value = Event(ScannerAction.Close)
            }
            is Result.Error -> {
                mutableState.value = ScanState.Idle
                val exception = result.exception
                // A too-old location shows no user error; after the reset below, a later scan can
                // be combined with a newer location.
                if (exception is LocationTooOldException) {
                    Timber.d("Current location is too old, waiting for new locations and ignoring exception.")
                } else {
                    errorResolver.handleError(exception)
                }

                // Reset after small delay
                delay(2000)
                // Clearing the code here is what reopens onQrCodeScanned; the success branch never
                // clears it, so no further code is accepted after a success.
                qrCode = null
                mutableScanning.value = true
            }
            else -> {
            }
        }
    }

    override fun onCleared() {
        // Cancels a pending unlock or a delayed reset still waiting in the scope.
        viewModelScope.cancel()
    }
}
