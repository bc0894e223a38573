/*
 * Decides the first screen at startup. On creation, the view model runs the follow-up action
 * interactor and publishes its BootstrapScreen as a one-shot Event on result. An interactor error
 * falls back to Login instead of leaving observers without a destination.
 */
package feature.bootstrap.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.functional.monad.result.core.Result
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.result.Event
import app.actions.UseCase
import net.syvenia.feature.bootstrap.domain.BootstrapFollowUpActionInteractor
import feature.bootstrap.state.BootstrapScreen

class BootstrapViewModel(private val bootstrapFollowUpActionInteractor: BootstrapFollowUpActionInteractor) : ViewModel() {

    private val mutableResult = MutableLiveData<Event<BootstrapScreen>?>()
    val result: LiveData<Event<BootstrapScreen>?> = mutableResult

    init {
        // Launched from init, so the check runs once per view model instance rather than once per
        // observer.
        viewModelScope.launch {
            bootstrapFollowUpActionInteractor.invoke(UseCase.None()) { result ->
                when (result) {
                    is Result.Success -> {
                        mutableResult.value = Event(result.value)
                    }
                    is Result.Error -> {

                        // Error when calling the interactor, do not crash, redirect to login
                        mutableResult.value = Event(BootstrapScreen.Login)
                    }
                }
            }
        }
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }
}
