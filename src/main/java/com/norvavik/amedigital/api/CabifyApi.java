package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.CabifyVoucher;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.CabifyPaymentRequest;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * The catalog and item calls return io.reactivex.Single<ResponseBody> rather than a named model type.
 */
public interface CabifyApi {

    io.reactivex.Single<ResponseBody> getCabifyCatalog();

    io.reactivex.Single<Transaction> payCabify(CabifyPaymentRequest request);

    io.reactivex.Single<ResponseBody> getCabifyItem(String id);

    io.reactivex.Single<List<CabifyVoucher>> listCabifyVouchers();
}
