/*
 * Holds the views of the group-management screen: the add-group button and the RecyclerView of
 * groups. Both are found by id once, at construction. inflate makes the layout unattached, and the
 * cast throws if its top view is not a LinearLayout.
 */
package com.mobile.kalatist.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.kalatist.R

/**
 * View binding for layout/activity_manage_category.xml, in the form a view-binding generator gives it.
 */
class ActivityManageCategoryBinding private constructor(val root: LinearLayout) {
    val btnAddCategory: Button = root.findViewById(R.id.btn_add_category)
    /**
     * Each row of this list has its own copy, edit and delete buttons, which the tests press.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityManageCategoryBinding =
            ActivityManageCategoryBinding(inflater.inflate(R.layout.activity_manage_category, null, false) as LinearLayout)
    }
}
