/*
 * Builds the fixed payload for a client registration request. A companion singleton exposes one
 * factory method that fills a RegisterRequest with constant values plus the device name read at
 * call time. Each call creates a new request object, and only the device name can differ between
 * calls.
 */
package com.norvavik.amedigital.support.config;

import com.norvavik.amedigital.model.RegisterRequest;
import com.norvavik.amedigital.util.DeviceName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegisterRequestFactory {

    /**
     * Single shared instance. The null argument selects the marker constructor, which just
     * delegates to the private no-argument one.
     */
    public static final RegisterRequestFactory.Companion companion = new RegisterRequestFactory.Companion(null);


    public static final class Companion {

        private Companion() {
        }

        /**
         * Accepts a Kotlin default-constructor marker and ignores it, so the public static field
         * can be created while the no-argument constructor stays private.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The arguments are positional, so their meaning depends on the RegisterRequest
         * constructor order, and swapping two String arguments would still compile. Some scope
         * entries contain ".*", and the scopes are one space-separated string, so each entry needs
         * a separating space at the joins between literals.
         */
        public final RegisterRequest createRegisterRequest() {
            return new RegisterRequest(
                    CollectionsKt.listOf(new String[]{"password"}),
                    DeviceName.Companion.getDeviceName(),
                    "http://wallet.example",
                    "http://www.wallet.example/img/logo.png",
                    "customer:createCustomer customer:uploadImage customer:checkCustomer customer:searchCustomer " +
                            "customer:.*:getCustomer merchant:.*:getMerchant wallet:createWallet wallet:.*:getWallet" +
                            " wallet:readInstallments gossipy:create_account gossipy:admin_devices auth:createUser " +
                            "auth:checkCustomerClearance auth:sendResetUserPwd auth:changeUserPwd auth:smsValidation" +
                            " order:getOrderId",
                    CollectionsKt.listOf(new String[]{"dev@wallet.example", "suporte@wallet.example"}),
                    "http://www.wallet.example/tos.html",
                    "http://www.wallet.example/policy.html"
            );
        }
    }
}
