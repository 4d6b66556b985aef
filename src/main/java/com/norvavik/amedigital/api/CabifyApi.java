package com.norvavik.amedigital.api;

import com.norvavik.amedigital.model.CabifyVoucher;
import com.norvavik.amedigital.model.Transaction;
import com.norvavik.amedigital.model.request.CabifyPaymentRequest;

import java.util.List;

import l.T;

/**
 * The catalog and item calls return g.b.p<T> rather than a named model type.
 */
public interface CabifyApi {

    g.b.p<T> getCabifyCatalog();

    g.b.p<Transaction> payCabify(CabifyPaymentRequest request);

    g.b.p<T> getCabifyItem(String id);

    g.b.p<List<CabifyVoucher>> listCabifyVouchers();
}
