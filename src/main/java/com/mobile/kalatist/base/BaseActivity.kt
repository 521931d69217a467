/*
 * Common activity base that wraps the context for font interception, colours the status bar, and
 * offers restart and confirm-dialog helpers. Subclasses implement observeChange, which
 * onPostCreate calls after onCreate has finished, so views set up in a subclass's onCreate exist
 * before observers attach.
 */
package com.mobile.kalatist.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.mobile.kalatist.R
import com.mobile.kalatist.presentation.home.HomeActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBar(R.color.colorPrimaryDark, true)
    }

    abstract fun observeChange()

    /**
     * Wrapping here, before any inflation, lets the ViewPump interceptor set up in App see every
     * view this activity inflates.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        observeChange()
    }

    fun restartApp() {
        val intent = Intent(applicationContext, HomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops the existing back stack so HomeActivity becomes the only
        // screen; finishAffinity also closes this task's activities.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finishAffinity()
    }

    @Suppress("DEPRECATION")
    protected fun changeStatusBar(color: Int, isLightMode: Boolean = false) {
        // Setting the flags to 0 clears light mode, which gives light status-bar icons for a dark
        // colour.
        window.decorView.systemUiVisibility = if (isLightMode) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    fun showAlertDialog(
        message: String,
        positive: String,
        negative: String,
        onConfirm: () -> Unit
    ) {
        val dialog = Dialog(this, R.style.NewDialog)

        dialog.setContentView(R.layout.dialog_alert)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        val txtMessage: TextView = dialog.findViewById(R.id.txt_message)
        val btnPositive: TextView = dialog.findViewById(R.id.btn_positive)
        val btnNegative: TextView = dialog.findViewById(R.id.btn_negative)

        txtMessage.text = message
        btnPositive.text = positive
        btnNegative.text = negative

        // The dialog is dismissed before onConfirm runs, so the callback sees it already closed;
        // the negative button only dismisses.
        btnPositive.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }

        btnNegative.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
