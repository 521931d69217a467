package com.mobile.kalatist.base

object Constant {

    /**
     * Right answers after which a word counts as learned and is no longer asked.
     */
    const val COMPLETION = 7

    /**
     * Time for one question, in milliseconds.
     */
    const val TIMER = 5000L
}
