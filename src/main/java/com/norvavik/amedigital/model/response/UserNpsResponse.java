/*
 * Carries the single "showNPS" flag read from JSON; the flag stays writable through its setter
 * after construction.
 */
package com.norvavik.amedigital.model.response;

import com.google.gson.annotations.SerializedName;

public final class UserNpsResponse {
    @SerializedName("showNPS")
    private boolean showNPS;

    public UserNpsResponse(boolean showNPS) {
        this.showNPS = showNPS;
    }

    public final boolean getShowNPS() {
        return showNPS;
    }

    public final void setShowNPS(boolean showNPS) {
        this.showNPS = showNPS;
    }
}
