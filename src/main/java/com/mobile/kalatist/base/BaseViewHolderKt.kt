@file:JvmName("BaseViewHolderKt")

package com.mobile.kalatist.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * attachToRoot is false because RecyclerView attaches the row itself; the parent still supplies
 * layout params.
 */
fun ViewGroup.inflater(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}
