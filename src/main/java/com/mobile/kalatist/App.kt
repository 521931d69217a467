/*
 * Sets up process-wide services once when the application starts: the Koin dependency container,
 * vector drawable support, a font-applying view inflation interceptor and Hawk storage.
 */
package com.mobile.kalatist

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.mobile.kalatist.di.getModules
import com.orhanobut.hawk.Hawk
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Koin starts first in onCreate, so it is ready before any activity asks for an injected
        // dependency.
        startKoin {
            androidContext(applicationContext)
            modules(getModules())
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Views with no fontPath attribute get the bundled Arial asset, but only in contexts
        // wrapped by ViewPump.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/arial.ttf")
                            .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                            .build()
                    )
                ).build()
        )

        Hawk.init(applicationContext).build()
    }

}
