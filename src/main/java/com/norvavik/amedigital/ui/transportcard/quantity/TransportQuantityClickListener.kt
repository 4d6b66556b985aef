/*
 * Opens a dialog that lists every ticket quantity from the product's minimum to its maximum,
 * inclusive. The chosen item goes to DialogItemClickListener together with the options array. The
 * dialog is stored on the QuantityFragment and then read back and shown.
 */
package com.norvavik.amedigital.ui.transportcard.quantity

import android.view.View
import androidx.appcompat.app.AlertDialog

class TransportQuantityClickListener(@JvmField val fragment: QuantityFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val quantityMax = fragment.product?.maxQuantity ?: 0
        val quantityMin = fragment.product?.minQuantity ?: 0

        val options = mutableListOf<String>()
        // With no product, both bounds are 0, which gives the single option "0"; a minimum above
        // the maximum gives an empty dialog.
        for (quantity in quantityMin..quantityMax)
            options.add(quantity.toString())

        val transportQuantityOptions = options.toTypedArray()

        val dialogQuantityBuilder = AlertDialog.Builder(fragment.requireContext()).apply {
            setTitle("Quantidade de passagens")
            setItems(transportQuantityOptions, DialogItemClickListener(this@TransportQuantityClickListener, transportQuantityOptions))
        }

        QuantityFragment.setDialog(fragment, dialogQuantityBuilder.create())
        QuantityFragment.getDialog(fragment)?.show()
    }
}
