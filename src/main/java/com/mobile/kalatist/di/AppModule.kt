/*
 * Declares the Koin dependency graph, with preferences, a Room database and a repository as
 * app-wide singletons, and a factory for each screen's view model.
 */
package com.mobile.kalatist.di

import android.content.Context
import androidx.room.Room
import com.mobile.kalatist.data.AppDatabaseSource
import com.mobile.kalatist.data.AppPrefSource
import com.mobile.kalatist.data.Repository
import com.mobile.kalatist.presentation.addcategory.AddCategoryViewModel
import com.mobile.kalatist.presentation.addword.AddWordViewModel
import com.mobile.kalatist.presentation.home.HomeViewModel
import com.mobile.kalatist.presentation.insertword.InsertWordViewModel
import com.mobile.kalatist.presentation.listcategory.ListCategoryViewModel
import com.mobile.kalatist.presentation.managecategory.ManageCategoryViewModel
import com.mobile.kalatist.presentation.play.PlayViewModel
import org.koin.dsl.module

/**
 * Wraps the one module in a list so startup code can load it.
 */
fun getModules() = listOf(modules)

val modules = module {
    single { AppPrefSource() }
    // A Context must already be registered in Koin, and a schema change without a migration wipes
    // the database.
    single {
        Room.databaseBuilder(
            get<Context>(),
            AppDatabaseSource::class.java,
            "katalist.db"
        ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
    }
    single { Repository(get(), get()) }


    // Each factory builds a new view model on every request, resolving its argument by type.
    factory{ ManageCategoryViewModel(get()) }
    factory { AddCategoryViewModel(get()) }
    factory { AddWordViewModel(get()) }
    factory { InsertWordViewModel(get()) }
    factory { HomeViewModel(get()) }
    factory { ListCategoryViewModel(get()) }
    factory { PlayViewModel(get()) }
}
