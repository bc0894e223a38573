package app.login.usecase;

import app.actions.UseCase;
import app.di.factory.AuthenticationRepository;

import h.c.a.c.c0.d;

import l.m.c.h_2;

public final class AuthenticationCheckUseCase extends UseCase {
    public final AuthenticationRepository authenticationRepository;

    /**
     * A null repository is never stored; the constructor throws before the assignment.
     */
    public AuthenticationCheckUseCase(final AuthenticationRepository authenticationRepository) {
        if (authenticationRepository == null) {
            h_2.a("authenticationRepository");
            throw null;
        }

        this.authenticationRepository = authenticationRepository;
    }

    @Override
    public Object execute(Object params, l.k.c completion) {
        UseCase.LogoutRequest requestParams = (UseCase.LogoutRequest) params;
        // The session call may return COROUTINE_SUSPENDED instead of a value, so the result is
        // checked below rather than returned as is.
        Object result = d.a(this.authenticationRepository.localDataSource.sessionStorage.store.session, completion);
        // Hands the suspension marker back unchanged, otherwise completes with Unit
        return result != l.k.h.a.COROUTINE_SUSPENDED ? l.g_2.a : result;
    }
}
