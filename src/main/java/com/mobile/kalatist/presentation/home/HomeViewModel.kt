/*
 * Thin view model whose one action hands default-data generation to DefaultDataGenerator, which
 * HomeActivity calls on each creation.
 */
package com.mobile.kalatist.presentation.home

import com.mobile.kalatist.base.BaseViewModel
import com.mobile.kalatist.data.Repository
import com.mobile.kalatist.utils.DefaultDataGenerator

class HomeViewModel(
    private val repository: Repository
) : BaseViewModel() {
    fun generateDefaultData() {
        DefaultDataGenerator.generateDefaultData()
    }
}
