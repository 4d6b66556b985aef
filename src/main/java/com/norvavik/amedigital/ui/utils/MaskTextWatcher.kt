package com.norvavik.amedigital.ui.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.norvavik.amedigital.model.enums.MaskType

/**
 * TextWatcher that automatically applies a mask to EditText input.
 * Supports common formats like CPF, CNPJ, CEP, RG, phone numbers, and credit cards.
 */
class MaskTextWatcher(
    private val type: MaskType,
    private val customMask: String,
    private val editText: EditText
) : TextWatcher {

    /**
     * Set just before our own setText. The onTextChanged call it causes then only records the
     * digits and does not format again.
     */
    private var notWriting = false
    private var lastText = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No action needed
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only digits are kept, so every mask literal is rebuilt on each change.
        val str = MaskFormatter.INSTANCE.stripNonDigits(s.toString())
        
        if (notWriting) {
            // Holds the digits of the last formatted text. The next change compares against it to
            // tell typing from deleting.
            lastText = str
            notWriting = false
            return
        }

        val mask = resolveMask(type, str)
        
        // Custom mask without pattern - don't apply
        if (type == MaskType.Custom && customMask == "") {
            return
        }
        
        // Apply the mask
        val newMask = applyMask(mask, str)
        
        notWriting = true
        editText.setText(newMask)
        // Puts the cursor at the end of the formatted text.
        editText.setSelection(newMask.length)
    }

    override fun afterTextChanged(s: Editable) {
        // No action needed
    }

    /**
     * Resolves the mask pattern based on mask type
     */
    private fun resolveMask(type: MaskType, str: String): String {
        return when (type) {
            MaskType.CPF -> "###.###.###-##"
            MaskType.CNPJ -> "##.###.###/####-##"
            // Up to 10 digits uses the 8-digit number layout. For example, "11987654321" has 11
            // digits and becomes "(11)98765-4321".
            MaskType.PhoneMask -> if (str.length <= 10) "(##)####-####" else "(##)#####-####"
            MaskType.CEP -> "#####-###"
            MaskType.CreditCard -> "#### #### #### ####"
            MaskType.RG -> "##.###.###-#"
            else -> customMask
        }
    }

    /**
     * Applies the mask pattern to the input string
     */
    private fun applyMask(mask: String, str: String): String {
        var maskCounter = 0
        var strCounter = 0
        var out = ""
        var complete = false
        
        while (maskCounter < mask.length) {
            if (complete) break
            
            val strDigit = mask[maskCounter]
            
            // While typing, literals are always inserted. While deleting, a literal is written
            // only if digits remain after it, so a trailing separator disappears. For CEP,
            // "1234567" gives "12345-67", but "12345" gives "12345".
            if ((strDigit != '#' && str.length > lastText.length) ||
                (strDigit != '#' && str.length <= lastText.length && str.length != strCounter)) {
                out += strDigit
            } else {
                // Reading past the last digit ends formatting. Digits beyond the mask's '#' slots
                // are dropped.
                try {
                    out += str[strCounter]
                    strCounter += 1
                } catch (e: Exception) {
                    complete = true
                }
            }
            maskCounter += 1
        }
        
        return out
    }
}
