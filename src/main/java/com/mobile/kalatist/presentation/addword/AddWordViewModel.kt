/*
 * Holds the word list of one category. loadData fetches the words and the category by the id given
 * to setArg, filter narrows a cached copy into filteredWords, and delete removes a word and then
 * reloads.
 */
package com.mobile.kalatist.presentation.addword

import androidx.lifecycle.MutableLiveData
import com.mobile.kalatist.base.BaseViewModel
import com.mobile.kalatist.data.Repository
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.data.model.WordModel

class AddWordViewModel(private val repository: Repository) : BaseViewModel() {
    private var categoryLocalId = 0
    private val words = MutableLiveData<List<WordModel>>()
    val filteredWords = MutableLiveData<List<WordModel>>()
    val categoryModel = MutableLiveData<CategoryModel>()

    fun setArg(categoryModel: CategoryModel) {
        categoryLocalId = categoryModel.localId
    }

    fun loadData() {
        // here we are taking the list of words of the category.
        val value = repository.getWordsByCategory(categoryLocalId)
        // postValue applies later on the main thread, so words.value and categoryModel.value read
        // right after this call may still hold the previous data.
        categoryModel.postValue(repository.getCategoryById(categoryLocalId))
        words.postValue(value)
        filteredWords.postValue(value)
    }

    fun filter(keyword: String) {
        val value = words.value
            ?.filter {
                // Matching ignores case on wordEn or wordId, and an empty keyword keeps every
                // word.
                it.wordEn.contains(keyword, true) ||
                        it.wordId.contains(keyword, true)
            }
        filteredWords.postValue(value ?: listOf())
    }

    fun delete(word: WordModel) {
        // Does nothing until categoryModel holds a loaded category.
        categoryModel.value?.let {
            repository.deleteWord(it, word)
            loadData()
        }
    }
}
