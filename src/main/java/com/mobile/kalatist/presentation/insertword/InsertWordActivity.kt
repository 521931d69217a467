/*
 * Screen for adding words to a category that arrives as a parcelable extra. Save sends the text to
 * InsertWordViewModel, which checks and stores it, then reports back through a one-shot event:
 * true closes the screen and false shows a toast. The category is passed to the view model in
 * onCreate, before any save click can be handled.
 */
package com.mobile.kalatist.presentation.insertword

import android.os.Bundle
import android.widget.Toast
import com.mobile.kalatist.R
import com.mobile.kalatist.base.BaseActivity
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.databinding.ActivityInsertWordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class InsertWordActivity : BaseActivity() {
    private lateinit var binding: ActivityInsertWordBinding
    private val viewModel by viewModel<InsertWordViewModel>()
    private val category by lazy {
        // A missing extra falls back to a default CategoryModel, so setArg always gets a non-null
        // value.
        intent.getParcelableExtra<CategoryModel>("category") ?: CategoryModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInsertWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        changeStatusBar(R.color.addCategoryColor)

        // Must run before a save, because validateWord only stores words when a category has been
        // set.
        viewModel.setArg(category)
        initView()
    }

    override fun observeChange() {
        viewModel.validationEvent.observe(
            this, {
                if (it) {
                    onBackPressed()
                } else {
                    Toast.makeText(
                        this,
                        "Words format is not valid", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )
    }

    private fun initView() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.btnSave.setOnClickListener {

            binding.textName.text.toString().let {
                // Empty text sends nothing, so no event fires and neither the close nor the toast
                // happens.
                if (it.isNotEmpty()) {
                    viewModel.validateWord(it)
                }
            }
        }
    }
}
