/*
 * Lazily supplies the host activity's default ViewModel factory for a fragment.
 */
package com.talsanix.cfhk.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@PublishedApi
internal class ActivityViewModelProviderFactory(
    @PublishedApi internal val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached to an activity, so call this only
        // after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
