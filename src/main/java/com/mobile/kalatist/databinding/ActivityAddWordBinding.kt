/*
 * Holds the views of the screen that lists one group's words. The row list, search field, word
 * count and the add and play buttons are looked up by id once, at construction. inflate builds the
 * layout unattached and casts its top view to LinearLayout, which throws if the layout has another
 * top view.
 */
package com.mobile.kalatist.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.kalatist.R

/**
 * View binding for layout/activity_add_word.xml, in the form a view-binding generator gives it.
 */
class ActivityAddWordBinding private constructor(val root: LinearLayout) {
    val back: Button = root.findViewById(R.id.back)
    val txtNumberOfWords: TextView = root.findViewById(R.id.txt_number_of_words)
    /**
     * The tests type into this field to filter the rows, and read txtNumberOfWords to check how
     * many rows are shown.
     */
    val txtSearch: EditText = root.findViewById(R.id.txt_search)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val btnAddWord: Button = root.findViewById(R.id.btn_add_word)
    val btnPlayNow: Button = root.findViewById(R.id.btn_play_now)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAddWordBinding =
            ActivityAddWordBinding(inflater.inflate(R.layout.activity_add_word, null, false) as LinearLayout)
    }
}
