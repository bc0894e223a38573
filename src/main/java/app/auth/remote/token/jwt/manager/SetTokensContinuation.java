/*
 * Carries the state of a suspended JwtManagerKt.setTokens call and re-enters that function when
 * the call is resumed.
 */
package app.auth.remote.token.jwt.manager;

import app.auth.jwt.datasource.SharedPrefsDataSource;
import app.auth.remote.token.jwt.model.Tokens;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "net.syvenia.data.remote.apiclient.authentication.jwt.manager.JwtManagerKt",
        f = "JwtManager.kt",
        l = {54, 56, 57},
        m = "setTokens"
)
public final class SetTokensContinuation extends ContinuationImpl {
    // result receives the resumed value, and label records the suspension point to continue from.
    public Object result;
    public int label;
    // These fields hold state that is kept between calls to invokeSuspend.
    public Object manager;
    public Object accessTokenState;
    public Object tokens;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and passes nulls for the parameters, so setTokens can continue
        // from the manager and tokens saved in this object.
        this.label |= Integer.MIN_VALUE;
        return JwtManagerKt.setTokens((SharedPrefsDataSource) null, (Tokens) null, (Continuation) this);
    }

    public SetTokensContinuation(Continuation continuation) {
        super(continuation);
    }
}
