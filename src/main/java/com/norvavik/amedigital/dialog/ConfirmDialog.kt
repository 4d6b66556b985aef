/*
 * Builds and shows a full-width, non-cancelable two-button dialog from one layout, storing it in a
 * singleton property that dismiss() and the object's own onClick close. Each show() replaces that
 * reference; a null button listener falls back to a shared default.
 */
package com.norvavik.amedigital.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.norvavik.amedigital.R

/**
 * Confirmation dialog built from the logout_dialog layout.
 */
object ConfirmDialog : OnClickListener {
    /**
     * Only the most recent dialog is tracked; readable from outside but set only by show().
     */
    var dialog: Dialog? = null
        private set

    private fun Context.showDialog(positiveClickListener: OnClickListener?, negativeClickListener: OnClickListener?) {
        dialog = Dialog(this)

        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.logout_dialog)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Attributes are copied before showing and applied after show(), widening the window
            // to the screen width while keeping content height.
            val params = WindowManager.LayoutParams().apply { copyFrom(window?.attributes) }
            params.width = LayoutParams.MATCH_PARENT
            params.height = LayoutParams.WRAP_CONTENT

            // The layout must hold these ids with these view types, or the casts throw.
            val titleTextView = findViewById<View>(R.id.tvTitleDialog) as TextView
            val messageTextView = findViewById<View>(R.id.tvMessageDialog) as TextView

            val positiveButton = findViewById<View>(R.id.btDialogPositive) as Button
            val negativeButton = findViewById<View>(R.id.btDialogNegative) as Button

            titleTextView.movementMethod = LinkMovementMethod.getInstance()
            messageTextView.movementMethod = LinkMovementMethod.getInstance()

            positiveButton.setOnClickListener(positiveClickListener ?: DismissDialogListener.INSTANCE)
            negativeButton.setOnClickListener(negativeClickListener ?: CloseDialogListener.INSTANCE)


            setOnKeyListener(BackKeyDismissListener.INSTANCE)

            show()
            window?.attributes = params
        }
    }

    /**
     * Lets the object itself serve as a button listener that closes the current dialog.
     */
    override fun onClick(view: View) {
        dialog?.dismiss()
    }

    fun show(context: Context, positiveClickListener: OnClickListener?, negativeClickListener: OnClickListener?) {
        context.showDialog(positiveClickListener, negativeClickListener)
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
