/*
 * Room database with the categories and words tables at schema version 1, handing out one DAO per
 * table; Repository reads and writes both tables through these two DAOs.
 */
package com.mobile.kalatist.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.mobile.kalatist.data.dao.CategoryDao
import com.mobile.kalatist.data.dao.WordDao
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.data.model.WordModel

@Database(
    entities = [CategoryModel::class, WordModel::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabaseSource : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao

    abstract fun wordDao(): WordDao
}
