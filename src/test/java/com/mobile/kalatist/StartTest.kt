/*
 * Starts the home screen twice in one fresh process and checks that the first start seeds ten
 * groups with their words and sets the defaultData flag.
 */
package com.mobile.kalatist

import com.mobile.kalatist.presentation.home.HomeActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Kept alone in its class: surefire starts each class in a new JVM, so this start is the first. */
class StartTest : AppTest() {

    @Test
    fun firstStartSeedsTheTenGroupsOnce() {
        start(HomeActivity::class.java)
        val groups = repository.getCategories()
        // The names must come back in this alphabetical order.
        assertEquals(
            listOf("Animal", "Body Part", "Clothing", "Color", "Family", "House", "Number", "Profession", "Shape", "Transportation"),
            groups.map { it.name }
        )
        val color = groups.first { it.name == "Color" }
        assertEquals(14, color.wordsCount)
        assertEquals("Merah", repository.getWordsByCategory(color.localId).first { it.wordEn == "Red" }.wordId)
        assertTrue(Hawk.get("defaultData", false))

        // A second start must add nothing: still ten groups, and 227 words across them.
        start(HomeActivity::class.java)
        assertEquals(10, repository.getCategories().size)
        assertEquals(227, repository.getCategories().sumOf { it.wordsCount })
    }
}
