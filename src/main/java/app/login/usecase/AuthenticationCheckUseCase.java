package app.login.usecase;

import app.actions.UseCase;
import app.di.factory.AuthenticationRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationCheckUseCase extends UseCase<Unit, UseCase.LogoutRequest> {
    public final AuthenticationRepository authenticationRepository;

    /**
     * A null repository is never stored; the constructor throws before the assignment.
     */
    public AuthenticationCheckUseCase(final AuthenticationRepository authenticationRepository) {
        if (authenticationRepository == null) {
            Intrinsics.checkNotNullParameter(authenticationRepository, "authenticationRepository");
            throw null;
        }

        this.authenticationRepository = authenticationRepository;
    }

    @Override
    public Object run(UseCase.LogoutRequest params, Continuation<? super Unit> completion) {
        UseCase.LogoutRequest requestParams = (UseCase.LogoutRequest) params;
        // The session call may return COROUTINE_SUSPENDED instead of a value, so the result is
        // checked below rather than returned as is.
        Object result = this.authenticationRepository.logout(completion);
        // Hands the suspension marker back unchanged, otherwise completes with Unit
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
