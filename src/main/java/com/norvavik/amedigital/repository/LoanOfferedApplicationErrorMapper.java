/*
 * An RxJava Function with the shape onErrorResumeNext takes. It turns one HTTP status from
 * simulateLoan into a result value and re-raises every other error.
 */
package com.norvavik.amedigital.repository;

import com.norvavik.amedigital.model.LoanOfferedApplication;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;

/**
 * Fallback for simulateLoan. An HTTP 404 becomes a NOT_FOUND application, and every other error is
 * passed on unchanged.
 */
final class LoanOfferedApplicationErrorMapper<T, R> implements Function<Throwable, SingleSource<? extends LoanOfferedApplication>> {
    /**
     * It holds no state, so this one shared instance can serve every subscription.
     */
    public static final com.norvavik.amedigital.repository.LoanOfferedApplicationErrorMapper INSTANCE = new com.norvavik.amedigital.repository.LoanOfferedApplicationErrorMapper();

    /**
     * Example: a 500 HttpException or an IOException returns Single.error of the same throwable,
     * so subscribers see the original error. A 404 yields an application built with null for every
     * argument except the status.
     */
    @Override
    public final SingleSource<? extends LoanOfferedApplication> apply(Throwable it) {
        // A null throwable fails here, before its type is tested.
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A 404 means there is no offer: emit a NOT_FOUND placeholder instead of failing
        return it instanceof HttpException && ((HttpException) it).code() == 404 ? Single.just(new LoanOfferedApplication(null, null, null, null, null, null, null, null, null, null, LoanOfferedApplication.STATUS.NOT_FOUND)) : Single.error(it);
    }
}
