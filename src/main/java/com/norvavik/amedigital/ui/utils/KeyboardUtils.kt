package com.norvavik.amedigital.ui.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Utility class for keyboard-related operations.
 */
object KeyboardUtils {
    
    /**
     * Hides the soft keyboard from the given activity.
     * Does nothing when no view currently has focus.
     * 
     * @param activity The activity to hide the keyboard from
     */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Grab the window token from the currently focused view, if there is one.
        if (activity.currentFocus != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
    
    /**
     * Hides the soft keyboard without any flags.
     * Uses a new view's window token when no view currently has focus.
     * 
     * @param activity The activity to hide the keyboard from
     */
    fun hideKeyboardFallback(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // A new View is not attached to any window, so its window token is null.
        val view = activity.currentFocus ?: View(activity)
        // Flags 0 hides the keyboard even if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    
    /**
     * Toggles the soft keyboard visibility for the given view's window.
     * 
     * @param activity The activity owning the window
     * @param view A view from the window to toggle keyboard on
     */
    fun toggleKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard if it is showing and shows it if hidden. applicationWindowToken is
        // the top-level window's token, even for views in sub-windows.
        imm.toggleSoftInputFromWindow(view.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
    }
}
