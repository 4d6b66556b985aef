/*
 * Groups eight named Feature values, one per wallet capability such as cash out, bill payment,
 * recharge and the stores map, into one immutable holder.
 */
package com.norvavik.amedigital.model

data class FeatureList(val cashOut: Feature,
                       val billPayment: Feature,
                       val cashOutBankAccount: Feature,
                       val cashOutLasa: Feature,
                       val cashInBankAccount: Feature,
                       val cellphoneRecharge: Feature,
                       val cashInLasa: Feature,
                       val storesMap: Feature)
