package com.mobile.kalatist.base

object Constant {


    const val COMPLETION = 7

    /**
     * Long constant.
     */
    const val TIMER = 5000L
}
