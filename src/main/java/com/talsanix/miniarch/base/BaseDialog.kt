/*
 * Empty abstract DialogFragment base that the view-binding dialog extends.
 */
package com.talsanix.miniarch.base

import androidx.fragment.app.DialogFragment

abstract class BaseDialog : DialogFragment(){



}
