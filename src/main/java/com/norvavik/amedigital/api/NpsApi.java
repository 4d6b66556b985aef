/*
 * Declares NPS calls; isNpsEnabled answers synchronously, while fetchNpsAnswered needs
 * subscribing.
 */
package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.NPS;

public interface NpsApi {

    io.reactivex.Completable sendNps(NPS nps);

    boolean isNpsEnabled();

    io.reactivex.Single<Boolean> fetchNpsAnswered();
}
