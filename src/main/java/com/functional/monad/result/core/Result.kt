/*
 * Nothing fills the unused type slot, so by covariance Success<T> is a Result<T, E> for every E.
 */
package com.functional.monad.result.core

/**
 * Outcome of a use case: a value on success, the exception that stopped it otherwise.
 */
sealed class Result<out T, out E> {
    data class Success<out T>(val value: T) : Result<T, Nothing>()

    data class Error<out E>(val exception: E) : Result<Nothing, E>()
}
