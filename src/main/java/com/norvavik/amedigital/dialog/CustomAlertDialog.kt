/*
 * Builds and shows a borderless, full-width alert with an HTML title, an HTML message and up to
 * two buttons, and keeps the current dialog so a new call can replace it. The public show methods
 * differ only in what they forward: single-button calls pass null for the second text and
 * listener, and the Aligned variants pass an Alignment that sets the message gravity.
 * Activity-based calls go through setupAndShow and buildDialog, which record the activity that
 * isActivityDestroyed and dismissDialog later read. showAlertFromContext instead uses bindContent
 * and buildDialogFromContext with any Context, leaves the stored activity as it was, and shows the
 * dialog itself. The instance is also a click listener that dismisses and forgets the dialog.
 */
package com.norvavik.amedigital.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ext.setHtmlText

class CustomAlertDialog : OnClickListener {
    /**
     * Callers can read the current dialog, but only this class replaces it or clears it.
     */
    var dialog: Dialog? = null
        private set

    /**
     * Only buildDialog records this, and context-based calls leave it as it was, possibly null.
     */
    private var activity: Activity? = null
    /**
     * Both build paths rebind these shared views on every call, and reading them before any call
     * throws.
     */
    private lateinit var tvTitleDialog: TextView
    private lateinit var tvMessageDialog: TextView
    private lateinit var btPrimaryDialog: Button
    private lateinit var btSecondaryDialog: Button

