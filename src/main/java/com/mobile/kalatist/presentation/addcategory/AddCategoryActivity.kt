/*
 * Lets the user create a group or rename an existing one. An optional CategoryModel from the
 * "data" extra sets the title and the prefilled name, and is handed to the view model. Save passes
 * the typed name on and then closes the screen.
 */
package com.mobile.kalatist.presentation.addcategory

import android.os.Bundle
import com.mobile.kalatist.R
import com.mobile.kalatist.base.BaseActivity
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.databinding.ActivityAddCategoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCategoryActivity : BaseActivity() {
    private lateinit var binding: ActivityAddCategoryBinding
    private val viewModel: AddCategoryViewModel by viewModel()
    /**
     * Null when no "data" extra was passed, which puts the screen in add mode.
     */
    private val category by lazy { intent.getParcelableExtra<CategoryModel>("data") }

    override fun observeChange() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCategoryBinding.inflate(layoutInflater)
        changeStatusBar(R.color.addCategoryColor, true)
        setContentView(binding.root)
        initView()
        viewModel.setArg(category)
    }

    private fun initView() {
        binding.textName.setText(category?.name ?: "")
        binding.txtTitle.text = if (category == null) "Add Group" else "Update Group"
        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.btnSave.setOnClickListener {
            val categoryName = binding.textName.text.toString()
            // Empty names are ignored and the screen stays open.
            if (categoryName.isNotEmpty()) {
                viewModel.save(categoryName)
                onBackPressed()
            }
        }
    }
}
