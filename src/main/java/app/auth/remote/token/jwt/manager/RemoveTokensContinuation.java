package app.auth.remote.token.jwt.manager;

import app.auth.jwt.datasource.SharedPrefsDataSource;

import h.c.a.c.c0.d;

import l.k.i.a.e;

@e(
        c = "net.syvenia.data.remote.apiclient.authentication.jwt.manager.JwtManagerKt",
        f = "JwtManager.kt",
        l = {49, 50},
        m = "removeTokens"
)
public final class RemoveTokensContinuation extends l.k.i.a.c {
    public Object result;
    public int label;
    public Object tokenState;

    @Override
    public final Object c(Object result) {
        this.result = result;
        // Sets the sign bit of label. For example, label 1 becomes 1 | Integer.MIN_VALUE =
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Calls back in with this object as the only live argument.
        return d.a((SharedPrefsDataSource) null, (l.k.c) this);
    }

    public RemoveTokensContinuation(l.k.c continuation) {
        super(continuation);
    }
}
