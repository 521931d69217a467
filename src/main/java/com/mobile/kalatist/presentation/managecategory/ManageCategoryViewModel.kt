/*
 * Holds the category list in LiveData: deleting or duplicating goes to the repository, then
 * reloads the whole list so observers see the stored state.
 */
package com.mobile.kalatist.presentation.managecategory

import androidx.lifecycle.MutableLiveData

import com.mobile.kalatist.base.BaseViewModel
import com.mobile.kalatist.data.Repository
import com.mobile.kalatist.data.model.CategoryModel

class ManageCategoryViewModel(private val repository: Repository) : BaseViewModel() {

    val category = MutableLiveData<List<CategoryModel>>()

    fun loadData() {
        // postValue lets this run off the main thread.
        category.postValue(repository.getCategories())
    }

    fun delete(categoryModel: CategoryModel) {
        repository.deleteCategory(categoryModel)
        loadData()
    }

    fun duplicate(categoryModel: CategoryModel) {
        repository.duplicateCategory(categoryModel)
        loadData()
    }

}
