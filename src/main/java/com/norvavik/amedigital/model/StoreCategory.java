/*
 * Store categories, each paired with a fixed display label that getNameCategory returns.
 */
package com.norvavik.amedigital.model;

public enum StoreCategory {
    AMERICANAS("Rede Exemplo"),
    BARES_E_RESTAURANTES("Restaurantes e bares"),
    FITNESS("Fitness"),
    BELEZA("Beleza"),
    STORES("Lojas"),
    SAUDE("Saúde");
    
    private final String nameCategory;

    private StoreCategory(String nameCategory) {
        this.nameCategory = nameCategory;
    }

    public final String getNameCategory() {
        return this.nameCategory;
    }
}
