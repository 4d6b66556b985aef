/*
 * Moves a HeaderView inside a CoordinatorLayout as an AppBarLayout scrolls. CoordinatorLayout ties
 * the child to the app bar through layoutDependsOn, then calls onDependentViewChanged whenever the
 * app bar moves. That callback loads the margins, turns the app bar's scroll offset into a
 * collapse factor, and uses it to set the child's vertical position and left margin. Below
 * Lollipop it also hides the child when fully collapsed and shows it again once expansion starts.
 */
package com.norvavik.amedigital.ui.customview.headersubtitle

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.norvavik.amedigital.R
import com.google.android.material.appbar.AppBarLayout

class ViewBehavior(private val mContext: Context, attrs: AttributeSet) :
        androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<HeaderView>() {

    /**
     * Pixel margins read from dimension resources, where 0 means not yet loaded.
     */
    private var startMarginLeft = 0
    private var endMarginLeft = 0
    private var endMarginRight = 0
    private var startMarginBottom = 0
    /**
     * Records the visibility last set below Lollipop, so visibility changes only on a transition.
     */
    private var hidden = false

    /**
     * A dimension that resolves to 0 stays 0 and is looked up again on every call.
     */
    private fun loadMarginDimensions() {
        if (startMarginLeft == 0) {
            startMarginLeft = mContext.resources.getDimensionPixelOffset(R.dimen.header_view_start_margin_left)
        }
        if (endMarginLeft == 0) {
            endMarginLeft = mContext.resources.getDimensionPixelOffset(R.dimen.header_view_end_margin_left)
        }
        if (startMarginBottom == 0) {
            startMarginBottom = mContext.resources.getDimensionPixelOffset(R.dimen.header_view_start_margin_bottom)
        }
        if (endMarginRight == 0) {
            endMarginRight = mContext.resources.getDimensionPixelOffset(R.dimen.header_view_end_margin_right)
        }
    }

    /**
     * Returns 0 when the theme does not resolve actionBarSize.
     */
    private fun getActionBarHeight(): Int {
        var actionBarHeight = 0
        val tv = TypedValue()
        if (mContext.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, mContext.resources.displayMetrics)
        }
        return actionBarHeight
    }

    override fun layoutDependsOn(parent: androidx.coordinatorlayout.widget.CoordinatorLayout, child: HeaderView, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: androidx.coordinatorlayout.widget.CoordinatorLayout, child: HeaderView, dependency: View): Boolean {
        loadMarginDimensions()

        val toolbar = dependency as AppBarLayout
        val totalScrollRange = toolbar.totalScrollRange
        val scrollOffset = Math.abs(toolbar.y)
        // 0 when the app bar is expanded, 1 when it is fully collapsed
        val factor = scrollOffset / totalScrollRange.toFloat()
        // Example: app bar y 0, height 200, child 40, action bar 56, bottom margin 16, factor 0
        // gives 200-40-0-16 = 144. Scrolled to y -144 with factor 1, it gives -144+200-40-8-0 = 8.
        val y = toolbar.y+toolbar.height - child.height - (getActionBarHeight()-child.height)*factor/2 - (startMarginBottom * (1 - factor))

        val params = child.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
        // As factor goes from 0 to 1, the left margin grows from startMarginLeft to
        // startMarginLeft plus endMarginLeft.
        params.leftMargin = (endMarginLeft * factor).toInt() + startMarginLeft
        params.rightMargin = endMarginRight
        child.layoutParams = params
        child.y = y

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            if (hidden && factor < 1){
                child.visibility = View.VISIBLE
                hidden = false
            } else if (!hidden && factor == 1f) {
                child.visibility = View.GONE
                hidden = true
            }
        }
        return true
    }
}
