/*
 * Keeps an adapter's item list and builds every view holder from the one layout subclasses return;
 * binding is left to subclasses.
 */
package com.mobile.kalatist.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<Data>() : RecyclerView.Adapter<BaseViewHolder<in Data>>() {

    protected var dataList: MutableList<Data> = mutableListOf()

    /**
     * Returns the live list itself, so edits through it skip adapter notifications.
     */
    val data: MutableList<Data>
        get() = dataList


    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Data> {
        return BaseViewHolder(parent, getLayoutItemId())
    }

    abstract fun getLayoutItemId():Int

}
