/*
 * Carries the state of a suspended JwtManagerKt.removeTokens call and re-enters that function when
 * the call is resumed.
 */
package app.auth.remote.token.jwt.manager;

import app.auth.jwt.datasource.SharedPrefsDataSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "net.syvenia.data.remote.apiclient.authentication.jwt.manager.JwtManagerKt",
        f = "JwtManager.kt",
        l = {49, 50},
        m = "removeTokens"
)
public final class RemoveTokensContinuation extends ContinuationImpl {
    // result holds the value delivered on resume, label records the suspension point to continue
    // from, and tokenState keeps a value across suspensions.
    public Object result;
    public int label;
    public Object tokenState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label tells removeTokens that this entry is a resume through this
        // object and not a first call.
        this.label |= Integer.MIN_VALUE;
        return JwtManagerKt.removeTokens((SharedPrefsDataSource) null, (Continuation) this);
    }

    public RemoveTokensContinuation(Continuation continuation) {
        super(continuation);
    }
}
