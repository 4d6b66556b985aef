/*
 * Once the Marketing Cloud SDK is ready, sets the registration's contact key to the literal
 * "unknown", so it no longer carries the previous contact's key.
 */
package com.norvavik.amedigital.repository;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import kotlin.jvm.internal.Intrinsics;

final class ResetRegistrationListener implements MarketingCloudSdk.WhenReadyListener {
    public static final com.norvavik.amedigital.repository.ResetRegistrationListener INSTANCE = new com.norvavik.amedigital.repository.ResetRegistrationListener();

    @Override
    public final void ready(MarketingCloudSdk sdk) {
        Intrinsics.checkParameterIsNotNull(sdk, "sdk");
        RegistrationManager registrationManager = sdk.getRegistrationManager();
        Intrinsics.checkExpressionValueIsNotNull(registrationManager, "sdk.registrationManager");
        RegistrationManager.Editor editor = registrationManager.edit();
        editor.setContactKey("unknown");
        // Changes made through the editor apply only when commit is called.
        editor.commit();
    }
}
