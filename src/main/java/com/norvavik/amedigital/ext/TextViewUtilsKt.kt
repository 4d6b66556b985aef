/*
 * Formats TextViews in place by setting the text colour from balance colour resources, striking
 * text through, capitalizing the first character and rendering HTML. Every function changes the
 * receiver view directly and returns nothing. The colour helpers only replace the colour, so other
 * state set earlier on a reused view stays.
 */
@file:JvmName("TextViewUtilsKt")

package com.norvavik.amedigital.ext

import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norvavik.amedigital.R
import java.util.Locale

fun TextView.capitalize() {
    val value = text
    if (value.isNotEmpty()) {
        // The first character is uppercased and the remainder is appended unchanged. Building a
        // String template drops any spans the original text carried.
        this.text = "${value.subSequence(0, 1).toString().uppercase(Locale.getDefault())}${value.subSequence(1, value.length)}"
    }
}
fun TextView.formatPositive() {
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.positiveBalanceColor
        )
    )
}

fun TextView.formatHold() {
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.holdBalanceColor
        )
    )
}

fun TextView.formatCancel() {
    // OR adds the strike flag and keeps the existing paint flags. No other function here clears
    // it, so a recycled view keeps the strike after formatPositive or formatNegative.
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.canceledBalanceColor
        )
    )
}

fun TextView.formatCancelWithoutStrike() {
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.canceledBalanceColor
        )
    )
}


fun TextView.formatNegative() {
    this.setTextColor(
        ContextCompat.getColor(
            this.context,
            R.color.negativeBalanceColor
        )
    )
}

fun TextView.setHtmlText(value: String?) {
    // Null clears the view instead of showing the text "null".
    if (value == null) {
        text = ""
        return
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        text = Html.fromHtml(value)
    }
}

/**
 * Java callers see this function as getTextValue.
 */
@JvmName("getTextValue")
fun TextView.value() = text.toString()
