/*
 * Holds the views of the group list shown before a quiz: a back button and the RecyclerView of
 * groups. Both are looked up by id once, at construction. inflate builds the layout unattached,
 * and the cast throws ClassCastException unless its top view is a LinearLayout.
 */
package com.mobile.kalatist.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.kalatist.R

/**
 * View binding for layout/activity_list_category.xml, in the form a view-binding generator gives it.
 */
class ActivityListCategoryBinding private constructor(val root: LinearLayout) {
    val back: Button = root.findViewById(R.id.back)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityListCategoryBinding =
            ActivityListCategoryBinding(inflater.inflate(R.layout.activity_list_category, null, false) as LinearLayout)
    }
}
