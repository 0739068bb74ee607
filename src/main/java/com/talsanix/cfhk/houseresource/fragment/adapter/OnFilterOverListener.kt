/*
 * Declares a single no-argument callback, onFilter, carrying no data.
 */
package com.talsanix.cfhk.houseresource.fragment.adapter

interface OnFilterOverListener
{
    fun onFilter();
}
