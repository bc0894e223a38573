/*
 * Login use case that checks both credentials, reports every invalid field in a single exception,
 * then logs in through the authentication repository and records the login time. A precondition
 * failure from the repository is turned into a two-factor exception. The timestamp is saved only
 * after login returns normally.
 */
package net.syvenia.feature.login.domain

import app.validation.NonEmptyStringValidator
import app.validation.Validator
import app.actions.UseCase
import app.di.factory.AuthenticationRepository
import app.di.factory.SettingsRepository
import net.syvenia.models.exception.PreconditionFailedException

class LoginInteractor(
    private val authenticationRepository: AuthenticationRepository,
    private val settingsRepository: SettingsRepository,
) : UseCase<Unit, LoginInteractor.Params>() {

    override suspend fun run(params: Params) {
        val validations = listOf(
            NonEmptyStringValidator(),
        )

        val validationErrors = hashMapOf<ParamsValidationException.ValidationField, Validator<*>>()

        // Keeps the first validator that rejects the username, or none, and the password is then
        // checked the same way so both failures arrive together.
        validations.firstNotNullOfOrNull { if (!it.isValid(params.username)) it else null }
            ?.also { validationErrors[ParamsValidationException.ValidationField.Username] = it }

        validations.firstNotNullOfOrNull { if (!it.isValid(params.password)) it else null }
            ?.also { validationErrors[ParamsValidationException.ValidationField.Password] = it }

        if (validationErrors.isNotEmpty()) {
            throw ParamsValidationException(validationErrors)
        }

        try {
            authenticationRepository.login(params.username, params.password)
        } catch (e: PreconditionFailedException) {
            // The original exception is dropped, so callers only learn that a second factor is
            // needed.
            throw TwoFactorValidationException()
        }

        // Reached only after a successful login, since any exception above leaves run first.
        settingsRepository.userPreferencesDatasource.saveLastLogin(System.currentTimeMillis())
    }

    data class Params(val username: String, val password: String)

    class ParamsValidationException(val failedFields: Map<ValidationField, Validator<*>>) :
        Exception() {
        enum class ValidationField {
            Username, Password
        }
    }

    class TwoFactorValidationException : Exception()
}
