/*
 * Lists categories for editing: tapping a row opens word entry, each row has copy, edit and delete
 * buttons, and a separate button creates a new category. Copy and delete go straight to the view
 * model, delete only through a confirmation dialog, while word entry, editing and creating open
 * other screens. Data is reloaded on every resume and reaches the lazily created adapter through
 * the view model's LiveData.
 */
package com.mobile.kalatist.presentation.managecategory

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.kalatist.R
import com.mobile.kalatist.base.BaseActivity
import com.mobile.kalatist.base.GenericAdapter
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.databinding.ActivityManageCategoryBinding
import com.mobile.kalatist.presentation.addcategory.AddCategoryActivity
import com.mobile.kalatist.presentation.addword.AddWordActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageCategoryActivity : BaseActivity() {
    private lateinit var binding: ActivityManageCategoryBinding
    internal val viewModel: ManageCategoryViewModel by viewModel()
    private val adapter by lazy {
        // Each bound row captures its own CategoryModel in its listeners, so every button acts on
        // the item shown in that row at bind time.
        GenericAdapter<CategoryModel>(R.layout.item_manage_category) { holder, data, _ ->
            holder.itemView.findViewById<TextView>(R.id.txt_title).apply {
                text = "${data.name} ${data.orderText}"
            }
            holder.itemView.findViewById<TextView>(R.id.txt_number).apply {
                text = "${data.wordsCount} Words"
            }
            holder.itemView.findViewById<LinearLayout>(R.id.container).apply {
                setOnClickListener {
                    // The whole category goes to the add-word screen under the "category" key, the
                    // same key the play screen receives.
                    Intent(
                        this@ManageCategoryActivity,
                        AddWordActivity::class.java
                    ).apply { putExtra("category", data) }.let {
                        this@ManageCategoryActivity.startActivity(it)
                    }
                }
            }
            holder.itemView.findViewById<ImageView>(R.id.btn_copy).apply {
                setOnClickListener {
                    // The visible list changes only when the category LiveData emits again, at the
                    // latest on the next resume.
                    viewModel.duplicate(data)
                }
            }
            holder.itemView.findViewById<ImageView>(R.id.btn_edit).apply {
                setOnClickListener {
                    Intent(
                        this@ManageCategoryActivity,
                        AddCategoryActivity::class.java
                    ).apply {
                        // Editing reuses the screen that btnAddCategory opens; the two differ only
                        // in this "data" extra, which the create button's intent does not set.
                        putExtra("data", data)
                    }.let {
                        this@ManageCategoryActivity.startActivity(it)
                    }
                }
            }
            holder.itemView.findViewById<ImageView>(R.id.btn_delete).apply {
                setOnClickListener {
                    // The delete call sits in the dialog's callback, so it runs only if
                    // showAlertDialog invokes that callback, not on the tap itself.
                    showAlertDialog(
                        "are you sure to delete this group?",
                        "DELETE",
                        "CANCEL"
                    ) {
                        viewModel.delete(data)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.changeStatusBar(R.color.white, isLightMode = true)
        initView()
    }

    override fun observeChange() {
        viewModel.category.observe(this) { list ->
            adapter.update(list)
        }
    }

    private fun initView() {
        binding.apply {
            btnAddCategory.setOnClickListener {
                Intent(this@ManageCategoryActivity, AddCategoryActivity::class.java).let {
                    startActivity(it)
                }
            }
            recyclerView.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets categories created or edited, and word counts changed on
        // the add-word screen, appear when the user comes back.
        viewModel.loadData()
    }
}
