/*
 * Shows a non-cancelable dialog where the user picks a score from a radio group and reports it
 * through a SelectCallback. show() closes any earlier dialog it can, builds a new one with the
 * score reset, binds views into lateinit fields and wires a radio listener that records the choice
 * plus two button listeners. The primary button requires a choice, then closes the dialog and
 * calls onSelect; the secondary only calls onCancel.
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
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.norvavik.amedigital.R

class NpsScoreDialog : OnClickListener {
    private lateinit var btPrimaryDialog: Button
    private lateinit var btSecondaryDialog: Button
    private lateinit var rgNPS: RadioGroup
    private lateinit var tvErrorMessage: TextView
    private var dialog: Dialog? = null
    private var activity: Activity? = null
    /**
     * Null means nothing is checked in the current dialog; set by the radio listener, reset in
     * createDialog, read by SelectClickListener.
     */
    private var selectedScore: Int? = null

    override fun onClick(view: View) {
        dialog?.dismiss()
        dialog = null
    }

    private fun showDialog(callerActivity: Activity, npsScoreListener: SelectCallback) {
        if (dialog != null) dismiss()

        createDialog(callerActivity, false)

        btPrimaryDialog = this.dialog?.findViewById<View>(R.id.btDialog) as Button

        btSecondaryDialog = this.dialog?.findViewById<View>(R.id.btDialog2) as Button

        rgNPS = this.dialog?.findViewById<View>(R.id.rgNPS) as RadioGroup

        tvErrorMessage = this.dialog?.findViewById<View>(R.id.tvErrorMessage) as TextView

        rgNPS.setOnCheckedChangeListener(NpsScoreRadioListener(this))

        btPrimaryDialog.setOnClickListener(SelectClickListener(this, npsScoreListener))

        btSecondaryDialog.setOnClickListener(CancelClickListener(this, npsScoreListener))

        if (!callerActivity.isFinishing) {
            this.dialog?.run { if (!this.isShowing) show() }
        }
    }

    fun show(activity: Activity, npsScoreListener: SelectCallback) {
        showDialog(activity, npsScoreListener)
    }

    private fun createDialog(callerActivity: Activity, cancelable: Boolean) {
        activity = callerActivity
        // Reset so a score from an earlier dialog cannot satisfy the check in a new one.
        selectedScore = null

        dialog = Dialog(callerActivity, R.style.Dialog_No_Border)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.nps_dialog)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val params = WindowManager.LayoutParams().apply { copyFrom(dialog?.window?.attributes) }
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.WRAP_CONTENT

        // Attributes are applied before show(), widening the window to the screen width.
        dialog?.window?.attributes = params
    }


    fun dismiss() {
        // Does nothing before the first show or once isActivityFinished reports true; the
        // reference also survives when the dialog is not showing.
        if (dialog != null && !isActivityFinished()) {
            if (dialog!!.isShowing) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }

    private fun isActivityFinished(): Boolean {
        return if (activity == null) true else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                activity!!.isDestroyed
            } else {
                activity!!.isFinishing
            }
        }
    }

    // Stores the score written on the checked radio button
    private class NpsScoreRadioListener(private val owner: NpsScoreDialog) : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // The checked id must belong to a RadioButton inside the group, or the cast throws.
            val radioButton = group.findViewById<View>(checkedId) as RadioButton
            // Button text must be a plain String of digits; e.g. a button labeled "7" stores 7,
            // while styled or non-numeric text throws.
            owner.selectedScore = (radioButton.text as String).toInt()
        }
    }

    /**
     * Keeps no state of its own; closing, if wanted, is left to the caller via dismiss().
     */
    private class CancelClickListener internal constructor(private val owner: NpsScoreDialog, private val npsScoreListener: SelectCallback) : OnClickListener {
        override fun onClick(v: View) {
            // Cancelling leaves the dialog open.
            npsScoreListener.onCancel()
        }
    }

    private class SelectClickListener internal constructor(private val owner: NpsScoreDialog, private val npsScoreListener: SelectCallback) : OnClickListener {
        override fun onClick(v: View) {
            owner.run {
                tvErrorMessage.text = Empty.EMPTY_STRING
                tvErrorMessage.visibility = View.GONE
                // A score of 0 passes; only the absence of a choice is an error.
                if (selectedScore == null) {
                    tvErrorMessage.text = v.context.getString(R.string.nps_empty_score)
                    tvErrorMessage.visibility = View.VISIBLE
                } else {
                    dismiss()
                    // selectedScore is a mutable property and cannot be smart-cast, so the elvis
                    // supplies an Int; dismiss() leaves it untouched, so the checked value, such
                    // as 7, reaches onSelect.
                    npsScoreListener.onSelect(selectedScore ?: -1)
                }
            }
        }

    }
}
