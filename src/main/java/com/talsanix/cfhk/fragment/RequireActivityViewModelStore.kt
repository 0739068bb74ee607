/*
 * Lazily supplies the ViewModelStore of the fragment's host activity instead of the fragment's own
 * store.
 */
package com.talsanix.cfhk.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

@PublishedApi
internal class RequireActivityViewModelStore(
    @PublishedApi internal val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This throws if the fragment is not attached.
        return fragment.requireActivity().viewModelStore
    }
}
