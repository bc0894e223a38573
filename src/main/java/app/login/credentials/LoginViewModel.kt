/*
 * Drives a login screen: the two-way username and password LiveData feed login(), which launches
 * the interactor in viewModelScope and passes its Result to handleResult. Success clears the
 * password and emits a one-shot login event. Validation failures become a localized text message
 * on navigation. A two-factor exception emits the current credentials on twoFactor. Any other
 * error goes to the ErrorHandler, whose errors stream is merged into navigation.
 */
package app.login.credentials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.functional.monad.result.core.Result
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.error.ErrorHandler
import app.result.Event
import app.result.UiMessage
import app.text.Resolver
import net.syvenia.feature.login.R
import net.syvenia.feature.login.domain.LoginInteractor
import app.validation.NonEmptyStringValidator
import timber.log.Timber

class LoginViewModel(
    private val loginInteractor: LoginInteractor,
    private val errorResolver: ErrorHandler,
    private val resourceProvider: Resolver
) : ViewModel() {

    val username = MutableLiveData<String?>()

    val password = MutableLiveData<String?>()

    private val mutableLoginResult = MutableLiveData<Event<Unit>?>()
    val loginResult: LiveData<Event<Unit>?> = mutableLoginResult

    private val mutableNavigation = MediatorLiveData<Event<UiMessage>?>()
    val navigation: LiveData<Event<UiMessage>?> = mutableNavigation

    private val mutableLoading = MutableLiveData<Boolean?>()
    val loading: LiveData<Boolean?> = mutableLoading

    private val mutableTwoFactor = MutableLiveData<Event<LoginCredentials?>>()
    val twoFactor: LiveData<Event<LoginCredentials?>> = mutableTwoFactor

    init {
        // The handler's error stream is added as a source so that errors passed to handleError
        // reach the same navigation observers as validation messages.
        mutableNavigation.addSource(errorResolver.errors) { mutableNavigation.value = it }
    }

    fun login() {
        viewModelScope.launch {
            // Null fields become empty strings, so an untouched input reaches the interactor as ""
            // and is expected to come back as a NonEmptyStringValidator failure.
            loginInteractor.invoke(LoginInteractor.Params(username = username.value.orEmpty(), password = password.value.orEmpty())) { result ->
                handleResult(result)
            }
        }.track(mutableLoading)
    }

    fun handleResult(result: Result<Unit, Exception>) {
        when (result) {
            is Result.Success -> {
                // Only the password is cleared on success; the username keeps its value.
                password.value = null
                mutableLoginResult.value = Event(Unit)
            }
            is Result.Error -> {
                val e = result.exception
                if (e is LoginInteractor.ParamsValidationException) {
                    // Only the first failed entry is reported, so when both fields fail the
                    // message depends on the map's iteration order; first() throws if the map is
                    // empty.
                    val (failedValue, failedRule) = e.failedFields.entries.first()
                    val errorMessage = when {
                        // Example: an empty username yields the username-empty string. Any other
                        // pairing, such as a different rule class on Password, logs a warning and
                        // falls back to the generic message.
                        failedValue == LoginInteractor.ParamsValidationException.ValidationField.Username && failedRule is NonEmptyStringValidator -> resourceProvider.getString(R.string.login_username_empty_error)
                        failedValue == LoginInteractor.ParamsValidationException.ValidationField.Password && failedRule is NonEmptyStringValidator -> resourceProvider.getString(R.string.login_password_empty_error)
                        else -> {
                            Timber.w("Missing validation rule mapping to user friendly message. Id: %s - Rule: %s", failedValue, failedRule::class.java)
                            resourceProvider.getString(R.string.validation_error_unknown)
                        }
                    }
                    mutableNavigation.value = Event(UiMessage.Text(errorMessage))
                } else if (e is LoginInteractor.TwoFactorValidationException) {
                    // The password is kept here, unlike on success, so both current values can be
                    // carried into the two-factor step.
                    mutableTwoFactor.value = Event(LoginCredentials(username.value.orEmpty(), password.value.orEmpty()))
                } else {
                    errorResolver.handleError(e)
                }
            }
        }
    }

    override fun onCleared() {
        this.viewModelScope.cancel()
    }
}
