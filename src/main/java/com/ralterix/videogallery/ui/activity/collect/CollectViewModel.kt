package com.ralterix.videogallery.ui.activity.collect

import androidx.lifecycle.MutableLiveData

import com.ralterix.videogallery.base.BaseViewModel

class CollectViewModel : BaseViewModel() {

    /**
     * Typed as Any; the activity observes it and hands each value to its click handler.
     */
    val collectData: MutableLiveData<Any> = MutableLiveData()
}
