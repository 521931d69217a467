/*
 * Plays sound resources through one shared MediaPlayer reference, replaced on each play call and
 * stopped and cleared by release.
 */
package com.mobile.kalatist.utils

import android.content.Context
import android.media.MediaPlayer

object MediaPlayerUtils {
    private var mediaPlayer: MediaPlayer? = null

    fun play(context: Context, sound: Int) {
        try {
            mediaPlayer = MediaPlayer.create(context, sound).also {
                it.setOnCompletionListener { mp -> mp.release() }
            }
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun release() {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
