/*
 * Formats with Indonesian digit grouping, null as 0: 1234567 gives "1.234.567".
 */
package com.mobile.kalatist.base

import java.text.NumberFormat
import java.util.Locale

fun Int?.toDecimalFormat(): String = NumberFormat.getInstance(Locale("id"))
    .format(this ?: 0)
