/*
 * Integer codes that tell an add operation from an update.
 */
package com.mobile.kalatist.base

object Action {

    const val ADD = 1
    const val UPDATE = 2
}
