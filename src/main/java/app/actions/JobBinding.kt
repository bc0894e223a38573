/*
 * Acquires RequestCounter and sets the flag true, then registers handlers that set it false and
 * run ResetAction once the job completes.
 */
package app.actions

import androidx.lifecycle.MutableLiveData
import app.counter.RequestCounter
import kotlinx.coroutines.Job

/**
 * Sets flag true while this job runs and false once it completes (normally, failed or cancelled),
 * counting the job in RequestCounter meanwhile.
 */
fun Job.bindTo(flag: MutableLiveData<in Boolean>): Job {
    RequestCounter.instance.acquire()
    // MutableLiveData.setValue must run on the main thread, so bindTo has to be called there.
    flag.value = true
    // A job that has already completed runs both handlers at once, so flag still ends false.
    invokeOnCompletion(SetFlagFalseAction(flag))
    invokeOnCompletion(ResetAction.instance)
    return this
}
