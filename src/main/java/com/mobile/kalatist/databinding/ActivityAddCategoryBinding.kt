/*
 * Holds the views of the add-group form: back and save buttons, title and name field. Each is
 * looked up by id once, when the binding is built. inflate creates the layout with no parent and
 * does not attach it, so the caller places root itself. The cast throws ClassCastException if the
 * layout's top view is not a LinearLayout.
 */
package com.mobile.kalatist.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.kalatist.R

/**
 * View binding for layout/activity_add_category.xml, in the form a view-binding generator gives it.
 */
class ActivityAddCategoryBinding private constructor(val root: LinearLayout) {
    /**
     * All four lookups run in the constructor, before the caller sees the binding.
     */
    val back: Button = root.findViewById(R.id.back)
    val txtTitle: TextView = root.findViewById(R.id.txt_title)
    val textName: EditText = root.findViewById(R.id.text_name)
    val btnSave: Button = root.findViewById(R.id.btn_save)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAddCategoryBinding =
            ActivityAddCategoryBinding(inflater.inflate(R.layout.activity_add_category, null, false) as LinearLayout)
    }
}
