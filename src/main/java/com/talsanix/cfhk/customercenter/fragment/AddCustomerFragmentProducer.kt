/*
 * Wraps a fragment as a Function0 that returns that same instance on every call.
 */
package com.talsanix.cfhk.customercenter.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class AddCustomerFragmentProducer(private val thisViewModels: Fragment) : Function0<Fragment> {

    override operator fun invoke() = thisViewModels
}
