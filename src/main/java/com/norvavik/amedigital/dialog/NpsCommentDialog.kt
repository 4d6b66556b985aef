/*
 * Shows a non-cancelable dialog asking for a comment and returns the text through a
 * ConfirmCallback. show() closes any earlier dialog it can, builds a new one, binds its views into
 * lateinit fields and wires both buttons to nested listeners that read those fields through their
 * owner. The primary button checks the text and closes the dialog before calling back; the
 * secondary one forwards the text without either.
 */
package com.norvavik.amedigital.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.norvavik.amedigital.R

class NpsCommentDialog : OnClickListener {
    private lateinit var btPrimaryDialog: Button
    private lateinit var btSecondaryDialog: Button
    private lateinit var etNPSComment: EditText
    private lateinit var tvErrorMessage: TextView
    private var dialog: Dialog? = null
    /**
     * Set by createDialog and consulted by isActivityFinished; stays null until the first show, so
     * dismiss() does nothing before then.
     */
    private var activity: Activity? = null

    /**
     * Closes unconditionally, unlike dismiss(), which checks activity state and visibility first.
     */
    override fun onClick(view: View) {
        dialog?.dismiss()
        dialog = null
    }

    private fun showDialog(callerActivity: Activity, npsCommentListener: ConfirmCallback) {
        if (dialog != null) dismiss()

        createDialog(callerActivity, false)

        // Casts throw if the layout lacks a view of this type under the id; the lateinit fields
        // are usable only after this.
        btPrimaryDialog = this.dialog?.findViewById<View>(R.id.btDialog) as Button
        btSecondaryDialog = this.dialog?.findViewById<View>(R.id.btDialog2) as Button
        etNPSComment = this.dialog?.findViewById<View>(R.id.etNPSComment) as EditText
        tvErrorMessage = this.dialog?.findViewById<View>(R.id.tvErrorMessage) as TextView

        btPrimaryDialog.setOnClickListener(ConfirmClickListener(this, npsCommentListener))
        btSecondaryDialog.setOnClickListener(ValidateClickListener(this, npsCommentListener))

        // No show is attempted on a finishing activity; the dialog is still created and stored.
        if (!callerActivity.isFinishing) {
            this.dialog?.run { if (!this.isShowing) show() }
        }
    }

    fun show(activity: Activity, npsCommentListener: ConfirmCallback) {
        showDialog(activity, npsCommentListener)
    }

    private fun createDialog(callerActivity: Activity, cancelable: Boolean) {
        activity = callerActivity

        dialog = Dialog(callerActivity, R.style.Dialog_No_Border)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.nps_dialog_comments)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog?.window?.attributes)
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.WRAP_CONTENT

        dialog?.window?.attributes = params
    }


    fun dismiss() {
        // The reference is cleared only when the dialog was actually showing; otherwise it stays
        // and is replaced on the next show.
        if (dialog != null && !isActivityFinished()) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    private fun isActivityFinished(): Boolean {
        // No activity yet counts as finished; isDestroyed exists from API 17, older releases fall
        // back to isFinishing.
        return if (activity == null) true else {
            if (Build.VERSION.SDK_INT >= 17) {
                activity!!.isDestroyed
            } else {
                activity!!.isFinishing
            }
        }
    }

    private class ValidateClickListener internal constructor(private val owner: NpsCommentDialog, private val npsCommentListener: ConfirmCallback) : OnClickListener {
        override fun onClick(v: View) {
            npsCommentListener.onConfirm(owner.etNPSComment.text?.toString() ?: Empty.EMPTY_STRING)
        }
    }

    private class ConfirmClickListener internal constructor(private val owner: NpsCommentDialog, private val npsCommentListener: ConfirmCallback) : OnClickListener {
        override fun onClick(v: View) {
            owner.run {
                tvErrorMessage.text = Empty.EMPTY_STRING
                tvErrorMessage.visibility = View.GONE
                // Whitespace-only text passes this check, since only length zero is rejected.
                if (etNPSComment.text.isEmpty()) {
                    tvErrorMessage.text = v.context.getString(R.string.nps_empty_comment)
                    tvErrorMessage.visibility = View.VISIBLE
                } else {
                    // The field stays referenced, so its text is still read after the dialog
                    // closes.
                    dismiss()
                    npsCommentListener.onConfirm(etNPSComment.text.toString())
                }
            }
        }
    }
}
