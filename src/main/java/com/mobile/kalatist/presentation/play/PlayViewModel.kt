/*
 * Runs a multiple-choice word quiz for one category. setArg must come before loadData, which reads
 * the category's words off the main thread, keeps the words not yet answered Constant.COMPLETION
 * times, and fires startEvent; next then builds a question from the first pending word. select
 * judges an answer after a short delay, raises the word's count, recomputes the category's
 * completion percentage and moves on, completes, or fires failEvent with the correct and chosen
 * positions. updateWords saves every word's count with the category's completion and best score.
 */
package com.mobile.kalatist.presentation.play

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.mobile.kalatist.base.BaseViewModel
import com.mobile.kalatist.base.Constant
import com.mobile.kalatist.base.SingleLiveEvent
import com.mobile.kalatist.data.Repository
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.data.model.WordModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.math.ceil
import kotlin.math.max

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayViewModel(private val repository: Repository) : BaseViewModel() {

    /**
     * Only the id is kept; the full category is read again in loadData.
     */
    private var argCategoryId: Int = 0
    var categoryModel: CategoryModel? = null
    val currentScore = MutableLiveData<Int?>(0)
    val currentQuiz = MutableLiveData<Pair<WordModel, List<WordModel>>>()

    val failEvent = SingleLiveEvent<Pair<Int, Int>>()
    val startEvent = SingleLiveEvent<Boolean>()
    val completeEvent = SingleLiveEvent<Boolean>()
    val correctEvent = SingleLiveEvent<Boolean>()

    val completion = MutableLiveData<Int?>(0)
    /**
     * Pending words still to be asked, re-shuffled after each correct answer.
     */
    private var words = listOf<WordModel>()
    /**
     * Every word of the category, completed ones included, used for the completion sum and for
     * saving.
     */
    private var allWords = listOf<WordModel>()

    fun setArg(categoryModel: CategoryModel) {
        this.argCategoryId = categoryModel.localId
    }

    fun loadData() {
        // The emitter sends one list and never completes; the result is handled on the main
        // thread.
        compositeDisposable.add(Observable.create<List<WordModel>> { emitter ->
            emitter.onNext(repository.getQuiz(argCategoryId))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { categoryWords ->
                this.currentScore.postValue(0)
                categoryModel = repository.getCategoryById(argCategoryId)
                completion.postValue(categoryModel?.completion)
                // Words answered correctly 7 times are no longer asked
                this.words = categoryWords.filter { it.appear < Constant.COMPLETION }.shuffled()
                this.allWords = categoryWords.shuffled()
                this.startEvent.postValue(true)
            })
    }

    fun next() {
        // Requires words to be non-empty; the asked word joins three other words of the group and
        // the list is shuffled so its position varies.
        val word = words[0]
        // If fewer than three other words come back, the question has fewer than four choices.
        val quizWords = repository.getWordNoneOf(argCategoryId, word.localId)
            .shuffled().take(3).toMutableList().apply {
                add(word)
            }.shuffled()
        currentQuiz.postValue(word to quizWords)
    }

    fun select(word: WordModel, index: Int) {
        viewModelScope.launch {
            // currentQuiz is read after the delay, so the check uses the question shown at that
            // moment.
            delay(200)
            if (word.localId == currentQuiz.value?.first?.localId) {
                // remove(word) finds the old entry by equality, so a word with appear 2 is swapped
                // for a copy with appear 3 in both lists.
                val answeredWord = word.copy(appear = word.appear + 1)
                allWords = allWords.toMutableList().apply {
                    remove(word)
                    add(answeredWord)
                }
                // A word that reaches Constant.COMPLETION leaves the pending list but stays in
                // allWords.
                if (answeredWord.appear >= Constant.COMPLETION) {
                    words = words.toMutableList().apply { remove(word) }.shuffled()
                } else {
                    words = words.toMutableList().apply {
                        remove(word)
                        add(answeredWord)
                    }.shuffled()
                }
                categoryModel?.apply {
                    // Each word can score 7, so 10 words give a total of 70; 35 correct answers
                    // give 50%, and 1 gives ceil(1.43) = 2%; short of the full score it stays at
                    // most 99.
                    val total = (wordsCount * Constant.COMPLETION).toFloat()
                    val now = allWords.sumBy { it.appear }.toFloat()
                    // Completion is reached only when the sum exactly equals wordsCount times
                    // Constant.COMPLETION.
                    if (total - now == 0f) {
                        // The last answer is counted before the best score is saved.
                        currentScore.value = currentScore.value?.plus(1)
                        this@PlayViewModel.completion.postValue(100)
                        updateWords(100)
                        completeEvent.postValue(true)
                    } else {

                        val percentage = ceil((now / total) * 100).toInt().coerceAtMost(99)
                        // Only the partial percentage is stored here; on full completion the
                        // category is saved through updateWords.
                        repository.updateCategory(copy(completion = percentage))
                        this@PlayViewModel.completion.postValue(percentage)
                    }
                }
                // After the last pending word is removed, no correctEvent, score increase or next
                // question is posted here.
                if (words.isNotEmpty()) {
                    correctEvent.postValue(true)
                    currentScore.postValue(currentScore.value?.plus(1))
                    next()
                }
            } else {
                // A wrong answer saves the counts reached so far before reporting the failure.
                updateWords()
                // The position is within the shuffled choices; 0 is used only when no question is
                // set.
                val correctAnswerIndex = currentQuiz.value?.second?.indexOfFirst {
                    currentQuiz.value?.first?.localId == it.localId
                } ?: 0
                correctEvent.postValue(false)
                failEvent.postValue(correctAnswerIndex to index)
            }
        }
    }

    fun onTimesUp() {
        updateWords()
        val correctAnswerIndex = currentQuiz.value?.second?.indexOfFirst {
            currentQuiz.value?.first?.localId == it.localId
        } ?: 0
        // -1 as the chosen index marks that no choice was made.
        failEvent.postValue(correctAnswerIndex to -1)
    }

    private fun updateWords(newCompletion: Int? = null) {
        // Without an argument, the last completion value posted is used, or 0 if none.
        val completionValue = newCompletion ?: (completion.value ?: 0)
        categoryModel?.apply {
            // bestScore only rises: a stored 5 with a current score of 3 keeps 5.
            repository.updateWord(
                allWords,
                copy(
                    completion = completionValue,
                    bestScore = max(bestScore, (currentScore.value ?: 0))
                )
            )
        }
    }
}
