/*
 * A use case's work runs on the IO dispatcher inside invoke. invoke wraps the value in
 * Result.Success or a thrown Exception in Result.Error, then hands the result to onResult.
 */
package app.actions

import com.functional.monad.result.core.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [run] off the main thread and reports its outcome to a callback on the caller's context.
 */
abstract class UseCase<out Type, in Params> {

    @Throws(Exception::class)
    abstract suspend fun run(params: Params): Type

    suspend operator fun invoke(params: Params, onResult: suspend (Result<Type, Exception>) -> Unit) {
        val result = try {
            Result.Success(withContext(Dispatchers.IO) { run(params) })
        } catch (e: CancellationException) {
            // Cancellation is rethrown instead of becoming Result.Error, so a cancelled caller
            // never receives onResult.
            throw e
        } catch (e: Exception) {
            Result.Error(e)
        }
        onResult(result)
    }

    suspend fun execute(params: Params, onResult: suspend (Result<Type, Exception>) -> Unit) = invoke(params, onResult)

    class None
}