    /**
     * Any click dismisses and clears the dialog without checking the activity, unlike
     * dismissDialog.
     */
    override fun onClick(view: View) {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Only the message view's gravity depends on this value: LEFT maps to Gravity.START and CENTER
     * maps to Gravity.CENTER.
     */
    enum class Alignment { LEFT, CENTER }


    /**
     * The non-aligned forms rely on setupAndShow's CENTER default.
     */
    fun showAlert(
        activity: Activity,
        title: String?,
        message: String?,
        buttonText: String?,
        primaryListener: OnClickListener?,
        cancelable: Boolean
    ) {
        setupAndShow(activity, title, message, buttonText, null, primaryListener, null, cancelable)
    }

    fun showAlertAligned(
        activity: Activity,
        title: String?,
        message: String?,
        buttonText: String?,
        primaryListener: OnClickListener?,
        cancelable: Boolean,
        align: Alignment = Alignment.CENTER
    ) {
        setupAndShow(activity, title, message, buttonText, null, primaryListener, null, cancelable, align)
    }

    fun showDualAlert(
        activity: Activity,
        title: String?,
        message: String?,
        primaryButtonText: String?,
        secondaryButtonText: String?,
        primaryListener: OnClickListener?,
        secondaryListener: OnClickListener?,
        cancelable: Boolean
    ) {
        setupAndShow(activity, title, message, primaryButtonText, secondaryButtonText,
            primaryListener, secondaryListener, cancelable)
    }

    fun showDualAlertAligned(
        activity: Activity,
        title: String?,
        message: String?,
        primaryButtonText: String?,
        secondaryButtonText: String?,
        primaryListener: OnClickListener?,
        secondaryListener: OnClickListener?,
        cancelable: Boolean,
        align: Alignment = Alignment.CENTER
    ) {
        setupAndShow(activity, title, message, primaryButtonText, secondaryButtonText,
            primaryListener, secondaryListener, cancelable, align)
    }

    /**
     * bindContent only builds and binds the dialog, so show is called here, and unlike
     * setupAndShow this call is not guarded by any activity state.
     */
    fun showAlertFromContext(
        context: Context,
        title: String?,
        message: String?,
        buttonText: String?,
        primaryListener: OnClickListener?,
        cancelable: Boolean
    ) {
        bindContent(context, title, message, buttonText, null, primaryListener, null, cancelable)
        dialog?.show()
    }


    private fun setupAndShow(
        activity: Activity,
        title: String?,
        message: String?,
        primaryButtonText: String?,
        secondaryButtonText: String?,
        primaryListener: OnClickListener?,
        secondaryListener: OnClickListener?,
        cancelable: Boolean,
        align: Alignment = Alignment.CENTER
    ) {
        // If the earlier dialog is not showing or its activity is gone, dismissDialog leaves it
        // and the field is simply overwritten by buildDialog.
        if (dialog != null) dismissDialog()

        buildDialog(activity, cancelable, align)
        // These lookups run after setContentView inside buildDialog, and the casts assume the
        // layout holds these ids.
        tvTitleDialog = dialog?.findViewById<View>(R.id.tvTitleDialog) as TextView
        tvMessageDialog = dialog?.findViewById<View>(R.id.tvMessageDialog) as TextView
        btPrimaryDialog = dialog?.findViewById<View>(R.id.btDialog) as Button
        btSecondaryDialog = dialog?.findViewById<View>(R.id.btDialog2) as Button

        tvTitleDialog.setHtmlText(title)
        // This lets taps on links inside the HTML text respond.
        tvTitleDialog.movementMethod = LinkMovementMethod.getInstance()

        // Plain newlines are rewritten as <br /> before setHtmlText, so a message "a\nb" arrives
        // as "a<br />b", which bindContent does not do.
        tvMessageDialog.setHtmlText(message?.replace("\n", "<br />"))
        tvMessageDialog.movementMethod = LinkMovementMethod.getInstance()

        // Null button text becomes empty rather than the string "null".
        btPrimaryDialog.text = primaryButtonText ?: ""
        btSecondaryDialog.text = secondaryButtonText ?: ""

        // Without a listener the button is hidden. With one, the caller's listener replaces all
        // click handling, so that click does not dismiss through this class.
        if (primaryListener == null) {
            btPrimaryDialog.visibility = View.GONE
            btPrimaryDialog.setOnClickListener(ButtonDismissListener(this))
        } else {
            btPrimaryDialog.visibility = View.VISIBLE
            btPrimaryDialog.setOnClickListener(primaryListener)
        }

        // The second button follows the same rule, so single-button calls, which pass null here,
        // always hide it.
        if (secondaryListener == null) {
            btSecondaryDialog.visibility = View.GONE
            btSecondaryDialog.setOnClickListener(CloseButtonListener(this))
        } else {
            btSecondaryDialog.visibility = View.VISIBLE
            btSecondaryDialog.setOnClickListener(secondaryListener)
        }

        // The back-key listener is attached only when the dialog is cancelable.
        if (cancelable) {
            dialog?.setOnKeyListener(DialogBackKeyListener.INSTANCE)
        }

        // Showing is skipped while the activity is finishing, and a freshly built dialog is not
        // yet showing.
        if (!activity.isFinishing && dialog?.isShowing == false) {
            dialog?.show()
        }
    }

    // Builds and binds the dialog only; it is not shown here
    private fun bindContent(
        context: Context,
        title: String?,
        message: String?,
        primaryButtonText: String?,
        secondaryButtonText: String?,
        primaryListener: OnClickListener?,
        secondaryListener: OnClickListener?,
        cancelable: Boolean,
        align: Alignment = Alignment.CENTER
    ) {
        if (activity == null) dialog?.dismiss() else if (dialog != null) dismissDialog()
        // Unlike buildDialog, this leaves the stored activity unchanged, so with none stored the
        // old dialog is dismissed here directly; dismissDialog would do nothing.
        buildDialogFromContext(context, cancelable, align)

        // The views are looked up again on the new dialog, so the fields no longer refer to the
        // replaced dialog's views.
        tvTitleDialog = dialog?.findViewById<View>(R.id.tvTitleDialog) as TextView
        tvMessageDialog = dialog?.findViewById<View>(R.id.tvMessageDialog) as TextView
        btPrimaryDialog = dialog?.findViewById<View>(R.id.btDialog) as Button
        btSecondaryDialog = dialog?.findViewById<View>(R.id.btDialog2) as Button

        tvTitleDialog.setHtmlText(title)
        tvTitleDialog.movementMethod = LinkMovementMethod.getInstance()

        // The message is passed unchanged here, so embedded newlines are not turned into <br /> as
        // they are in setupAndShow.
        tvMessageDialog.setHtmlText(message)
        tvMessageDialog.movementMethod = LinkMovementMethod.getInstance()

        btPrimaryDialog.text = primaryButtonText ?: ""
        btSecondaryDialog.text = secondaryButtonText ?: ""

        // The fallback listener classes differ from setupAndShow's, but the rule is the same: a
        // button is hidden whenever its listener is null.
        if (primaryListener == null) {
            btPrimaryDialog.visibility = View.GONE
            btPrimaryDialog.setOnClickListener(CancelButtonListener(this))
        } else {
            btPrimaryDialog.visibility = View.VISIBLE
            btPrimaryDialog.setOnClickListener(primaryListener)
        }

        if (secondaryListener == null) {
            btSecondaryDialog.visibility = View.GONE
            btSecondaryDialog.setOnClickListener(OkButtonListener(this))
        } else {
            btSecondaryDialog.visibility = View.VISIBLE
            btSecondaryDialog.setOnClickListener(secondaryListener)
        }

        // This path uses a different key listener object from the activity path, again only for
        // cancelable dialogs.
        if (cancelable) {
            dialog?.setOnKeyListener(PopupBackKeyListener.INSTANCE)
        }
    }

    private fun buildDialog(activity: Activity, cancelable: Boolean, align: Alignment) {
        // Recording the activity here is what later lets dismissDialog and isActivityDestroyed act
        // on this dialog.
        this.activity = activity
        dialog = Dialog(activity, R.style.Dialog_No_Border).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.custom_alert_dialog_view)

            // A new Alignment constant needs its own gravity branch here and in
            // buildDialogFromContext.
            when (align) {
                Alignment.LEFT -> findViewById<TextView>(R.id.tvMessageDialog)?.gravity = Gravity.START
                Alignment.CENTER -> findViewById<TextView>(R.id.tvMessageDialog)?.gravity = Gravity.CENTER
            }

            window?.apply {
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                val params = WindowManager.LayoutParams().apply {
                    // copyFrom keeps the existing window attributes, so only the width (full
                    // screen) and the height (fits content) are changed.
                    copyFrom(attributes)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                attributes = params
            }
        }
    }

