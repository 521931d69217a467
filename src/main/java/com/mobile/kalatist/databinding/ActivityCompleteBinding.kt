/*
 * Holds the views of the group-finished screen: the text naming the group and the back button.
 * Both are looked up by id once, when the binding is built from a layout inflated with no parent.
 * The cast fails if the layout's top view is not a LinearLayout.
 */
package com.mobile.kalatist.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.kalatist.R

/**
 * View binding for layout/activity_complete.xml, in the form a view-binding generator gives it.
 */
class ActivityCompleteBinding private constructor(val root: LinearLayout) {
    val txtCategory: TextView = root.findViewById(R.id.txt_category)
    val btnBack: Button = root.findViewById(R.id.btn_back)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCompleteBinding =
            ActivityCompleteBinding(inflater.inflate(R.layout.activity_complete, null, false) as LinearLayout)
    }
}
