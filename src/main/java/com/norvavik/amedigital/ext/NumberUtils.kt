/*
 * digitSum is a member extension, so it can be called only in NumberUtils scope, such as inside
 * with(NumberUtils).
 */
package com.norvavik.amedigital.ext

object NumberUtils {

    // Digit sum of a doubled Luhn digit (0..18): 14 gives 1 + 4 = 5.
    fun Int.digitSum(): Int = DigitSumLambda.INSTANCE.invoke(this)
}
