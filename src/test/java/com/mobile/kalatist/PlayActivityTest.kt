/*
 * Plays the quiz on a group's words. A round starts only after the speech engine reports success.
 * Each question speaks the English word and offers four Indonesian meanings; a right answer adds a
 * point within about five seconds, and a wrong answer or timeout ends the round. The tests check
 * scores, the best score and completion stored in the repository, and that the CompleteActivity
 * opens once every word has 7 right answers.
 */
package com.mobile.kalatist

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.presentation.complete.CompleteActivity
import com.mobile.kalatist.presentation.home.HomeActivity
import com.mobile.kalatist.presentation.listcategory.ListCategoryActivity
import com.mobile.kalatist.presentation.play.PlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

class PlayActivityTest : AppTest() {
    /**
     * Eight distinct meanings, so four different choices can always be drawn.
     */
    private val pets = arrayOf(
        "cat" to "kucing", "dog" to "anjing", "cow" to "sapi", "pig" to "babi",
        "fox" to "rubah", "owl" to "burung hantu", "bee" to "lebah", "ant" to "semut"
    )
    /**
     * Maps each English word to its meaning, to find the right choice for the word on screen.
     */
    private val indonesian = pets.toMap()

    /** Robolectric never starts a speech engine: the test answers for it, as the engine would. */
    private fun ready(play: PlayActivity): PlayActivity {
        // Only after SUCCESS does the quiz start. The following second of idle time lets the first
        // question appear.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle(1000)
        return play
    }

    private fun play(category: CategoryModel) = ready(start(PlayActivity::class.java, "category", category))

    private fun text(play: PlayActivity, id: Int) = play.findViewById<TextView>(id).text.toString()
    /**
     * Index of the child each ViewFlipper shows, used to tell question from game-over states.
     */
    private fun shown(play: PlayActivity, id: Int) = play.findViewById<ViewFlipper>(id).displayedChild

    private fun choices(play: PlayActivity) =
        listOf(R.id.tv_choice_1, R.id.tv_choice_2, R.id.tv_choice_3, R.id.tv_choice_4).map { play.findViewById<TextView>(it) }

    /**
     * single fails the test unless exactly one choice holds the meaning of the current word.
     */
    private fun rightChoice(play: PlayActivity, meanings: Map<String, String> = indonesian) =
        choices(play).single { it.text == meanings[text(play, R.id.current_word)] }

