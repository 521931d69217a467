/*
 * Runs a timed four-choice word quiz for one category: each round shows and speaks an English word
 * and lists four candidate `wordId` texts. `onCreate` creates the `TextToSpeech` engine, and its
 * init callback starts data loading in the view model. From then on the view model drives the
 * screen through the LiveData observers set up in `observeChange`: start, next round, score,
 * completion, failure and completion events. Each round restarts the countdown and rebinds the
 * choice click handlers. The `quizFail` flag, set by `setQuizFail` and cleared by `setQuizStart`,
 * blocks further selections after a failure. `onDestroy` tears down the timer, the media player
 * and the speech engine.
 */
package com.mobile.kalatist.presentation.play

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.mobile.kalatist.R
import com.mobile.kalatist.base.BaseActivity
import com.mobile.kalatist.base.Constant
import com.mobile.kalatist.base.toDecimalFormat
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.data.model.WordModel
import com.mobile.kalatist.databinding.ActivityPlayBinding
import com.mobile.kalatist.presentation.complete.CompleteActivity
import com.mobile.kalatist.utils.MediaPlayerUtils
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayActivity : BaseActivity() {

    internal val viewModel: PlayViewModel by viewModel()
    private var countDownTimer: CountDownTimer? = null
    private var quizFail = false
    private lateinit var toSpeechHandler: TextToSpeech

    internal val category: CategoryModel by lazy {
        // Falls back to an empty `CategoryModel()` when the intent carries no "category" extra, so
        // the view model always receives a non-null argument.
        intent.getParcelableExtra("category") ?: CategoryModel()
    }

    internal lateinit var binding: ActivityPlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeStatusBar(R.color.black)
        initView()
        toSpeechHandler = TextToSpeech(
            this,
            {
                // The US locale is applied only on a non-error status, but loading below runs
                // either way.
                if (it != TextToSpeech.ERROR) {
                    toSpeechHandler.language = Locale.US
                }
                lifecycleScope.launch {
                    // Loading starts one second after the engine reports its status, whether or
                    // not initialisation succeeded.
                    delay(1000)
                    viewModel.setArg(category)
                    viewModel.loadData()
                    binding.flipperMain.displayedChild = 1
                }
            },
            "com.google.android.tts"
        )
    }

    override fun observeChange() {
        viewModel.startEvent.observe(this) {
            if (it) {
                startQuiz()
            }
        }
        viewModel.completeEvent.observe(this) {
            if (it) {
                // Cancelling here keeps `onFinish` from calling `onTimesUp` after the quiz has
                // completed.
                countDownTimer?.cancel()
                Intent(this, CompleteActivity::class.java).also { intent ->
                    intent.putExtra("name", category.name)
                    startActivity(intent)
                }
            }
        }
        viewModel.currentScore.observe(this) {
            binding.currentScore.text = it.toString()
        }
        viewModel.currentQuiz.observe(this) { data ->
            setQuiz(data)
        }
        viewModel.completion.observe(this) {
            binding.tvComplete.text = "$it% to complete"
        }
        viewModel.failEvent.observe(this) {
            // `first` is the index of the correct choice and `second` is the index that was
            // picked, or -1 when none was.
            setQuizFail(it.first, it.second)
            MediaPlayerUtils.play(this, R.raw.salah)
        }
        viewModel.correctEvent.observe(this) { correct ->
            if (correct) {
                MediaPlayerUtils.play(this, R.raw.benar)
            } else {
                MediaPlayerUtils.play(this, R.raw.salah)
            }
        }
    }

    private fun initView() {
        binding.exit.setOnClickListener {
            onBackPressed()
        }
        binding.btnPlayAgain.setOnClickListener {
            // Only reloads data; the panels and the fail flag are reset later, when `startEvent`
            // emits true and `startQuiz` runs.
            viewModel.loadData()
        }
    }

    private fun startQuiz() {
        setQuizStart()
        viewModel.next()
    }

    private fun startTimer() {
        countDownTimer?.cancel()
        // Ticks every 1000 ms, and the bar value is tenths of a second times two. For example,
        // 5000 ms left gives 50 * 2 = 100, and 4999 ms gives 49 * 2 = 98, because integer division
        // truncates before doubling.
        countDownTimer = object : CountDownTimer(Constant.TIMER, 1000) {
            override fun onTick(timeLeft: Long) {
                binding.time.progress = (timeLeft / 100).toInt() * 2
            }

            override fun onFinish() {
                // The bar is zeroed explicitly, because the last `onTick` may leave a non-zero
                // value.
                binding.time.progress = 0
                viewModel.onTimesUp()
            }
        }
        countDownTimer?.start()
    }

    private fun setQuiz(data: Pair<WordModel, List<WordModel>>) {
        // `startTimer` cancels any running countdown first, so each round gets a fresh full timer.
        startTimer()
        resetBackground()
        // `QUEUE_FLUSH` drops any utterance still pending from the previous word.
        toSpeechHandler.speak(data.first.wordEn, TextToSpeech.QUEUE_FLUSH, null, null)
        binding.currentWord.text = data.first.wordEn
        // Assumes `data.second` holds at least four words. The index passed to `select` matches
        // the index `setQuizFail` uses to highlight that view.
        binding.tvChoice1.apply {
            text = data.second[0].wordId
            onThrottledClick {
                // After a failure, taps are ignored until `setQuizStart` clears the flag.
                if (!quizFail) {
                    background = getCompatDrawable(R.drawable.background_primary_dark)
                    viewModel.select(data.second[0], 0)
                }
            }
        }
        binding.tvChoice2.apply {
            text = data.second[1].wordId
            onThrottledClick {
                if (!quizFail) {
                    background = getCompatDrawable(R.drawable.background_primary_dark)
                    viewModel.select(data.second[1], 1)
                }
            }
        }
        binding.tvChoice3.apply {
            text = data.second[2].wordId
            onThrottledClick {
                if (!quizFail) {
                    background = getCompatDrawable(R.drawable.background_primary_dark)
                    viewModel.select(data.second[2], 2)
                }
            }
        }
        binding.tvChoice4.apply {
            text = data.second[3].wordId
            onThrottledClick {
                if (!quizFail) {
                    background = getCompatDrawable(R.drawable.background_primary_dark)
                    viewModel.select(data.second[3], 3)
                }
            }
        }
    }

    private fun setQuizStart() {
        // A null `categoryModel` passes null into `toDecimalFormat`.
        binding.bestScore.text = "Best Score : ${viewModel.categoryModel?.bestScore.toDecimalFormat()}"
        quizFail = false
        binding.contentFlipper.displayedChild = 0
        binding.flipperAction.displayedChild = 0
        resetBackground()
    }

    private fun resetBackground() {
        binding.tvChoice1.background = getCompatDrawable(R.drawable.border_top_grey)
        binding.tvChoice2.background = getCompatDrawable(R.drawable.border_top_grey)
        binding.tvChoice3.background = getCompatDrawable(R.drawable.border_top_grey)
        binding.tvChoice4.background = getCompatDrawable(R.drawable.border_top_grey)
    }

    /**
     * Marks the correct choice green and the picked choice red, then swaps both flippers to their
     * game-over children.
     */
    private fun setQuizFail(correct: Int, incorrect: Int) {
        quizFail = true
        binding.contentFlipper.displayedChild = 1
        binding.flipperAction.displayedChild = 1
        binding.gameOverCurrentScore.text = "Score ${viewModel.currentScore.value}"
        // Shows the larger of the current and stored best scores; for example, a current 7 against
        // a stored 5 shows 7. A null value on either side counts as 0.
        binding.gameOverBestScore.text = "Best Score ${max((viewModel.currentScore.value ?: 0), viewModel.categoryModel?.bestScore ?: 0)}"
        when (correct) {
            0 -> {
                binding.tvChoice1.background = getCompatDrawable(R.drawable.background_green_gradient)
            }
            1 -> {
                binding.tvChoice2.background = getCompatDrawable(R.drawable.background_green_gradient)
            }
            2 -> {
                binding.tvChoice3.background = getCompatDrawable(R.drawable.background_green_gradient)
            }
            3 -> {
                binding.tvChoice4.background = getCompatDrawable(R.drawable.background_green_gradient)
            }
        }
        when (incorrect) {
            -1 -> return
            0 -> {
                binding.tvChoice1.background = getCompatDrawable(R.drawable.background_red_gradient)
            }
            1 -> {
                binding.tvChoice2.background = getCompatDrawable(R.drawable.background_red_gradient)
            }
            2 -> {
                binding.tvChoice3.background = getCompatDrawable(R.drawable.background_red_gradient)
            }
            3 -> {
                binding.tvChoice4.background = getCompatDrawable(R.drawable.background_red_gradient)
            }
        }
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        // Cancels the timer before the speech engine shuts down, so that no tick or finish
        // callback touches the destroyed screen.
        countDownTimer?.cancel()
        MediaPlayerUtils.release()
        toSpeechHandler.shutdown()
        super.onDestroy()
    }

    // Disables the view after a click and re-enables it once the delay has passed.
    private fun View.onThrottledClick(throttleDelay: Long = 500L, onClick: (view: View) -> Unit) {
        setOnClickListener {
            onClick(this)
            // `onClick` runs before the view is disabled, so the handler sees the first click.
            // Repeat taps within `throttleDelay` ms are dropped.
            it.isClickable = false
            it.postDelayed({ it.isClickable = true }, throttleDelay)
        }
    }

    private fun getCompatDrawable(drawable: Int): Drawable? {
        // A null theme is passed, so the drawable is resolved without theme attributes.
        return ResourcesCompat.getDrawable(resources, drawable, null)
    }
}
