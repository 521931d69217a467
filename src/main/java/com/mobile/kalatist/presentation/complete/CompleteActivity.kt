/*
 * Shows the completion screen for a category: it reads the category name from the intent, shows it
 * in a caption and plays a clap sound on open. The sound player is released in onDestroy. Back,
 * from the button or the system, goes to the category list instead of popping the back stack.
 */
package com.mobile.kalatist.presentation.complete

import android.content.Intent
import android.os.Bundle
import com.mobile.kalatist.R
import com.mobile.kalatist.base.BaseActivity
import com.mobile.kalatist.databinding.ActivityCompleteBinding
import com.mobile.kalatist.presentation.listcategory.ListCategoryActivity
import com.mobile.kalatist.utils.MediaPlayerUtils

class CompleteActivity : BaseActivity() {
    private lateinit var binding: ActivityCompleteBinding
    /**
     * Lazy, so the intent is read on first use; a missing "name" extra gives an empty string and
     * the caption reads " are complete".
     */
    private val categoryName by lazy {
        intent.getStringExtra("name") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        changeStatusBar(R.color.black)
    }

    private fun initView() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.txtCategory.text = "$categoryName are complete"

        MediaPlayerUtils.play(this, R.raw.hand_clap)
    }

    override fun onDestroy() {
        MediaPlayerUtils.release()
        super.onDestroy()
    }

    override fun observeChange() {
    }

    override fun onBackPressed() {
        val intent = Intent(this, ListCategoryActivity::class.java)
        // Together with finishAffinity below, this finishes this screen and every activity under
        // it in the task, leaving the category list as the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        this.finishAffinity()

    }
}
