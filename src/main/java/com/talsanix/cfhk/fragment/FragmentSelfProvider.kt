/*
 * Returns the wrapped fragment itself as a no-argument producer function.
 */
package com.talsanix.cfhk.fragment

import androidx.fragment.app.Fragment

class FragmentSelfProvider(
        private val thisViewModels: Fragment
) : Function0<Fragment> {

    override operator fun invoke() = thisViewModels

}
