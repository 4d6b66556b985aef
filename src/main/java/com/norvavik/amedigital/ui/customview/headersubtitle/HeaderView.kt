/*
 * Builds a bold title line above a plain subtitle line in code, inside a vertical LinearLayout,
 * and fills them only through the two setters.
 */
package com.norvavik.amedigital.ui.customview.headersubtitle

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A title over a subtitle. ViewBehavior moves it along with the collapsing app bar.
 */
class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    private val tvTitle = TextView(context)
    private val tvSubtitle = TextView(context)

    init {
        orientation = VERTICAL
        tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
        addView(tvTitle)
        addView(tvSubtitle)
    }

    fun setTitleAndSubtitle(title: String?, subtitle: String?) {
        // A null value becomes an empty string, so a missing title or subtitle clears its line.
        tvTitle.text = title ?: ""
        tvSubtitle.text = subtitle ?: ""
    }

    /**
     * Changes only the title; the subtitle keeps whatever it last held.
     */
    fun setTitleText(title: String?) {
        tvTitle.text = title ?: ""
    }
}
