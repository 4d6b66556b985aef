/*
 * Renders one transaction as a shareable receipt screen and turns its layout into a bitmap.
 * onCreate inflates the layout and reads the user, transaction and title from intent extras; the
 * first onResume fills the views and posts ShareBitmapRunnable to the scroll view, and any later
 * resume finishes the activity. Bank-slip payments and other transactions fill different fields,
 * and the amount's styling depends on the transaction status. createBitmap, reachable through
 * captureScreen, draws the layout onto an ARGB_8888 bitmap sized to its first child.
 */
package com.norvavik.amedigital.ui.transactiondetail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.norvavik.amedigital.R
import com.norvavik.amedigital.ResourceIds
import com.norvavik.amedigital.ext.formatCancel
import com.norvavik.amedigital.ext.formatHold
import com.norvavik.amedigital.ext.formatNegative
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.User
import com.norvavik.amedigital.model.enums.TransactionStatus
import com.norvavik.amedigital.ui.pay.billet.PayBilletActivity
import com.norvavik.amedigital.ui.sessionbase.activity.SessionBaseActivity
import com.norvavik.amedigital.util.CurrencyFormatter
import com.norvavik.amedigital.util.DateUtils

class SharedScreenActivity : SessionBaseActivity() {

    private  var loggedUser: User? = null
    private  var sharedTransaction: Transaction? = null
    private  var sharedTransactionName: String? = null

    /**
     * Separates the first resume, which binds the views and posts the runnable, from later ones,
     * which close the screen.
     */
    private var firstResume = true

    companion object {
        /**
         * Lets code outside the class reach the private createBitmap for a given activity
         * instance.
         */
        fun captureScreen(activity: SharedScreenActivity, currentLayout: FrameLayout): Bitmap {
            return activity.createBitmap(currentLayout)
        }
    }

    /**
     * Needs loadExtras to have run first; if sharedTransaction is null the let block is skipped,
     * but the amount, id and styling below still run with null values.
     */
    private fun bindTransactionDetails() {
        sharedTransaction?.let {
            // Compares enum names as strings, since type and CodeType are different enums.
            if(it.type?.name == PayBilletActivity.CodeType.BARCODE.name){
                // Bank-slip branch: shows the slip number, today's date as the payment date and
                // the due date, hides the sender and description rows, and reveals the date and
                // billet containers.
                findViewById<TextView>(ResourceIds.tvDetailsTitleVoucher)!!.text  = getString(R.string.payment_value_label)
                findViewById<TextView>(ResourceIds.tvBillet)!!.text = it.attributes?.bankSlip
                findViewById<TextView>(ResourceIds.tvPaymentDate)!!.text = DateUtils.todayFormatted()
                findViewById<TextView>(ResourceIds.tvDueDate)!!.text = DateUtils.toBrDate(it.attributes?.dateQueue)
                findViewById<TextView>(ResourceIds.tvCodeTitle)!!.text = getString(R.string.share_billet_payment_code)
                findViewById<TextView>(ResourceIds.tvSentFromLabel)!!.visibility  =View.GONE
                findViewById<TextView>(ResourceIds.tvVoucherSentFrom)!!.visibility  =View.GONE
                findViewById<TextView>(ResourceIds.tvDescriptionLabel)!!.visibility  =View.GONE
                findViewById<TextView>(ResourceIds.tvVoucherSentDescription)!!.visibility  =View.GONE
                findViewById<LinearLayout>(ResourceIds.containerFirstLine)!!.visibility  =View.GONE
                findViewById<LinearLayout>(ResourceIds.containerPaymentDates)!!.visibility  =View.VISIBLE
                findViewById<LinearLayout>(ResourceIds.containerBillet)!!.visibility  =View.VISIBLE
            } else{
                // Every other transaction type shows the recipient, date, description, the logged
                // user as sender and the title taken from the extras.
                findViewById<TextView>(ResourceIds.tvVoucherSentTo)!!.text = it.name
                findViewById<TextView>(ResourceIds.tvVoucherSentDate)!!.text = DateUtils.toBrDate(it.date)
                findViewById<TextView>(ResourceIds.tvVoucherSentDescription)!!.text = it.description
                findViewById<TextView>(ResourceIds.tvVoucherSentFrom)!!.text = loggedUser?.name
                findViewById<TextView>(ResourceIds.tvDetailsTitleVoucher)!!.text = sharedTransactionName
            }
        }
        findViewById<TextView>(ResourceIds.tvSentValue)!!.text = CurrencyFormatter.formatCurrency(sharedTransaction?.amount)
        findViewById<TextView>(ResourceIds.tvSentCode)!!.text = sharedTransaction?.id

        // AUTHORIZED and HOLD share the hold style; any other status, including null, gets the
        // negative style.
        when(sharedTransaction?.status){
            TransactionStatus.CANCELED -> findViewById<TextView>(ResourceIds.tvSentValue)!!.formatCancel()
            TransactionStatus.AUTHORIZED -> findViewById<TextView>(ResourceIds.tvSentValue)!!.formatHold()
            TransactionStatus.HOLD -> findViewById<TextView>(ResourceIds.tvSentValue)!!.formatHold()
            else -> findViewById<TextView>(ResourceIds.tvSentValue)!!.formatNegative()
        }

        val scrollView = findViewById<ScrollView>(ResourceIds.scrollView)!!
        // post queues the runnable on the UI thread, so it runs after the text set above rather
        // than during this call.
        scrollView.post(ShareBitmapRunnable(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shared_screen)

        loadExtras()
    }

    override fun onResume() {
        super.onResume()
        if(firstResume){
            bindTransactionDetails()
            firstResume = false
        }else {
            finish()
        }
    }

    /**
     * A missing extras bundle, or a missing or wrongly typed user or transaction, throws here
     * because the !! and the non-null casts fail; a missing title only leaves it null.
     */
    public fun loadExtras() {
        this.loggedUser = this.intent.extras!!.get("LOGGED_USER") as User
        this.sharedTransaction = this.intent.extras!!.get("SHARED_TRANSACTION") as Transaction
        this.sharedTransactionName = this.intent.extras!!.getString("SHARED_TRANSACTION_NAME")
    }

   private fun createBitmap(currentLayout: FrameLayout): Bitmap {
        // The size comes from the first child, not the FrameLayout itself; for example, a
        // 1080×4000 child gives a bitmap of about 17 MB at 4 bytes per pixel, and a zero width or
        // height makes Bitmap.createBitmap throw.
        val c = currentLayout.getChildAt(0).height
        val b = Bitmap.createBitmap(currentLayout.getChildAt(0).width, c, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        val background = currentLayout.background
        // Painting the background, or white when there is none, gives transparent areas an opaque
        // base before the layout draws on top.
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        currentLayout.draw(canvas)
        return b
    }


}
