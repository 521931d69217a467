/*
 * Turns a saved name into either a new category or an update of the one given to setArg, so setArg
 * must run before save for update mode.
 */
package com.mobile.kalatist.presentation.addcategory

import com.mobile.kalatist.base.BaseViewModel
import com.mobile.kalatist.data.Repository
import com.mobile.kalatist.data.model.CategoryModel

class AddCategoryViewModel(private val repository: Repository) : BaseViewModel() {
    private var category : CategoryModel? = null
    fun setArg(categoryModel: CategoryModel?) {
        category = categoryModel
    }
    fun save(categoryName: String) {
        if (category == null) {
            repository.saveCategory(categoryName)
        } else {
            repository.updateCategory(categoryName, category!!)
        }
    }
}
