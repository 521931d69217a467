/*
 * Shows the categories to study as a list, styling each row by whether its completion has reached
 * 100 and opening the play screen for rows that can still be played. The view model is asked for
 * data on every resume, and its LiveData feeds the lazily built adapter, so the list is refreshed
 * each time the user returns. A text-to-speech instance lives from creation until destruction, and
 * back sends the user to the home screen when this activity is the root of its task.
 */
package com.mobile.kalatist.presentation.listcategory

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.mobile.kalatist.R
import com.mobile.kalatist.base.BaseActivity
import com.mobile.kalatist.base.GenericAdapter
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.databinding.ActivityListCategoryBinding
import com.mobile.kalatist.presentation.home.HomeActivity
import com.mobile.kalatist.presentation.play.PlayActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ListCategoryActivity : BaseActivity() {
    private lateinit var binding: ActivityListCategoryBinding
    private val viewModel: ListCategoryViewModel by viewModel()
    private lateinit var toSpeechHandler: TextToSpeech
    /**
     * Built on first access, which happens in initView during onCreate after the binding exists;
     * the binder fills one list item from one CategoryModel.
     */
    private val adapter by lazy {
        GenericAdapter<CategoryModel>(R.layout.item_list_category) { holder, data, _ ->
            val list = if (data.completion == 100)
                listOf(
                    R.color.black,
                    R.drawable.button_primary_border_rounded,
                    R.drawable.ic_check
                )
            else
                listOf(
                    R.color.white,
                    R.drawable.button_black_border_rounded,
                    R.drawable.ic_arrow_right
                )
            val textColor = list[0]
            val background = list[1]
            val icon = list[2]
            holder.itemView.findViewById<TextView>(R.id.txt_title).apply {
                text = "${data.name} ${data.orderText}"
                setTextColor(this.context.resources.getColor(textColor))
            }
            holder.itemView.findViewById<TextView>(R.id.txt_number).apply {
                // For example, 12 words at 40 completion reads "12 Words . 40% to complete".
                text = "${data.wordsCount} Words . ${data.completion}% to complete"
                setTextColor(this.context.resources.getColor(textColor))
            }
            holder.itemView.findViewById<ImageView>(R.id.ic_completion).apply {
                setImageDrawable(
                    AppCompatResources.getDrawable(
                        this@ListCategoryActivity,
                        icon
                    )
                )
            }
            holder.itemView.findViewById<LinearLayout>(R.id.container).apply {
                this.background = AppCompatResources.getDrawable(
                    this@ListCategoryActivity,
                    background
                )
                // A tap on a row that fails the check below does nothing and gives no feedback.
                setOnClickListener {
                    // Only unfinished categories with at least four words can be played
                    if (data.wordsCount >= 4 && data.completion != 100)
                        Intent(
                            this@ListCategoryActivity,
                            PlayActivity::class.java
                        ).apply {
                            // The tapped category travels as the "category" extra, so
                            // CategoryModel must be a type Intent.putExtra accepts.
                            putExtra("category", data)
                        }.let {
                            this@ListCategoryActivity.startActivity(it)
                        }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Initialize text-to-speech with the Google engine
        toSpeechHandler = TextToSpeech(this, { }, "com.google.android.tts")
    }

    override fun onDestroy() {
        // Releases the speech engine bound in onCreate before the activity is torn down.
        toSpeechHandler.shutdown()
        super.onDestroy()
    }

    override fun observeChange() {
        viewModel.category.observe(this) {
            adapter.update(it)
        }
    }

    private fun initView() {
        binding.recyclerView.adapter = adapter
        binding.back.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than only in onCreate means completion values shown are re-read
        // from the repository after returning from another screen.
        viewModel.loadData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // When no earlier activity sits below this one in the task, the home screen is started and
        // this one finished instead of the app simply closing.
        if (isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
