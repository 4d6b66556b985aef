/*
 * Each wrapper passes its receiver as the first argument to a static helper and returns that
 * helper's result unchanged, so all the behaviour lives in those helpers.
 */
@file:JvmName("EditTextExtensions")

package com.norvavik.amedigital.ext

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

// Kotlin callers use the helpers of EditTextExtensionsKt, TextInputLayoutKt, ViewExtensionsKt and
// RemoteConfigExtensionsKt as extensions; these forward to them.

fun EditText.getValue(): String = EditTextExtensionsKt.getValue(this)

val EditText.value: String
    /**
     * Without this JvmName, this getter and getValue() above would share the JVM signature
     * getValue(EditText) and clash. Both read through the same helper.
     */
    @JvmName("valueOf") get() = EditTextExtensionsKt.getValue(this)

fun EditText.onTextChange(l: (String) -> Unit) = EditTextExtensionsKt.onTextChange(this, l)

fun EditText.setupClearButtonWithAction() = EditTextExtensionsKt.setupClearButtonWithAction(this)

fun TextInputLayout.getTextValue(): String = TextInputLayoutKt.getTextValue(this)

fun TextInputLayout.getFormattedDate(): String = TextInputLayoutKt.getFormattedDate(this)

fun TextInputLayout.applyCpfCnpjMask() = TextInputLayoutKt.applyCpfCnpjMask(this)

fun View.showView() = ViewExtensionsKt.showView(this)

fun View.hideView() = ViewExtensionsKt.hideView(this)

/**
 * classOfT carries T to the helper at runtime.
 */
fun <T> fromRemoteConfig(gson: Gson, keyRemoteConfig: String, classOfT: Class<T>): T =
    RemoteConfigExtensionsKt.fromRemoteConfig(gson, keyRemoteConfig, classOfT)
