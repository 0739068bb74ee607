/*
 * Wraps a fragment as a function that returns that same fragment when called.
 */
package com.talsanix.cfhk.fragment

import androidx.fragment.app.Fragment

@PublishedApi
internal class FragmentOwnerProvider(
    @PublishedApi internal val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
