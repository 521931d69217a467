/*
 * Home menu with three buttons: exit asks for confirmation first, and the other two open word
 * management or the category list on top of this screen. Every onCreate asks the view model to
 * generate default data, and that includes recreation after a configuration change.
 */
package com.mobile.kalatist.presentation.home

import android.content.Intent
import android.os.Bundle
import com.mobile.kalatist.base.BaseActivity
import com.mobile.kalatist.databinding.ActivityMainBinding
import com.mobile.kalatist.presentation.listcategory.ListCategoryActivity
import com.mobile.kalatist.presentation.managecategory.ManageCategoryActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeActivity : BaseActivity() {
    private val viewModel by viewModel<HomeViewModel>()
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Runs after initView, so the buttons are wired before data generation starts.
        viewModel.generateDefaultData()
    }

    private fun initView() {
        binding.exit.setOnClickListener {
            // The trailing lambda is the action handed to the dialog; it only finishes this
            // activity, so any activity below it stays.
            showAlertDialog(
                "Are you sure to exit the game?",
                "EXIT",
                "CANCEL"
            ) {
                finish()

            }
        }
        binding.addWord.setOnClickListener {
            startActivity(
                Intent(this, ManageCategoryActivity::class.java)
            )
        }
        binding.play.setOnClickListener {
            startActivity(
                Intent(this, ListCategoryActivity::class.java)
            )
        }
    }

    /**
     * Nothing is observed on this screen; the override has no body.
     */
    override fun observeChange() {
    }
}
