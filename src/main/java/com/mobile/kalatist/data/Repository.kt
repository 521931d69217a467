package com.mobile.kalatist.data

import com.mobile.kalatist.base.Constant
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.data.model.WordModel

class Repository(
    private val appDatabaseSource: AppDatabaseSource,
    private val appPrefSource: AppPrefSource
) {

    /**
     * Room returns the new row id as a Long, and it is narrowed to Int so it can be used as a
     * categoryId for words. The category's order is the next free number among categories that
     * share the name.
     */
    fun saveCategory(category: String, wordsCount: Int = 0): Int {
        return appDatabaseSource.categoryDao().insert(
            CategoryModel(
                name = category,
                order = getCategoryOrder(category),
                wordsCount = wordsCount
            )
        ).toInt()
    }

    /**
     * The copy keeps localId, so the REPLACE insert overwrites the existing row. The order is
     * recomputed from the rows that currently hold the new name, and that set includes this
     * category if the name is unchanged.
     */
    fun updateCategory(name: String, categoryModel: CategoryModel) {
        appDatabaseSource.categoryDao().insert(
            categoryModel.copy(
                name = name,
                order = getCategoryOrder(name)
            )
        )
    }

    /**
     * The model is stored exactly as given, and nothing about its words is recounted.
     */
    fun updateCategory(categoryModel: CategoryModel) {
        appDatabaseSource.categoryDao().insert(categoryModel)
    }

    fun getCategories(): List<CategoryModel> {
        return appDatabaseSource.categoryDao().getAll()
    }

    fun getCategoryById(localId: Int): CategoryModel {
        return appDatabaseSource.categoryDao().getById(localId)
    }

    /**
     * The words go first, so no word row is left pointing at the category's localId.
     */
    fun deleteCategory(categoryModel: CategoryModel) {
        appDatabaseSource.wordDao().deleteAllByCategory(categoryModel.localId)
        appDatabaseSource.categoryDao().delete(categoryModel)
    }

    /**
     * The copy keeps the name but gets the next order. For example, an existing "Animals" with
     * order 1 yields a copy with order 2, which orderText shows as "(2)". completion and bestScore
     * start at their defaults.
     */
    fun duplicateCategory(categoryModel: CategoryModel) {
        val words = appDatabaseSource.wordDao().getAllByIdCategory(categoryModel.localId)
        val category = appDatabaseSource.categoryDao().insert(
            CategoryModel(
                name = categoryModel.name,
                order = getCategoryOrder(categoryModel.name),
                wordsCount = categoryModel.wordsCount
            )
        )
        // Resetting localId to 0 makes Room generate new rows instead of replacing the originals,
        // and appear restarts at 0 for the copy.
        appDatabaseSource.wordDao().insert(
            words.map { it.copy(localId = 0, categoryId = category.toInt(), appear = 0) }
        )
    }

    fun addWords(words: List<Pair<String, String>>, categoryModel: CategoryModel) {
        appDatabaseSource.wordDao().insert(
            words.map {
                WordModel(
                    categoryId = categoryModel.localId,
                    wordEn = it.first,
                    wordId = it.second
                )
            }
        )
        // The words are counted again after the insert, so wordsCount reflects the stored rows and
        // not just the added list.
        val itemList = appDatabaseSource.wordDao().getAllByIdCategory(categoryModel.localId)
        val total = itemList.size.toFloat()
        // Completion is the percentage of words that have appeared at least 7 times
        val unlearnedItems = itemList.count { it.appear < Constant.COMPLETION }
        // Integer truncation applies. For example, 3 words with 1 unlearned gives (2/3)*100 = 66.
        // An empty category counts as 100.
        val completion = if (total != 0F) {
            (((total - unlearnedItems) / total) * 100).toInt()
        } else {
            100
        }
        appDatabaseSource.categoryDao().insert(
            categoryModel.copy(
                wordsCount = total.toInt(),
                completion = completion
            )
        )
    }

    fun getWordsByCategory(categoryId: Int): List<WordModel> {
        return appDatabaseSource.wordDao().getAllByIdCategory(categoryId).sortedBy { it.wordEn }
    }

    fun deleteWord(categoryModel: CategoryModel, word: WordModel) {
        appDatabaseSource.wordDao().delete(word)
        val itemList =
            appDatabaseSource.wordDao().getAllByIdCategory(categoryModel.localId)
        val total = itemList.size.toFloat()
        // Completion is the percentage of words that have appeared at least 7 times
        val unlearnedItems = itemList.count { it.appear < Constant.COMPLETION }
        val completion = if (total != 0F) {
            (((total - unlearnedItems) / total) * 100).toInt()
        } else {
            100
        }
        // wordsCount comes from the caller's model minus one, not from itemList.
        appDatabaseSource.categoryDao().insert(
            categoryModel.copy(
                wordsCount = categoryModel.wordsCount - 1,
                completion = completion
            )
        )
    }

    fun getQuiz(categoryId: Int): List<WordModel> {
        return appDatabaseSource.wordDao().getAllByIdCategory(categoryId)
    }

    fun getWordNoneOf(categoryId: Int, localId: Int): List<WordModel> {
        return appDatabaseSource.wordDao().getAllByIdCategoryNoneOf(categoryId, localId)
    }

    /**
     * The category is created with wordsCount set to the list size, and its id links every new
     * word to it.
     */
    fun saveNewQuiz(category: String, words: List<Pair<String, String>>) {
        val categoryId = saveCategory(category, words.size)
        appDatabaseSource.wordDao().insert(
            words.map { WordModel(categoryId = categoryId, wordEn = it.first, wordId = it.second) }
        )
    }

    /**
     * Words with existing localIds overwrite their rows, and the category is saved as passed, with
     * no recount.
     */
    fun updateWord(words: List<WordModel>, categoryModel: CategoryModel) {
        appDatabaseSource.wordDao().insert(words)
        appDatabaseSource.categoryDao().insert(categoryModel)
    }

    // Next order number among categories sharing the same name
    private fun getCategoryOrder(name: String): Int {
        // For example, same-name rows with orders 1 and 3 give 4, and no match gives 1.
        return appDatabaseSource.categoryDao()
            .selectByName(name).maxByOrNull { it.order }?.order?.plus(1) ?: 1
    }
}
