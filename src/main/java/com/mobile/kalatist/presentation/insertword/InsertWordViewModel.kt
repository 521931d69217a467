/*
 * Turns multi-line "word - meaning" text into trimmed pairs and stores them for the chosen
 * category. The check result goes out as a single-fire event.
 */
package com.mobile.kalatist.presentation.insertword

import com.mobile.kalatist.base.BaseViewModel
import com.mobile.kalatist.base.SingleLiveEvent
import com.mobile.kalatist.data.Repository
import com.mobile.kalatist.data.model.CategoryModel

class InsertWordViewModel(
    private val repository: Repository
) : BaseViewModel() {
    private var categoryModel: CategoryModel? = null
    val validationEvent = SingleLiveEvent<Boolean>()
    fun setArg(categoryModel: CategoryModel) {
        this.categoryModel = categoryModel
    }

    fun validateWord(words: String) {
        val wordList = words.split("\n")
        // Each line must split on " - " into exactly two parts: "cat - feline" passes, but "a - b
        // - c" gives three parts and one blank line gives one part, and either fails the whole
        // input.
        val isValid = wordList.all { it.split(" - ").size == 2 }
        if (isValid) {
            val list = wordList.map {
                val wordPair = it.split(" - ")
                Pair(wordPair[0].trim(), wordPair[1].trim())
            }
            // If setArg was never called, nothing is stored, but the event below still reports
            // true.
            categoryModel?.let {
                repository.addWords(list, it)
            }
        }
        validationEvent.postValue(isValid)
    }
}
