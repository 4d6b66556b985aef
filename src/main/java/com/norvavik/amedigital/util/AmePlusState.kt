/*
 * Keeps the Ame Plus membership flag in Hawk storage as a cache entry and holds the parsed Plus
 * configuration in memory. setAmePlus writes the flag together with a time five minutes ahead.
 * isAmePlus compares only the entry's lastRefresh time against now, while amePlusStatus returns
 * the stored flag whatever its age. With no stored entry, both return false.
 */
package com.norvavik.amedigital.util

import com.norvavik.amedigital.cache.CacheEntry

import com.orhanobut.hawk.Hawk

import java.util.Calendar
import java.util.Date

import org.json.JSONObject

/**
 * Singleton holding the Ame Plus membership state.
 */
object AmePlusState {

    private var expiryMinutes = 5

    var plusConfig: JSONObject? = null
        private set

    val isAmePlus: Boolean
        get() {
            val cacheEntry: CacheEntry? = Hawk.get("KEY_IS_AME_PLUS")
            return cacheEntry?.lastRefresh?.let { it > Date().time } ?: false
        }

    val amePlusStatus: Boolean
        get() {
            val cacheEntry: CacheEntry? = Hawk.get("KEY_IS_AME_PLUS")
            return cacheEntry?.let { it.data as Boolean } ?: false
        }

    fun setPlusConfig(json: String?) {
        // Null or empty input gives an empty object; malformed JSON makes the JSONObject
        // constructor throw JSONException.
        plusConfig = if (json != null && json.isNotEmpty()) JSONObject(json) else JSONObject()
    }

    fun setAmePlus(value: Boolean?) {
        Hawk.put(
            "KEY_IS_AME_PLUS",
            CacheEntry(value!!, computeExpiryMillis(Date()))
        )
    }

    private fun computeExpiryMillis(updatedAt: Date): Long {
        val cal = Calendar.getInstance()
        cal.time = updatedAt
        // For example, updatedAt 10:00 gives the millis for 10:05.
        cal.add(Calendar.MINUTE, expiryMinutes)
        return cal.timeInMillis
    }
}
