/*
 * Mutates a non-null LiveData value in place, then re-sets it; null skips.
 */
package com.talsanix.cfhk.extension

import androidx.lifecycle.MutableLiveData

inline fun <reified T : Any> MutableLiveData<T>.update(updateAction: T.() -> Unit) {
    value?.apply {
        updateAction()
        value = this
    }
}
