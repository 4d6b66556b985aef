/*
 * Extension forms over the app's models. Each passes its receiver first and the other arguments in
 * order to a static helper.
 */
@file:JvmName("ModelExtensions")

package com.norvavik.amedigital.ext

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.norvavik.amedigital.model.CoBrandType
import com.norvavik.amedigital.model.Transaction
import com.norvavik.amedigital.model.enums.BrandType
import com.norvavik.amedigital.model.enums.MaskType

// Extension forms of the ImageSetterKt, ViewExtensionsKt and EditTextExtensionsKt helpers that
// take the app's models.

fun ImageView.setTransactionImage(transaction: Transaction) = ImageSetterKt.setTransactionImage(this, transaction)

fun ImageView.setBrandImage(context: Context, brandType: BrandType) = ImageSetterKt.setBrandImage(this, context, brandType)

/**
 * A null type is passed through unchanged.
 */
fun View.setBrandCreditCardBackground(type: CoBrandType?) = ViewExtensionsKt.setBrandCreditCardBackground(this, type)

/**
 * The helper is spelled maskCPFAndCNPJ, and the listener is handed to it as is.
 */
fun EditText.maskCpfAndCnpj(listener: (MaskType) -> Unit) = EditTextExtensionsKt.maskCPFAndCNPJ(this, listener)
