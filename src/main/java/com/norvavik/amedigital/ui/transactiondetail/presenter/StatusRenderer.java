/*
 * The contract each status renderer implements: one render call draws the screen.
 */
package com.norvavik.amedigital.ui.transactiondetail.presenter;

public interface StatusRenderer {
    void render();
}
