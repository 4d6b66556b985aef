/*
 * Answers synchronously whether NPS is enabled by delegating to the repository's isNpsEnabled,
 * with no thread or reactive wrapping, unlike the use cases beside it.
 */
package com.norvavik.amedigital.usecase.nps;

import com.norvavik.amedigital.api.NpsApi;

import kotlin.jvm.internal.Intrinsics;

public final class NpsStatusChecker {

    private final NpsApi repository;

    public NpsStatusChecker(NpsApi npsRepository) {
        Intrinsics.checkParameterIsNotNull(npsRepository, "npsRepository");
        this.repository = npsRepository;
    }

    public final boolean isEnabled() {
        return this.repository.isNpsEnabled();
    }
}
