/*
 * Checks the group-management screen, reached from home's add-word button. Its rows copy, edit,
 * delete and open a group. Copies get the next copy number and their own word rows, and deleting
 * removes the group's words. The add/edit form makes or renames groups: a rename numbers the group
 * after the groups that already have the new name, and keeps its words. The list only shows groups
 * added through the form after resume.
 */
package com.mobile.kalatist

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.kalatist.data.model.CategoryModel
import com.mobile.kalatist.presentation.addcategory.AddCategoryActivity
import com.mobile.kalatist.presentation.addword.AddWordActivity
import com.mobile.kalatist.presentation.home.HomeActivity
import com.mobile.kalatist.presentation.managecategory.ManageCategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ManageCategoryActivityTest : AppTest() {

    /**
     * Every test here enters the screen from home, so the path from the add-word button is checked
     * each time.
     */
    private fun manage(): Pair<ManageCategoryActivity, RecyclerView> {
        val home = start(HomeActivity::class.java)
        home.findViewById<TextView>(R.id.add_word).performClick()
        val manage = opened(home, ManageCategoryActivity::class.java)
        return manage to manage.findViewById(R.id.recycler_view)
    }

    /**
     * Takes each row's first text, which is the group title.
     */
    private fun titles(list: RecyclerView) = rows(list).map { texts(it).first() }

    @Test
    fun copyEditDeleteAndOpenFromTheList() {
        val pets = group("Pets", "cat" to "kucing", "dog" to "anjing")
        val (manage, list) = manage()
        // A manage row shows the title and the word count only, without completion.
        assertEquals(listOf("Pets ", "2 Words"), texts(row(list, "Pets ")))

        // Copying twice from the original gives order 2 and 3, shown as "Pets (2)" and "Pets (3)".
        row(list, "Pets ").findViewById<View>(R.id.btn_copy).performClick()
        row(list, "Pets ").findViewById<View>(R.id.btn_copy).performClick()
        assertEquals(listOf("Pets (3)", "2 Words"), texts(row(list, "Pets (3)")))
        val copy = repository.getCategories().first { it.name == "Pets" && it.order == 2 }
        // The copy with order 2 holds its own rows of the same words, in the same order.
        assertEquals(listOf("cat", "dog"), repository.getWordsByCategory(copy.localId).map { it.wordEn })

        // Edit passes the whole group under "data", the key the form reads.
        row(list, "Pets (2)").findViewById<View>(R.id.btn_edit).performClick()
        val edit = shadowOf(manage).nextStartedActivity
        assertEquals(AddCategoryActivity::class.java.name, edit.component?.className)
        assertEquals(copy, edit.getParcelableExtra<CategoryModel>("data"))

        row(list, "Pets (2)").findViewById<View>(R.id.btn_delete).performClick()
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("are you sure to delete this group?", dialog.findViewById<TextView>(R.id.txt_message).text)
        // Cancel leaves all three Pets rows in place.
        dialog.findViewById<TextView>(R.id.btn_negative).performClick()
        assertEquals(3, titles(list).count { it.startsWith("Pets") })
        row(list, "Pets (2)").findViewById<View>(R.id.btn_delete).performClick()
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.btn_positive).apply { assertEquals("DELETE", text) }.performClick()
        assertFalse("Pets (2)" in titles(list))
        // Deleting the copy removes its words only; the original keeps its two.
        assertTrue(repository.getWordsByCategory(copy.localId).isEmpty())
        assertEquals(2, repository.getWordsByCategory(pets.localId).size)

        // Pressing the row itself, not one of its buttons, opens the word list with the group
        // under "category".
        row(list, "Pets ").performClick()
        val words = shadowOf(manage).nextStartedActivity
        assertEquals(AddWordActivity::class.java.name, words.component?.className)
        assertEquals(pets, words.getParcelableExtra<CategoryModel>("category"))
    }

    @Test
    fun theFormAddsAGroupAndIgnoresAnEmptyName() {
        val (manage, list) = manage()
        // With no "data" extra the form is in add mode, titled "Add Group".
        manage.findViewById<TextView>(R.id.btn_add_category).performClick()
        val form = opened(manage, AddCategoryActivity::class.java)
        assertEquals("Add Group", form.findViewById<TextView>(R.id.txt_title).text)
        // An empty name keeps the form open.
        form.findViewById<TextView>(R.id.btn_save).performClick()
        assertFalse(form.isFinishing)
        form.findViewById<EditText>(R.id.text_name).setText("Fruit")
        form.findViewById<TextView>(R.id.btn_save).performClick()
        assertTrue(form.isFinishing)

        // The new group shows up after resume, with 0 words.
        resume(manage)
        assertEquals(listOf("Fruit ", "0 Words"), texts(row(list, "Fruit ")))
    }

    @Test
    fun theFormRenamesTheGivenGroupNumberingItAmongItsNewName() {
        // A Fruit group already exists, so renaming Veg to Fruit must number it.
        group("Fruit")
        val veg = group("Veg", "cat" to "kucing")
        // Given a group, the form is in update mode and starts with its name.
        val form = start(AddCategoryActivity::class.java, "data", veg)
        assertEquals("Update Group", form.findViewById<TextView>(R.id.txt_title).text)
        assertEquals("Veg", form.findViewById<EditText>(R.id.text_name).text.toString())
        form.findViewById<EditText>(R.id.text_name).setText("Fruit")
        form.findViewById<TextView>(R.id.btn_save).performClick()

        val renamed = repository.getCategoryById(veg.localId)
        // Veg keeps its id, takes the name Fruit with order 2 after the existing Fruit, and keeps
        // its one word.
        assertEquals("Fruit" to 2, renamed.name to renamed.order)
        assertEquals(1, renamed.wordsCount)
    }
}
