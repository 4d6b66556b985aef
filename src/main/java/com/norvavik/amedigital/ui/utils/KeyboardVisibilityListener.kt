/*
 * Provides companion helpers that get the InputMethodManager from a context. One hides the soft
 * keyboard for a given view's window, and the other toggles it with a forced-show flag.
 */
package com.norvavik.amedigital.ui.utils

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import java.util.HashMap

class KeyboardVisibilityListener : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
    }

    companion object {
        private val listeners = HashMap<Any, KeyboardVisibilityListener>()
        
        /**
         * Hides the keyboard for the given view's window.
         */
        fun hideKeyboard(activeView: View) {
            val imm = activeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags of 0 hide the keyboard however it was shown, unlike HIDE_IMPLICIT_ONLY.
            imm.hideSoftInputFromWindow(activeView.windowToken, 0)
        }
        
        /**
         * Toggles the keyboard using the given context.
         */
        fun showKeyboard(context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput hides a visible keyboard and shows a hidden one, so calling this
            // while the keyboard is open closes it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }
}
