package app.auth.remote.token.jwt.manager;

import app.auth.jwt.datasource.SharedPrefsDataSource;
import app.auth.remote.token.jwt.model.Tokens;

import h.c.a.c.c0.d;

import l.k.i.a.e;

@e(
        c = "net.syvenia.data.remote.apiclient.authentication.jwt.manager.JwtManagerKt",
        f = "JwtManager.kt",
        l = {54, 56, 57},
        m = "setTokens"
)
public final class SetTokensContinuation extends l.k.i.a.c {
    public Object result;
    public int label;
    // These fields hold state that is kept between calls to c.
    public Object manager;
    public Object accessTokenState;
    public Object tokens;

    @Override
    public final Object c(Object result) {
        this.result = result;
        // Sets the sign bit of label. For example, label 2 becomes 2 | Integer.MIN_VALUE =
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Calls back in with null for the data source and the tokens, and passes only this object.
        return d.a((SharedPrefsDataSource) null, (Tokens) null, (l.k.c) this);
    }

    public SetTokensContinuation(l.k.c continuation) {
        super(continuation);
    }
}
