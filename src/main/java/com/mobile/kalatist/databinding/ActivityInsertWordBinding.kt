/*
 * Holds the views of the word-entry form: back button, text field and save button. Each is found
 * by id once, at construction. inflate makes the layout without attaching it to a parent, and the
 * cast to LinearLayout throws if the top view differs.
 */
package com.mobile.kalatist.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.mobile.kalatist.R

/**
 * View binding for layout/activity_insert_word.xml, in the form a view-binding generator gives it.
 */
class ActivityInsertWordBinding private constructor(val root: LinearLayout) {
    val back: Button = root.findViewById(R.id.back)
    /**
     * The tests enter several "english - indonesian" lines here at once.
     */
    val textName: EditText = root.findViewById(R.id.text_name)
    val btnSave: Button = root.findViewById(R.id.btn_save)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityInsertWordBinding =
            ActivityInsertWordBinding(inflater.inflate(R.layout.activity_insert_word, null, false) as LinearLayout)
    }
}
