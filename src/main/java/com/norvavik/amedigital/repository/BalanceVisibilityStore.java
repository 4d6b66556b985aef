/*
 * Stores the balance-visibility flag under one Hawk key; until the first write, reads default to
 * true.
 */
package com.norvavik.amedigital.repository;

import com.orhanobut.hawk.Hawk;

public final class BalanceVisibilityStore {
    public final void setBalanceVisible(boolean visible) {
        Hawk.put("KEY_SHOW_BALANCE", visible);
    }

    public final boolean isBalanceVisible() {
        return ((Boolean) Hawk.get("KEY_SHOW_BALANCE", true));
    }
}
