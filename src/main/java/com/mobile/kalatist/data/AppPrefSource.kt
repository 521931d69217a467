/*
 * Stores one Hawk flag, defaultData, which reads false until set.
 */
package com.mobile.kalatist.data

import com.orhanobut.hawk.Hawk

class AppPrefSource {

    fun isHasDefaultData(): Boolean = Hawk.get("defaultData", false)

    fun setHasDefaultData(): Boolean = Hawk.put("defaultData", true)
}
