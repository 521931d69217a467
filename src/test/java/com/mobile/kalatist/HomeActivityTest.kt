/*
 * Checks the home screen's three buttons. Play opens the group list, add word opens the manage
 * screen, and exit asks before closing. Cancel in the exit dialog closes only the dialog, while
 * confirming finishes the home activity.
 */
package com.mobile.kalatist

import android.widget.TextView
import com.mobile.kalatist.presentation.home.HomeActivity
import com.mobile.kalatist.presentation.listcategory.ListCategoryActivity
import com.mobile.kalatist.presentation.managecategory.ManageCategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Each button press is checked through the intent home sent, and that screen is then started as
 * the system would start it.
 */
class HomeActivityTest : AppTest() {

    @Test
    fun buttonsOpenTheirScreensAndExitAsksFirst() {
        val home = start(HomeActivity::class.java)
        home.findViewById<TextView>(R.id.play).performClick()
        opened(home, ListCategoryActivity::class.java)
        home.findViewById<TextView>(R.id.add_word).performClick()
        opened(home, ManageCategoryActivity::class.java)

        home.findViewById<TextView>(R.id.exit).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("Are you sure to exit the game?", dialog.findViewById<TextView>(R.id.txt_message).text)
        dialog.findViewById<TextView>(R.id.btn_negative).apply { assertEquals("CANCEL", text) }.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)

        // A second press raises a new dialog, so the latest one is fetched again.
        home.findViewById<TextView>(R.id.exit).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.btn_positive).apply { assertEquals("EXIT", text) }.performClick()
        assertTrue(home.isFinishing)
    }
}
