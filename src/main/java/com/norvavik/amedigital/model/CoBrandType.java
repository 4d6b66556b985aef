/*
 * Brand codes as Gson maps them: each constant uses its short code as the serialized name and also
 * accepts the listed domain-style names on input, e.g. "Shoptime.com.br" reads as SHOPTIME and is
 * written back as "SHOP".
 */
package com.norvavik.amedigital.model;

import com.google.gson.annotations.SerializedName;

public enum CoBrandType {
    @SerializedName("NORMAL")
    NORMAL,
    @SerializedName(alternate = {"Americanas.com", "Americanas.com.br"}, value = "ACOM")
    AMERICANAS,
    @SerializedName(alternate = {"Shoptime.com", "Shoptime.com.br"}, value = "SHOP")
    SHOPTIME,
    @SerializedName(alternate = {"Submarino.com", "Submarino.com.br"}, value = "SUBA")
    SUBMARINO,
    @SerializedName(alternate = {"SouBarato.com", "SouBarato.com.br"}, value = "SOUB")
    SOU_BARATO
}
