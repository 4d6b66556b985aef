/*
 * Applies a FeatureToggle state to a group of views and then has the activity recompute its title
 * visibility from them. The invisible state hides every view and the enabled state shows them all.
 * The disabled state shows them with a click listener that calls the given unavailable function
 * instead.
 */
package com.norvavik.amedigital.ui.porteiro

import android.content.Context
import android.view.View
import com.norvavik.amedigital.util.FeatureToggle

/**
 * Shows or hides one store's login views by its feature state. A disabled store stays visible,
 * and tapping it tells the user the feature is unavailable instead of starting the login.
 */
class VisibilityToggler(private val activity: PorteiroActivity, private val views: List<View>) :
        FeatureToggle.FeatureToggleListener {

    override fun onInvisible() {
        views.forEach { it.visibility = View.GONE }
        PorteiroActivity.updateTitleVisibility(activity)
    }

    override fun onEnabled() {
        views.forEach { it.visibility = View.VISIBLE }
        PorteiroActivity.updateTitleVisibility(activity)
    }

    override fun onDisabled(unavailable: (Context) -> Unit) {
        views.forEach {
            it.visibility = View.VISIBLE
            // This replaces any click listener set earlier on that view.
            it.setOnClickListener { unavailable(activity) }
        }
        PorteiroActivity.updateTitleVisibility(activity)
    }
}