    /**
     * Resource the background was built from, used to tell the green, red and grey states apart.
     */
    private fun drawn(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun aRoundOfRightAnswersEndsAtAWrongOne() {
        val home = start(HomeActivity::class.java)
        val group = group("Pets", *pets)
        home.findViewById<TextView>(R.id.play).performClick()
        val list = opened(home, ListCategoryActivity::class.java)
        row(list.findViewById<RecyclerView>(R.id.recycler_view), "Pets ").performClick()
        val play = ready(opened(list, PlayActivity::class.java))

        assertEquals(1, shown(play, R.id.flipper_main))
        for (score in 1..10) {
            val word = text(play, R.id.current_word)
            // Each new word is spoken through the last TextToSpeech the screen created.
            assertEquals(word, ShadowTextToSpeech.getLastTextToSpeechInstance().let { shadowOf(it).lastSpokenText })
            assertEquals(4, choices(play).map { it.text }.distinct().size)
            assertTrue(choices(play).all { it.text in indonesian.values })
            rightChoice(play).performClick()
            // 200 ms lets the answer register and the next question load before the score is read.
            idle(200)
            assertEquals("$score", text(play, R.id.current_score))
        }
        // 10 right answers of 8 words x 7: ceil(17.86) = 18
        assertEquals("18% to complete", text(play, R.id.tv_complete))
        assertEquals(18, repository.getCategoryById(group.localId).completion)

        val right = rightChoice(play)
        val wrong = choices(play).first { it != right }
        wrong.performClick()
        idle(200)
        // A wrong answer shows the game-over panel and swaps the action buttons.
        assertEquals(1, shown(play, R.id.content_flipper))
        assertEquals(1, shown(play, R.id.flipper_action))
        assertEquals("Score 10", text(play, R.id.game_over_current_score))
        assertEquals("Best Score 10", text(play, R.id.game_over_best_score))
        // The right choice turns green and the pressed wrong one red.
        assertEquals(R.drawable.background_green_gradient, drawn(right))
        assertEquals(R.drawable.background_red_gradient, drawn(wrong))
        assertEquals(10, repository.getCategoryById(group.localId).bestScore)
        // Each of the 10 right answers added one to a word's count.
        assertEquals(10, repository.getWordsByCategory(group.localId).sumOf { it.appear })

        play.findViewById<TextView>(R.id.btn_play_again).performClick()
        idle()
        assertEquals("0", text(play, R.id.current_score))
        assertEquals(0, shown(play, R.id.content_flipper))
        // Play again resets the score and returns to the question. The header now shows the stored
        // best of 10.
        assertEquals("Best Score : 10", text(play, R.id.best_score))
        play.findViewById<TextView>(R.id.exit).performClick()
        assertTrue(play.isFinishing)
        val speech = ShadowTextToSpeech.getLastTextToSpeechInstance()
        destroy(play)
        assertTrue(shadowOf(speech).isShutdown)
    }

    @Test
    fun timeOutEndsTheRoundShowingOnlyTheRightChoice() {
        val play = play(group("Pets", *pets))
        // At 4.9 s after the question appeared the round still runs; by 5.1 s it has ended.
        idle(4900)
        assertEquals(0, shown(play, R.id.content_flipper))
        idle(200)
        assertEquals(1, shown(play, R.id.content_flipper))
        val right = rightChoice(play)
        assertEquals(R.drawable.background_green_gradient, drawn(right))
        // On timeout only the right choice is coloured; the others keep the grey border
        // background.
        assertTrue(choices(play).filter { it != right }.all { drawn(it) == R.drawable.border_top_grey })
    }

    @Test
    fun bestScoreKeepsTheHigherOneWithIndonesianGrouping() {
        val group = group("Pets", *pets)
        repository.updateCategory(group.copy(bestScore = 1234))
        val play = play(group)
        // The header groups digits the Indonesian way, 1234 as "1.234", while the game-over text
        // prints the raw number.
        assertEquals("Best Score : 1.234", text(play, R.id.best_score))
        rightChoice(play).performClick()
        idle(200)
        choices(play).first { it != rightChoice(play) }.performClick()
        idle(200)
        // A round score of 1 does not replace the stored best of 1234.
        assertEquals("Best Score 1234", text(play, R.id.game_over_best_score))
        assertEquals(1234, repository.getCategoryById(group.localId).bestScore)
    }

    @Test
    fun theLastWordToReachSevenCompletesTheGroup() {
        val group = group("Pets", *pets.take(4).toTypedArray())
        val words = repository.getWordsByCategory(group.localId)
        // Words at 7 right answers are no longer asked: only "pig" is left.
        repository.updateWord(words.map { it.copy(appear = if (it.wordEn == "pig") 6 else 7) }, group)
        val play = play(group)
        // pig is the only word below 7, so it is the word asked.
        assertEquals("pig", text(play, R.id.current_word))
        rightChoice(play).performClick()
        idle(200)
        // Its seventh right answer gives 28 of 28, which is 100, and the CompleteActivity opens.
        assertEquals(100, repository.getCategoryById(group.localId).completion)
        assertTrue(repository.getWordsByCategory(group.localId).all { it.appear == 7 })

        val complete = opened(play, CompleteActivity::class.java)
        // The text names the group that was completed.
        assertEquals("Pets are complete", complete.findViewById<TextView>(R.id.txt_category).text)
        complete.findViewById<TextView>(R.id.btn_back).performClick()
        // Back from the CompleteActivity opens the group list.
        opened(complete, ListCategoryActivity::class.java)
    }

    @Test
    fun aLargeGroupOneAnswerShortIsNotComplete() {
        val meanings = (1..29).associate { "word$it" to "kata$it" }
        val group = group("Many", *meanings.toList().toTypedArray())
        val words = repository.getWordsByCategory(group.localId)
        // 28 words at 7 plus word1 at 5 is 201 of 29 x 7 = 203 right answers.
        repository.updateWord(words.map { it.copy(appear = if (it.wordEn == "word1") 5 else 7) }, group)
        val play = play(group)
        rightChoice(play, meanings).performClick()
        idle(200)
        // 202 of 203 right answers is 99.5%, which is not yet complete.
        assertEquals("99% to complete", text(play, R.id.tv_complete))
        assertEquals(99, repository.getCategoryById(group.localId).completion)
        // No CompleteActivity opens, and word1 is still the only word asked.
        assertNull(shadowOf(play).nextStartedActivity)
        assertEquals("word1", text(play, R.id.current_word))
    }
}
