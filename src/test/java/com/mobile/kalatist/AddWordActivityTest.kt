/*
 * Drives the screen that lists one group's words, from the home screen or by starting it directly
 * with the group. The tests cover sorting, searching, the word count, deleting, the multi-line
 * word form and when the play button shows or starts a quiz. The repository is changed directly
 * between steps, and the screen only shows those changes after resume.
 */
package com.mobile.kalatist

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.presentation.addword.AddWordActivity
import com.mobile.kalatist.presentation.home.HomeActivity
import com.mobile.kalatist.presentation.insertword.InsertWordActivity
import com.mobile.kalatist.presentation.managecategory.ManageCategoryActivity
import com.mobile.kalatist.presentation.play.PlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AddWordActivityTest : AppTest() {

    /**
     * Starts the screen the way the manage screen does, with the group under the "category" extra.
     */
    private fun wordsOf(category: CategoryModel) = start(AddWordActivity::class.java, "category", category)

    /**
     * Each row becomes its text views' strings in layout order: English first, then Indonesian.
     */
    private fun listed(screen: AddWordActivity) = rows(screen.findViewById<RecyclerView>(R.id.recycler_view)).map { texts(it) }

    private fun count(screen: AddWordActivity) = screen.findViewById<TextView>(R.id.txt_number_of_words).text.toString()

    /**
     * idle lets the search react before the rows are read.
     */
    private fun search(screen: AddWordActivity, text: String) {
        screen.findViewById<EditText>(R.id.txt_search).setText(text)
        idle()
    }

    /**
     * The navigation also checks that the manage list's row titled "Pets " opens this screen.
     */
    @Test
    fun wordsAreListedSortedSearchedAndDeleted() {
        val home = start(HomeActivity::class.java)
        // Rows are sorted by English whatever the insert order. bee gets 7 right answers before
        // the screen opens.
        val pets = group("Pets", "dog" to "anjing", "cat" to "kucing", "bee" to "lebah", "cow" to "sapi")
        val bee = repository.getWordsByCategory(pets.localId).first { it.wordEn == "bee" }
        repository.updateWord(listOf(bee.copy(appear = 7)), pets)
        home.findViewById<View>(R.id.add_word).performClick()
        val manage = opened(home, ManageCategoryActivity::class.java)
        row(manage.findViewById(R.id.recycler_view), "Pets ").performClick()
        val screen = opened(manage, AddWordActivity::class.java)

        assertEquals("there are 4 words", count(screen))
        assertEquals(listOf("bee", "cat", "cow", "dog"), listed(screen).map { it[0] })
        assertEquals(listOf("cat", "kucing"), listed(screen)[1])
        // Matching ignores case and checks both languages: "O" hits cow and dog in English, and
        // "KUC" hits only kucing.
        search(screen, "O")
        assertEquals(listOf("cow", "dog"), listed(screen).map { it[0] })
        search(screen, "KUC")
        assertEquals(listOf("cat"), listed(screen).map { it[0] })
        // The count follows the filtered rows, not the group's total.
        assertEquals("there are 1 words", count(screen))

        search(screen, "")
        // Clearing the search first brings back all four rows, so index 3 is dog, the last
        // alphabetically.
        rows(screen.findViewById(R.id.recycler_view))[3].findViewById<View>(R.id.img_delete).performClick()
        idle()
        assertEquals("there are 3 words", count(screen))
        assertEquals(listOf("bee", "cat", "cow"), listed(screen).map { it[0] })
        val after = repository.getCategoryById(pets.localId)
        // one of the three words left has 7 right answers
        assertEquals(3 to 33, after.wordsCount to after.completion)
    }

    @Test
    fun deletingEveryWordLeavesAFinishedEmptyGroup() {
        // Deleting the only word gives a group with no words.
        val screen = wordsOf(group("Pets", "cat" to "kucing"))
        rows(screen.findViewById(R.id.recycler_view))[0].findViewById<View>(R.id.img_delete).performClick()
        idle()
        assertEquals("there are 0 words", count(screen))
        val empty = repository.getCategories().single { it.name == "Pets" }
        // An empty group counts as fully complete, and as with any finished group the play button
        // is hidden.
        assertEquals(0 to 100, empty.wordsCount to empty.completion)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.btn_play_now).visibility)
    }

    @Test
    fun wordEntryAddsGoodLinesAndRejectsABadOne() {
        val pets = group("Pets", "cat" to "kucing")
        val screen = wordsOf(pets)
        screen.findViewById<View>(R.id.btn_add_word).performClick()
        val entry = opened(screen, InsertWordActivity::class.java)
        val text = entry.findViewById<EditText>(R.id.text_name)
        val save = entry.findViewById<View>(R.id.btn_save)

        // Saving an empty field does nothing: no toast is shown.
        save.performClick()
        idle()
        assertNull(ShadowToast.getLatestToast())
        // One bad line rejects the whole entry. The form stays open and the good "dog" line is not
        // stored.
        text.setText("dog - anjing\nbad line")
        save.performClick()
        idle()
        assertEquals("Words format is not valid", ShadowToast.getTextOfLatestToast())
        assertFalse(entry.isFinishing)
        assertEquals(1, repository.getWordsByCategory(pets.localId).size)

        // Spaces around a line and around its parts are trimmed, so " cow - sapi " is stored as
        // cow and sapi.
        text.setText("dog - anjing\n cow - sapi ")
        save.performClick()
        idle()
        assertTrue(entry.isFinishing)
        resume(screen)
        assertEquals("there are 3 words", count(screen))
        // cow sorts between cat and dog.
        assertEquals(listOf("cow", "sapi"), listed(screen)[1])
        assertEquals(3, repository.getCategoryById(pets.localId).wordsCount)
    }

    @Test
    fun playNowIsHiddenAtFullCompletionAndNeedsFourWords() {
        val pets = group("Pets", "cat" to "kucing", "dog" to "anjing")
        // Both words reach 7 right answers and the group is marked 100 percent, so the play button
        // is hidden.
        repository.updateWord(repository.getWordsByCategory(pets.localId).map { it.copy(appear = 7) }, pets.copy(completion = 100))
        val screen = wordsOf(pets)
        val playNow = screen.findViewById<View>(R.id.btn_play_now)
        assertEquals(View.INVISIBLE, playNow.visibility)

        // A new word at 0 brings completion down to 14 of 21, shown as 66, and the button shows
        // again.
        repository.addWords(listOf("cow" to "sapi"), repository.getCategoryById(pets.localId))
        resume(screen)
        assertEquals(66, repository.getCategoryById(pets.localId).completion)
        assertEquals(View.VISIBLE, playNow.visibility)
        // With three words the button is visible but starts nothing.
        playNow.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)

        repository.addWords(listOf("pig" to "babi"), repository.getCategoryById(pets.localId))
        resume(screen)
        // The fourth word lets the quiz start, and it receives the updated group.
        playNow.performClick()
        val quiz = shadowOf(screen).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, quiz.component?.className)
        assertEquals(4, quiz.getParcelableExtra<CategoryModel>("category")?.wordsCount)
    }
}
