/*
 * Room entity for a word category that can also be passed as a Parcelable and mapped by Gson under
 * its field names. completion holds a whole percentage that Repository derives from the words'
 * appear counts.
 */
package com.mobile.kalatist.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "categories")
data class CategoryModel(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("localId")
    var localId: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("order")
    var order: Int = 0,
    @SerializedName("wordsCount")
    var wordsCount: Int = 0,
    @SerializedName("completion")
    var completion: Int = 0,
    @SerializedName("bestScore")
    var bestScore: Int = 0
) : Parcelable {

    /**
     * The first of a name shows no suffix, so order 1 gives "" and order 3 gives "(3)".
     */
    val orderText get() = if (order == 1) "" else "($order)"
}
