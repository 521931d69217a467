/*
 * Checks the list of groups shown before a quiz. The rows are titled by name plus a copy number
 * and show word count and completion. A group opens the quiz only when it has at least four words
 * and is not finished. Finished rows use other colours and icons. The back button opens home only
 * when the list is the task root, and the screen's speech engine is shut down when it is
 * destroyed.
 */
package com.mobile.kalatist

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.presentation.home.HomeActivity
import com.mobile.kalatist.presentation.listcategory.ListCategoryActivity
import com.mobile.kalatist.presentation.play.PlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Groups are made through the repository before the list opens, so the list reads them on its
 * first load.
 */
class ListCategoryActivityTest : AppTest() {
    /**
     * Four words is the smallest group a quiz accepts.
     */
    private val four = arrayOf("cat" to "kucing", "dog" to "anjing", "cow" to "sapi", "pig" to "babi")

    @Test
    fun listShowsEveryGroupAndOpensTheQuizOnlyForPlayableOnes() {
        val home = start(HomeActivity::class.java)
        // A second group named Food is numbered: the first shows as "Food " and the second as
        // "Food (2)".
        group("Food", *four)
        val second = group("Food", *four)
        group("Tiny", "cat" to "kucing")
        // Done has four words but is forced to 100 percent, so it cannot be played.
        repository.updateCategory(group("Done", *four).copy(completion = 100))
        home.findViewById<TextView>(R.id.play).performClick()
        val list = opened(home, ListCategoryActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_view)

        // The 14 rows are more than the four groups made here, so the list also shows groups
        // already in the repository.
        assertEquals(14, rows(recycler).size)
        // "Food " with its trailing space is the first Food. The second row line joins the word
        // count with the completion percent.
        assertEquals(listOf("Food ", "4 Words . 0% to complete"), texts(row(recycler, "Food ")))
        row(recycler, "Food (2)").performClick()
        val quiz = shadowOf(list).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, quiz.component?.className)
        assertEquals(second, quiz.getParcelableExtra<CategoryModel>("category"))

        // Tiny has too few words and Done is finished, so neither press starts an activity.
        row(recycler, "Tiny ").performClick()
        row(recycler, "Done ").performClick()
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun finishedGroupsLookDifferent() {
        val done = group("Done", *four)
        repository.updateCategory(done.copy(completion = 100))
        group("Open", *four)
        val recycler = start(ListCategoryActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)

        val finished = row(recycler, "Done ")
        val open = row(recycler, "Open ")
        assertEquals("4 Words . 100% to complete", finished.findViewById<TextView>(R.id.txt_number).text)
        // A finished title is drawn black and an open one white. The icon is a check instead of an
        // arrow, and the row gets the bordered background.
        assertEquals(Color.BLACK, finished.findViewById<TextView>(R.id.txt_title).currentTextColor)
        assertEquals(Color.WHITE, open.findViewById<TextView>(R.id.txt_title).currentTextColor)
        assertEquals(R.drawable.ic_check, shadowOf(finished.findViewById<ImageView>(R.id.ic_completion).drawable).createdFromResId)
        assertEquals(R.drawable.ic_arrow_right, shadowOf(open.findViewById<ImageView>(R.id.ic_completion).drawable).createdFromResId)
        assertEquals(R.drawable.button_primary_border_rounded, shadowOf(finished.background).createdFromResId)
    }

    @Test
    fun backFromTheTaskRootOpensHome() {
        // Started alone, this list is the task's root, so back opens home instead of just closing.
        val list = start(ListCategoryActivity::class.java)
        list.findViewById<TextView>(R.id.back).performClick()
        opened(list, HomeActivity::class.java)

        val above = start(ListCategoryActivity::class.java)
        // With a screen beneath it, back only finishes the list.
        shadowOf(above).setIsTaskRoot(false)
        above.findViewById<TextView>(R.id.back).performClick()
        assertNull(shadowOf(above).nextStartedActivity)
        assertEquals(true, above.isFinishing)
        // The instance is taken before destroy, because it is the one this list created.
        val speech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        destroy(above)
        assertTrue(shadowOf(speech).isShutdown)
    }
}
