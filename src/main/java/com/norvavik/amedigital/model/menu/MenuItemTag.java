/*
 * Tags for menu entries with no fields or methods. A constant's only data is its name and its
 * ordinal, and inserting or reordering constants shifts the ordinals.
 */
package com.norvavik.amedigital.model.menu;

public enum MenuItemTag {

    CASHOUTLASA,
    CASHOUTBANK,
    CASHOUT,
    TRANSACTIONCASHIN,
    TRANSACTIONTRANSFER,
    TRANSACTIONSELL,
    TRANSACTIONMOBILERECHARGE,
    CASHINLASA,
    CASHINBANK,
    CASHINCREDITCARD,
    CASHINBILLET,
    SELLQRCODEWITHOUTVALUE,
    SELLQRCODEWITHVALUE,
    LOAN,
    TRANSPORTCARD,
    CABIFY,
    BILL_PAYMENT,
    PAY_IN_STORE,
    E_GIFT,
    HELPIE,
    EVENT_TICKET,
    ONLINE_STORES,
    ONLINE_STORE_ACOM,
    ONLINE_STORE_SUBA,
    ONLINE_STORE_SHOPTIME,
    ONLINE_STORE_SOU_BARATO,
    CLICKBUS;

}
