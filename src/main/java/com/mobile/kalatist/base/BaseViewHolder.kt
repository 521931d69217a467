/*
 * View holder that inflates its item layout from the parent and serves its item view as the
 * container for synthetic view lookups.
 */
package com.mobile.kalatist.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

open class BaseViewHolder<T>(parent: ViewGroup, layoutId: Int) :
    RecyclerView.ViewHolder(parent.inflater(layoutId)),
    LayoutContainer {

    override val containerView: View get() = itemView

}

fun ViewGroup.inflater(@LayoutRes layoutRes: Int): View {
    // Passing false leaves attaching to RecyclerView, while the parent still supplies the layout
    // params.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
