package com.mobile.kalatist

import android.app.Activity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app under Robolectric as a device would: the manifest's App, then the manifest's
 * launcher activity; prints what the home screen shows. Run: mvn -q test -Dtest=StartApp
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val screen = start(type, launch)
        println("${app.javaClass.simpleName} started ${type.simpleName}; the screen shows:")
        texts(screen.window.decorView).filter { it.isNotBlank() }.forEach { println("  [$it]") }
        println("Groups: " + repository.getCategories().joinToString { "${it.name} (${it.wordsCount} words)" })
    }
}
