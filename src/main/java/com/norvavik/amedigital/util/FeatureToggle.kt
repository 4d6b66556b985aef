/*
 * Decides for each feature whether the UI should hide it, show it enabled, or show it disabled
 * with an unavailable dialog. getState reads a state name from AmePlusState.plusConfig when that
 * JSON has the feature's key. Otherwise it reads from a JSON object held in remote config under
 * status_feature_type. Any lookup, cast or enum-name failure collapses to INVISIBLE. handleFeature
 * turns the state into exactly one listener callback, and the disabled callback receives
 * showUnavailable so the caller supplies the Context.
 */
package com.norvavik.amedigital.util

import android.app.Activity
import android.content.Context
import com.norvavik.amedigital.R
import com.norvavik.amedigital.dialog.CustomAlertDialog
import org.json.JSONObject

class FeatureToggle {

    /**
     * Constant names double as JSON keys, so renaming a constant changes which config entry it
     * reads.
     */
    enum class Feature {
        BILL_PAYMENT,
        LOGIN_PORTAL,
        TRANSFER_CASHBACK,
        CASHOUT_LASA,
        CASHOUT_BANK,
        CASH_IN_BILLET,
        LOAN,
        BECOME_AME_PLUS,
        TRANSPORT_CARD,
        CABIFY,
        LOGIN_AMERICANAS,
        LOGIN_SUBMARINO,
        LOGIN_SOUBARATO,
        LOGIN_SHOPTIME,
        E_GIFT,
        HELPIE,
        COUPON,
        INGRESSE,
        ONLINE_STORES,
        ONLINE_STORE_ACOM,
        ONLINE_STORE_SUBA,
        ONLINE_STORE_SHOPTIME,
        ONLINE_STORE_SOUBARATO,
        CLICKBUS
    }

    /**
     * getState looks these up with valueOf on the constant name, so config values must match the
     * names exactly, including case. The label plays no part in that lookup.
     */
    enum class FeatureState(private val label: String) {
        INVISIBLE("INVISIBLE"),
        ENABLED("ENABLED"),
        DISABLED("DISABLED")
    }

    /**
     * The config string is parsed again on every call that falls through to remote config. Invalid
     * JSON or a missing key throws into getState's catch.
     */
    private fun loadStatusFeatures(): JSONObject {
        return JSONObject(FirebaseConfig.instance.getFirebaseRemoteConfig2().getString("status_feature_type"))
    }

    fun getState(feature: Feature): FeatureState {
        return try {
            val json = AmePlusState.plusConfig
            when {
                json != null && json.has(feature.name) -> {
                    // When the override JSON has the key, its value wins even if invalid. A bad
                    // value yields INVISIBLE rather than falling back to remote config.
                    FeatureState.valueOf(json.get(feature.name) as String)
                }
                else -> FeatureState.valueOf(loadStatusFeatures().get(feature.name) as String)
            }
        } catch (e: Exception) {
            FeatureState.INVISIBLE
        }
    }

    fun checkVisibility(feature: Feature, featureToggleListener: FeatureToggleListener) = handleFeature(feature, featureToggleListener)

    // Callers that only need to know whether the feature is on
    fun handleFeature(feature: Feature, onResult: (Boolean) -> Unit) = onResult(getState(feature) == FeatureState.ENABLED)

    fun handleFeature(feature: Feature, featureToggleListener: FeatureToggleListener) {
        when (getState(feature)) {
            FeatureState.INVISIBLE -> featureToggleListener.onInvisible()
            FeatureState.ENABLED -> featureToggleListener.onEnabled()
            // Passing showUnavailable lets the listener decide whether and with which Context to
            // show the dialog.
            FeatureState.DISABLED -> featureToggleListener.onDisabled(this::showUnavailable)
        }
    }

    private fun showUnavailable(context: Context) {
        // Contexts that are not an Activity show nothing.
        if (context is Activity) {
            val customAlertDialog = CustomAlertDialog()
            customAlertDialog.showAlert(
                    activity = context,
                    title = context.getString(R.string.functionality_temporarily_unavailable_title),
                    message = context.getString(R.string.functionality_temporarily_unavailable_message),
                    buttonText = context.getString(R.string.ok_label),
                    primaryListener = ButtonClickListener(customAlertDialog),
                    cancelable = false)
        }
    }

    /**
     * Returns true when at least one feature is ENABLED or DISABLED. Every state is computed
     * first, and an empty argument list gives false.
     */
    fun isAnyVisible(vararg features: Feature): Boolean {
        return features
                .map { getState(it) }
                .any { it != FeatureState.INVISIBLE }
    }

    interface FeatureToggleListener {
        fun onInvisible()
        fun onEnabled()
        fun onDisabled(unavailable: (Context) -> Unit)
    }
}