    private fun buildDialogFromContext(context: Context, cancelable: Boolean, align: Alignment) {
        // The window setup matches buildDialog, but it works from any Context and records no
        // activity.
        dialog = Dialog(context, R.style.Dialog_No_Border).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.custom_alert_dialog_view)

            when (align) {
                Alignment.LEFT -> findViewById<TextView>(R.id.tvMessageDialog)?.gravity = Gravity.START
                Alignment.CENTER -> findViewById<TextView>(R.id.tvMessageDialog)?.gravity = Gravity.CENTER
            }

            window?.apply {
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                val params = WindowManager.LayoutParams().apply {
                    copyFrom(attributes)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                attributes = params
            }
        }
    }

    // Without a known activity the dialog is treated as unusable
    fun isActivityDestroyed(): Boolean {
        val currentActivity = activity ?: return true
        // isDestroyed exists from API 17, and older versions fall back to isFinishing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            currentActivity.isDestroyed
        } else {
            currentActivity.isFinishing
        }
    }

    fun dismissDialog() {
        // The dialog is dismissed only when it exists, its activity is known and alive, and it is
        // showing. Otherwise the reference stays, so after only context-based calls with no
        // activity ever recorded, this does nothing.
        if (dialog != null && !isActivityDestroyed()) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }
}
