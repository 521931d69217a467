/*
 * Room queries for the categories table, covering listing, lookup by name or id, upsert by primary
 * key and delete.
 */
package com.mobile.kalatist.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mobile.kalatist.data.model.CategoryModel

@Dao
interface CategoryDao {

    /**
     * order is backquoted because it is an SQL keyword. Categories that share a name list with the
     * highest order first.
     */
    @Query("SELECT * FROM categories order by name, `order` desc")
    fun getAll(): List<CategoryModel>

    @Query("SELECT * FROM categories WHERE :name = name ORDER BY `order` DESC")
    fun selectByName(name: String): List<CategoryModel>

    @Query("SELECT * FROM categories WHERE :localId = localId")
    fun getById(localId: Int): CategoryModel

    /**
     * REPLACE replaces the row whose localId conflicts. The returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: CategoryModel): Long

    @Delete
    fun delete(category: CategoryModel)
}
