package com.mobile.kalatist

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.kalatist.data.Repository
import com.mobile.kalatist.data.model.CategoryModel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Base of the app's tests: Robolectric starts the manifest's App for each test; Koin is stopped
 * after it so the next test's App can start it again. The quiz loads its words on RxJava's io
 * scheduler, which runs in place here so the main looper sees the result; the sounds get a length
 * so that Robolectric's MediaPlayer can play them.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val repository: Repository get() = GlobalContext.get().get()

    @Before
    fun inPlaceIoAndPlayableSounds() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        for (sound in listOf(R.raw.benar, R.raw.salah, R.raw.hand_clap)) {
            val source = DataSource.toDataSource("android.resource://com.mobile.kalatist/$sound")
            ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(500, 0))
        }
    }

    @After
    fun stopApp() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    private val started = mutableMapOf<Activity, ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { started[it.get()] = it }.get()

    /** Starts [type] as another screen of the app would, handing it [value] under [key]. */
    fun <T : Activity> start(type: Class<T>, key: String, value: Parcelable): T =
        start(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value))

    /** Brings [activity] back to the front, as when the screen above it closes. */
    fun resume(activity: Activity) {
        started.getValue(activity).pause().resume()
        idle()
    }

    /** Closes [activity] for good, as when the user leaves it. */
    fun destroy(activity: Activity) {
        started.getValue(activity).pause().stop().destroy()
    }

    /** Checks that [from] started an activity of [type], and starts it as the system would. */
    fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return start(type, intent)
    }

    fun group(name: String, vararg words: Pair<String, String>): CategoryModel {
        repository.saveNewQuiz(name, words.toList())
        return repository.getCategories().filter { it.name == name }.maxBy { it.localId }
    }

    fun rows(list: RecyclerView): List<View> {
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun row(list: RecyclerView, title: String): View =
        rows(list).first { title in texts(it) }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
