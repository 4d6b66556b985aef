// Stand-in for the Forter SDK's ForterAccountIDType (not served by Maven Central): the account id kind the
// app sets.
package com.forter.mobile.fortersdk.models;

public enum ForterAccountIDType {
    MERCHANT_ACCOUNT_ID
}
