/*
 * A compound passenger form that inflates its layout as its own children and gives callers the
 * name and document text. validate() clears old errors before flagging blank fields, so errors
 * never pile up across calls.
 */
package com.norvavik.amedigital.ui.clickbus.passenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norvavik.amedigital.R
import kotlinx.android.synthetic.main.view_click_bus_passenger_data.view.*

class PassengerDataView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_click_bus_passenger_data, this, true)
    }

    // Both fields are always checked rather than stopping at the first blank one, so every missing
    // field shows its error at once. For example, a filled name with a document of only spaces
    // returns false and marks just the document.
    fun validate(): Boolean {
        var isValid = true
        clearErrors()

        if (etClickBusPassengerName.text.isNullOrBlank()) {
            inputClickBusPassengerName.error = context.getString(R.string.required_field_label)
            isValid = false
        }

        if (etClickBusPassengerDoc.text.isNullOrBlank()) {
            inputClickBusPassengerDoc.error = context.getString(R.string.required_field_label)
            isValid = false
        }

        return isValid
    }

    private fun clearErrors() {
        inputClickBusPassengerName.error = null
        inputClickBusPassengerDoc.error = null
    }

    fun getPassengerName() = etClickBusPassengerName.text.toString()

    fun getPassengerDoc() = etClickBusPassengerDoc.text.toString()

    // The number is placed into a formatted string resource, so its wording comes from that
    // resource.
    fun setPassengerNumber(number: Int) {
        tvClickBusPassengerNumber.text = context.getString(R.string.clickbus_passenger_number, number)
    }

}
