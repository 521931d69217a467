/*
 * Room entity for one word pair tied to a category through categoryId, with appear counting how
 * often it has come up. status is marked @Ignore, so it lives only in memory. UNSELECTED,
 * SELECTED, CORRECT and INCORRECT (0 to 3) are the values it takes.
 */
package com.mobile.kalatist.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "words")
data class WordModel(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("localId")
    var localId: Int = 0,
    @SerializedName("categoryId")
    var categoryId: Int = 0,
    @SerializedName("wordEn")
    var wordEn: String = "",
    @SerializedName("wordId")
    var wordId: String = "",
    @SerializedName("appear")
    var appear: Int = 0,
    @Ignore
    var status: Int = 0
) {
    companion object {
        const val UNSELECTED = 0
        const val SELECTED = 1
        const val CORRECT = 2
        const val INCORRECT = 3
    }
}
