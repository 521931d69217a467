/*
 * Lists the words of one category with search and deletion, plus buttons to add a word or start a
 * quiz. The category's localId from the "category" extra goes to the view model. Every onResume
 * clears the search and reloads, and the observed LiveData refresh the list, the word count and
 * the button handlers.
 */
package com.mobile.kalatist.presentation.addword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mobile.kalatist.R
import com.mobile.kalatist.base.BaseActivity
import com.mobile.kalatist.base.GenericAdapter
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.data.model.WordModel
import com.mobile.kalatist.databinding.ActivityAddWordBinding
import com.mobile.kalatist.presentation.insertword.InsertWordActivity
import com.mobile.kalatist.presentation.play.PlayActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddWordActivity : BaseActivity() {
    private lateinit var binding: ActivityAddWordBinding
    internal val viewModel: AddWordViewModel by viewModel()
    private val adapter by lazy {
        // Each row's delete icon asks the view model to delete that word, and the list then
        // refreshes through filteredWords.
        GenericAdapter<WordModel>(R.layout.item_manage_words) { holder, data, _ ->
            holder.itemView.findViewById<TextView>(R.id.txt_word_id).text = data.wordId
            holder.itemView.findViewById<TextView>(R.id.txt_word_en).text = data.wordEn
            holder.itemView.findViewById<ImageView>(R.id.img_delete)
                .setOnClickListener {
                    viewModel.delete(data)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // get data
        val category = intent.getParcelableExtra<CategoryModel>("category") ?: CategoryModel()
        viewModel.setArg(category)
    }

    override fun observeChange() {
        viewModel.filteredWords.observe(this) {
            binding.txtNumberOfWords.text = "there are " + it.size + " words"
            adapter.update(it)
        }
        // The handlers are rebound each time the category is reloaded, so the intents carry the
        // latest category values.
        viewModel.categoryModel.observe(this) { category ->
            binding.btnAddWord.setOnClickListener {
                val intent = Intent(this, InsertWordActivity::class.java)
                intent.putExtra("category", category)
                startActivity(intent)
            }
            // A category at completion 100 hides the play button, and any other value shows it.
            binding.btnPlayNow.visibility = if (category.completion == 100) View.INVISIBLE else View.VISIBLE

            // start quiz section, only when the category has at least 4 words
            binding.btnPlayNow.setOnClickListener {
                // With 3 words a tap does nothing and no message is shown.
                if (category.wordsCount < 4) {
                    return@setOnClickListener
                }
                val intent = Intent(this, PlayActivity::class.java)
                intent.putExtra("category", category)
                startActivity(intent)
            }
        }
    }

    private fun initView() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.recyclerView.adapter = adapter
        binding.txtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Each text change re-filters the loaded words in the view model.
                viewModel.filter(editable.toString())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Clearing the search fires afterTextChanged, which filters with an empty keyword before
        // loadData posts the fresh list.
        binding.txtSearch.setText("")
        viewModel.loadData()
    }
}
