/*
 * Holds the category list as LiveData; postValue lets loadData run on any thread and delivers the
 * repository's list to observers on the main thread.
 */
package com.mobile.kalatist.presentation.listcategory

import androidx.lifecycle.MutableLiveData
import com.mobile.kalatist.base.BaseViewModel
import com.mobile.kalatist.data.Repository
import com.mobile.kalatist.data.model.CategoryModel

class ListCategoryViewModel(private val repository: Repository) : BaseViewModel() {
    val category = MutableLiveData<List<CategoryModel>>()

    fun loadData() {
        category.postValue(repository.getCategories())
    }
}
