package app.login.credentials

import androidx.lifecycle.MutableLiveData
import app.actions.bindTo
import kotlinx.coroutines.Job

/**
 * loading is true while this job runs, false once it completes (see bindTo).
 */
internal fun Job.track(loading: MutableLiveData<in Boolean>): Job = bindTo(loading)
