/*
 * Returns the ViewModelStore of whatever owner the wrapped producer gives, asking the producer
 * again on each call.
 */
package com.talsanix.cfhk.customercenter.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class AddCustomerStoreProducer(private val ownerProducer : Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
