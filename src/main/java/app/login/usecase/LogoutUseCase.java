/*
 * A use case whose run step calls the authentication repository's logout and yields Unit. It takes
 * no input, so UseCase.None is its parameter type.
 */
package app.login.usecase;

import app.actions.UseCase;
import app.di.factory.AuthenticationRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutUseCase extends UseCase<Unit, UseCase.None> {
    /**
     * Set once in the constructor and used on every run call.
     */
    public final AuthenticationRepository authenticationRepository;

    /**
     * A null repository is never stored; the constructor throws before the assignment.
     */
    public LogoutUseCase(final AuthenticationRepository authenticationRepository) {
        if (authenticationRepository == null) {
            Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
            throw null;
        }

        this.authenticationRepository = authenticationRepository;
    }

    /**
     * UseCase.invoke calls this on the IO dispatcher; completion is the caller's continuation,
     * passed straight to logout so it resumes that continuation when it suspends.
     */
    @Override
    public Object run(UseCase.None params, Continuation<? super Unit> completion) {
        // The session call may return COROUTINE_SUSPENDED instead of a value, so the result is
        // checked below rather than returned as is.
        Object result = this.authenticationRepository.logout(completion);
        // Hands the suspension marker back unchanged, otherwise completes with Unit
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
