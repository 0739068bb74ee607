/*
 * Hands out the host activity's ViewModelStore on each call; requireActivity throws while the
 * fragment is detached.
 */
package com.talsanix.cfhk.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
        private val thisViewModels: Fragment
) : Function0<ViewModelStore> {

    override operator fun invoke() = thisViewModels.requireActivity().viewModelStore

}
