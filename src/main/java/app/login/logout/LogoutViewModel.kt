/*
 * Runs the logout use case with no parameters and signals completion through a one-off Event on
 * result.
 */
package app.login.logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.UseCase
import app.login.usecase.LogoutUseCase
import app.result.Event
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LogoutViewModel(private val logoutInteractor: LogoutUseCase) : ViewModel() {

    private val mutableResult = MutableLiveData<Event<Unit>>()
    val result: LiveData<Event<Unit>> = mutableResult

    override fun onCleared() {
        viewModelScope.cancel()
    }

    fun logout() {
        viewModelScope.launch {
            // The callback's argument is ignored, so every outcome the use case reports emits the
            // same completion event.
            logoutInteractor.execute(UseCase.None()) {
                mutableResult.value = Event(Unit)
            }
        }
    }


}
