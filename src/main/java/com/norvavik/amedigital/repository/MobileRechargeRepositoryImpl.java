/*
 * Handles phone recharge through the mobile recharge service: listing carriers, listing recharge
 * values for a carrier and number, verifying a recharge and paying it. The two listing calls
 * reshape responses with shared mapper instances. One unwraps the carriers, and the other turns a
 * missing value list into an empty one. Verify and pay return the service result as is. Carrier
 * ids always come from the Carrier argument, and only the value listing reformats the phone
 * number.
 */
package com.norvavik.amedigital.repository;

import br.com.concretesolutions.canarinho.formatador.Formatador;
import com.norvavik.amedigital.api.PhoneRechargeApi;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.phonecredits.Carrier;
import com.norvavik.amedigital.model.request.MobileRechargeRequest;
import com.norvavik.amedigital.model.response.RechargeValue;
import com.norvavik.amedigital.model.response.TransactionIdResponse;
import com.norvavik.amedigital.repository.api.MobileRechargeApi;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class MobileRechargeRepositoryImpl implements PhoneRechargeApi {
    private final MobileRechargeApi mobileRechargeService;

    @Override
    public Single<List<Carrier>> listCarriers() {
        Single carriers = this.mobileRechargeService.getCarriers().map(CarriersMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(carriers, "mobileRechargeService.ge…     .map { it.carriers }");
        return carriers;
    }

    @Override
    public Single<List<RechargeValue>> listRechargeValues(Carrier carrier, String number) {
        Intrinsics.checkParameterIsNotNull(carrier, "carrier");
        Intrinsics.checkParameterIsNotNull(number, "number");
        // A space is inserted after each closing parenthesis before Formatador.TELEFONE removes
        // the phone mask. For example, "(11)98765-4321" first becomes "(11) 98765-4321" and is
        // then unformatted by desformata.
        Single values = this.mobileRechargeService.getRechargeValues(carrier.getId(), Formatador.TELEFONE.desformata(StringsKt.replace(number, ")", ") ", false))).map(RechargeValuesMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(values, "mobileRechargeService.ge… listOf() else it.values }");
        return values;
    }

    @Override
    public Single<TransactionIdResponse> requestRecharge(Carrier carrier, String number, long value) {
        Intrinsics.checkParameterIsNotNull(carrier, "carrier");
        Intrinsics.checkParameterIsNotNull(number, "number");
        // Unlike the value listing, the number is sent exactly as given, with no unformatting.
        return this.mobileRechargeService.verifyRecharge(carrier.getId(), number, value);
    }

    @Override
    public Single<Transaction> payMobileRecharge(MobileRechargeRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        return this.mobileRechargeService.createRecharge(request);
    }

    public MobileRechargeRepositoryImpl(MobileRechargeApi mobileRechargeService) {
        Intrinsics.checkParameterIsNotNull(mobileRechargeService, "mobileRechargeService");
        this.mobileRechargeService = mobileRechargeService;
    }
}
