/*
 * Adapter driven by a layout id and a bind callback, with methods to replace, append and remove
 * items. Each method changes the list first, then notifies the RecyclerView; only the single-item
 * add reports an exact insertion, the others redraw everything.
 */
package com.mobile.kalatist.base

open class GenericAdapter<RecyclerData>(
    private val layoutId: Int,
    private val onBindView: (holder: BaseViewHolder<in RecyclerData>, data: RecyclerData, position: Int) -> Unit
) : BaseAdapter<RecyclerData>() {

    override fun onBindViewHolder(holder: BaseViewHolder<in RecyclerData>, position: Int) {
        onBindView.invoke(holder, dataList[holder.bindingAdapterPosition], holder.bindingAdapterPosition)
    }

    override fun getLayoutItemId(): Int = layoutId

    open fun update(data: List<RecyclerData>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    fun add(data: RecyclerData) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    fun add(data: List<RecyclerData>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    fun delete(data: RecyclerData) {
        // remove drops only the first equal item; if none matches, the list stays unchanged.
        dataList.remove(data)
        notifyDataSetChanged()
    }

    fun deleteByPosition(pos: Int) {
        dataList.removeAt(pos)
        notifyDataSetChanged()
    }

}
