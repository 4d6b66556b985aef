/*
 * Rewrites an EditText as a two-decimal amount after each edit, reading all digits as cents and
 * putting the cursor at the end; the field is held only weakly.
 */
package com.norvavik.amedigital.currency

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.DecimalFormat

class CurrencyTextWatcher(editText: EditText) : TextWatcher {
    private val editTextWeakReference = WeakReference(editText)

    init {
        // Formats any prefilled text at once.
        formatAmount(editTextWeakReference.get()!!.text)
    }

    override fun afterTextChanged(editable: Editable) {
        formatAmount(editable)
    }

    private fun formatAmount(s: Editable) {
        val editText = editTextWeakReference.get() ?: return
        val original = s.toString().trim().replace(" ", "")
        // Detached so setText does not re-enter afterTextChanged; reattached at the end.
        editText.removeTextChangedListener(this)
        val cleanString = original.replace(Regex("[R$,.]"), "").replace(" ", "")
        // The typed digits are read as cents
        val parsed = when (cleanString) {
            "", "null" -> BigDecimal(0)
            else -> BigDecimal(cleanString.replace(Regex("\\D+"), "")).setScale(2, 3).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
        }
        // E.g. "1,234.5" plus a typed "6" cleans to "123456" and shows "1,234.56" under comma
        // grouping; empty input shows "0.00".
        val formatted = DecimalFormat("#,##0.00").format(parsed)
        editText.setText(formatted)
        // Move o cursor para o final do texto
        editText.setSelection(formatted.length)
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
