/*
 * Shows one borderless, full-width dialog with two HTML-formatted messages and one optional
 * button, and keeps a reference so a later call can replace it. showAlert forwards to
 * setupAndShow, which first dismisses any earlier dialog. buildDialog then creates the window and
 * records the activity, and setupAndShow binds the views, text, listeners and back-key handling
 * before showing the dialog. dismissDialog relies on that recorded activity through
 * isActivityDestroyed, so it does nothing until buildDialog has run once. The class also acts as a
 * click listener that dismisses and forgets the current dialog.
 */
package com.norvavik.amedigital.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.norvavik.amedigital.R

class BlackFridayAlert : OnClickListener {
    /**
     * Callers can read the current dialog, but only this class replaces it or clears it to null.
     */
    var dialog: Dialog? = null
        private set

    /**
     * Only buildDialog sets this, and nothing clears it.
     */
    private var activity: Activity? = null
    /**
     * These views are bound again on each setupAndShow, and reading them before the first call
     * throws.
     */
    private lateinit var tvMessageDialog: TextView
    private lateinit var tvMessageDialog2: TextView
    private lateinit var btPrimaryDialog: Button

    /**
     * Any click dismisses the dialog and drops the reference, without the activity check that
     * dismissDialog makes, so the next showAlert builds a fresh dialog.
     */
    override fun onClick(view: View) {
        dialog?.dismiss()
        dialog = null
    }

    fun showAlert(
        activity: Activity,
        message: String?,
        message2: String?,
        buttonText: String?,
        primaryListener: OnClickListener?,
        cancelable: Boolean
    ) {
        setupAndShow(activity, message, message2, buttonText, primaryListener, cancelable)
    }

    private fun setupAndShow(
        activity: Activity,
        message: String?,
        message2: String?,
        primaryButtonText: String?,
        primaryListener: OnClickListener?,
        cancelable: Boolean
    ) {
        // If the earlier dialog is not showing or its activity is gone, dismissDialog leaves it
        // alone and the field is simply overwritten below.
        if (dialog != null) dismissDialog()

        buildDialog(activity, cancelable)
        tvMessageDialog = dialog?.findViewById<View>(R.id.tvMessageDialog) as TextView
        tvMessageDialog2 = dialog?.findViewById<View>(R.id.tvMessageDialog2) as TextView
        btPrimaryDialog = dialog?.findViewById<View>(R.id.btDialog) as Button

        // A null message becomes empty text.
        tvMessageDialog.text = Html.fromHtml(message ?: "")
        tvMessageDialog2.text = Html.fromHtml(message2 ?: "")
        tvMessageDialog.movementMethod = LinkMovementMethod.getInstance()
        tvMessageDialog2.movementMethod = LinkMovementMethod.getInstance()

        btPrimaryDialog.text = primaryButtonText ?: ""

        // Without a listener the button is hidden. With one, the caller's listener is attached
        // directly, so that click does not go through this class's dismiss logic.
        if (primaryListener == null) {
            btPrimaryDialog.visibility = View.GONE
            btPrimaryDialog.setOnClickListener(DialogCloseClickListener(this))
        } else {
            btPrimaryDialog.visibility = View.VISIBLE
            btPrimaryDialog.setOnClickListener(primaryListener)
        }

        // The key listener is attached only for cancelable dialogs.
        if (cancelable) {
            dialog?.setOnKeyListener(SheetBackKeyListener.INSTANCE)
        }

        // Showing is skipped while the activity is finishing, and a freshly built dialog is never
        // already showing.
        if (!activity.isFinishing && dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    private fun buildDialog(activity: Activity, cancelable: Boolean) {
        this.activity = activity
        dialog = Dialog(activity, R.style.Dialog_No_Border).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.custom_alert_dialog_view_black_friday)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                val params = WindowManager.LayoutParams().apply {
                    // copyFrom keeps the window's existing attributes, so only the width (full
                    // screen) and the height (fits content) change.
                    copyFrom(attributes)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                attributes = params
            }
        }
    }

    fun dismissDialog() {
        // The dialog is dismissed only when it exists, its activity is known and alive, and it is
        // showing. In every other case the reference is kept.
        if (dialog != null && !isActivityDestroyed()) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    // Without a known activity the dialog is treated as unusable
    private fun isActivityDestroyed(): Boolean {
        val currentActivity = activity ?: return true
        // isDestroyed exists from API 17, and older versions fall back to isFinishing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            currentActivity.isDestroyed
        } else {
            currentActivity.isFinishing
        }
    }
}
