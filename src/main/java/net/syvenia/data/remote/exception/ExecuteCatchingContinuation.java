/*
 * Carries the state of a Kotlin suspend function across a suspension. label records where to
 * resume, and result holds the value it resumes with.
 */
package net.syvenia.data.remote.exception;

import app.auth.RetrofitApiErrorMapperKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.syvenia.data.remote.exception.RetrofitApiErrorMapperKt", f = "RetrofitApiErrorMapper.kt", l = {77}, m = "executeCatching")
public final class ExecuteCatchingContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Object savedValue;

    public ExecuteCatchingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks that apiCall is being re-entered to resume with this
        // continuation, not called afresh.
        this.label |= Integer.MIN_VALUE;
        return RetrofitApiErrorMapperKt.apiCall((kotlin.jvm.functions.Function1) null, (Continuation) this);
    }

}
