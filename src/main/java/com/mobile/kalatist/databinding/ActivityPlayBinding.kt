/*
 * Holds every view of the quiz screen: score texts, the current word, four answer texts, the timer
 * bar and three ViewFlippers. The flippers switch between the screen's states. Each view is found
 * by id once, at construction. inflate builds the layout with no parent and casts its top view to
 * LinearLayout, which throws if it is another type.
 */
package com.mobile.kalatist.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import com.mobile.kalatist.R

/**
 * View binding for layout/activity_play.xml, in the form a view-binding generator gives it.
 */
class ActivityPlayBinding private constructor(val root: LinearLayout) {
    val exit: Button = root.findViewById(R.id.exit)
    val bestScore: TextView = root.findViewById(R.id.best_score)
    val currentScore: TextView = root.findViewById(R.id.current_score)
    val tvComplete: TextView = root.findViewById(R.id.tv_complete)
    /**
     * The tests expect child 1 once the speech engine is ready and the quiz has loaded.
     */
    val flipperMain: ViewFlipper = root.findViewById(R.id.flipper_main)
    /**
     * Child 0 is the question; child 1 is the game-over panel with the two gameOver score texts.
     */
    val contentFlipper: ViewFlipper = root.findViewById(R.id.content_flipper)
    val currentWord: TextView = root.findViewById(R.id.current_word)
    /**
     * The tests require these four to hold distinct meanings, and exactly one of them to be the
     * current word's meaning.
     */
    val tvChoice1: TextView = root.findViewById(R.id.tv_choice_1)
    val tvChoice2: TextView = root.findViewById(R.id.tv_choice_2)
    val tvChoice3: TextView = root.findViewById(R.id.tv_choice_3)
    val tvChoice4: TextView = root.findViewById(R.id.tv_choice_4)
    val gameOverCurrentScore: TextView = root.findViewById(R.id.game_over_current_score)
    val gameOverBestScore: TextView = root.findViewById(R.id.game_over_best_score)
    /**
     * Switches to child 1 together with contentFlipper when a round ends.
     */
    val flipperAction: ViewFlipper = root.findViewById(R.id.flipper_action)
    val time: ProgressBar = root.findViewById(R.id.time)
    val btnPlayAgain: Button = root.findViewById(R.id.btn_play_again)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityPlayBinding =
            ActivityPlayBinding(inflater.inflate(R.layout.activity_play, null, false) as LinearLayout)
    }
}
