/*
 * Submits a one-time code together with the username and password this ViewModel was created with,
 * and reports the outcome to the screen. The screen sets the code through getCode(), then calls
 * submitOtp(), which launches the interactor in viewModelScope. The interactor's callback goes to
 * handleResult: success emits an Event on result, and any error goes to errorResolver, whose
 * errors surface as navigation.
 */
package app.login.extras

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.bindTo
import app.error.ErrorHandler
import net.syvenia.feature.login.domain.OTPInteractor as OtpInteractor
import app.result.Event
import app.result.UiMessage
import com.functional.monad.result.core.Result
import app.text.Resolver
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OtpViewModel @AssistedInject constructor(
        private val otpInteractor: OtpInteractor,
        private val errorResolver: ErrorHandler,
        resourceProvider: Resolver,
        @Assisted private val username: String,
        @Assisted private val password: String
) : ViewModel() {
    private val otpCode = MutableLiveData<String>()
    private val submitEnabledData = MutableLiveData<Boolean>()
    val submitEnabled: LiveData<Boolean> = submitEnabledData
    private val resultData = MutableLiveData<Event<Unit>>()
    val result: LiveData<Event<Unit>> = resultData
    // Messages of the errors handed to errorResolver, for the screen to show
    val navigation: LiveData<Event<UiMessage>> = errorResolver.errors

    /**
     * Assigns value directly, which LiveData allows only on the main thread, so the interactor
     * must deliver this callback there.
     */
    fun handleResult(outcome: Result<Unit, Exception>) {
        when (outcome) {
            is Result.Success -> resultData.value = Event(Unit)
            is Result.Error -> {
                errorResolver.handleError(outcome.exception)
            }
        }
    }

    override fun onCleared() {
       // Stops any submission still in flight once the screen is gone.
       viewModelScope.cancel()
    }

    /**
     * Returns the mutable holder itself, so callers can write the entered code that submitOtp
     * later reads.
     */
    fun getCode() = otpCode

    fun submitOtp() {
        // The running job's state is reflected in submitEnabledData
        viewModelScope.launch {
            // When no code was ever set, an empty string is submitted.
            otpInteractor.execute(OtpInteractor.Params(username, password, getCode().value
                    ?: "")) { handleResult(it) }
        }.bindTo(submitEnabledData)
    }
}
