/*
 * Sends NPS survey answers, asks the service whether the survey should be shown, and limits local
 * display with a counter stored in Hawk. sendNps builds its request from the score and comment
 * plus the platform name, the Android release and the device name. fetchNpsAnswered maps the
 * response to its showNPS flag.
 */
package com.norvavik.amedigital.repository;

import android.os.Build;

import com.norvavik.amedigital.model.NPS;
import com.norvavik.amedigital.model.request.NpsReviewRequest;
import com.norvavik.amedigital.repository.api.NpsApi;
import com.norvavik.amedigital.util.DeviceName;
import com.norvavik.amedigital.util.FirebaseConfig;
import com.orhanobut.hawk.Hawk;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class NpsRepositoryImpl implements com.norvavik.amedigital.api.NpsApi {
    private final NpsApi npsService;

    @Override
    public Completable sendNps(NPS nps) {
        Intrinsics.checkParameterIsNotNull(nps, "nps");
        NpsReviewRequest request = new NpsReviewRequest("Android", nps.getScore(), nps.getComment(), Build.VERSION.RELEASE, DeviceName.Companion.getDeviceName());
        return this.npsService.sendNpsReview(request);
    }

    @Override
    public Single<Boolean> fetchNpsAnswered() {
        Single answered = this.npsService.checkNps().map(ShowNpsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(answered, "npsService.checkNps()\n  …      .map { it.showNPS }");
        return answered;
    }

    // Counts requests down; at zero the counter is reset from remote config and the survey may be shown
    @Override
    public boolean isNpsEnabled() {
        boolean canSend = true;
        // Defaults to 1 when nothing is stored, so the first call only decrements to 0 and returns
        // false, and the second call returns true.
        Integer npsCounter = (Integer)Hawk.get("KEY_CHECK_NPS", 1);
        if (npsCounter != null && npsCounter == 0) {
            // At 0 the counter is refilled from the remote-config value "attempts_request_nps".
            // With a value of 3, the next three calls count down 3, 2, 1 to 0 and return false,
            // and the call after that returns true.
            npsCounter = (int)FirebaseConfig.instance.getFirebaseRemoteConfig().getLong("attempts_request_nps");
        } else {
            npsCounter = npsCounter - 1;
            canSend = false;
        }

        Hawk.put("KEY_CHECK_NPS", npsCounter);
        return canSend;
    }

    public NpsRepositoryImpl(NpsApi npsService) {
        Intrinsics.checkParameterIsNotNull(npsService, "npsService");
        this.npsService = npsService;
    }
}
