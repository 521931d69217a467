/*
 * Room queries for the words table, covering lookups scoped to one categoryId, upsert by localId
 * and removal of a single word or a whole category's words.
 */
package com.mobile.kalatist.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mobile.kalatist.data.model.WordModel

@Dao
interface WordDao {

    @Query("SELECT * FROM words")
    fun getAll(): List<WordModel>

    @Query("SELECT * FROM words WHERE :categoryId = categoryId")
    fun getAllByIdCategory(categoryId: Int): List<WordModel>

    /**
     * Every word of the category except the one with this localId.
     */
    @Query("SELECT * FROM words WHERE :categoryId = categoryId AND :localId != localId")
    fun getAllByIdCategoryNoneOf(categoryId: Int, localId: Int): List<WordModel>

    /**
     * A word with localId 0 gets a generated id, and a word with a nonzero localId replaces the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(words: List<WordModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: WordModel)

    /**
     * The row is matched by its localId primary key.
     */
    @Delete
    fun delete(word: WordModel)

    @Query("Delete FROM words where categoryId = :categoryId")
    fun deleteAllByCategory(categoryId: Int)
}
