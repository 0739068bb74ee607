/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws while
 * the fragment is detached.
 */
package com.talsanix.cfhk.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
        private val thisViewModels: Fragment
) : Function0<ViewModelProvider.Factory> {

    override operator fun invoke() = thisViewModels.requireActivity().defaultViewModelProviderFactory

}
