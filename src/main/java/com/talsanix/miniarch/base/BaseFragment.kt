/*
 * Empty abstract Fragment base with no added behaviour or state.
 */
package com.talsanix.miniarch.base

import androidx.fragment.app.Fragment

abstract class BaseFragment: Fragment() {


}
