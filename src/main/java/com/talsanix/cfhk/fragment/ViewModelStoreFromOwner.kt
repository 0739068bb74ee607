/*
 * Turns an owner-producing function into a store-producing one, and it calls the producer again on
 * each invoke.
 */
package com.talsanix.cfhk.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelStoreFromOwner(
    @PublishedApi internal val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
