/*
 * Holds the home screen's three buttons: play, add word and exit. Each is found by id once, when
 * the binding is built from a layout inflated with no parent. The cast requires the top view to be
 * a LinearLayout.
 */
package com.mobile.kalatist.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.mobile.kalatist.R

/**
 * View binding for layout/activity_main.xml, in the form a view-binding generator gives it.
 */
class ActivityMainBinding private constructor(val root: LinearLayout) {
    val play: Button = root.findViewById(R.id.play)
    val addWord: Button = root.findViewById(R.id.add_word)
    val exit: Button = root.findViewById(R.id.exit)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as LinearLayout)
    }
}
