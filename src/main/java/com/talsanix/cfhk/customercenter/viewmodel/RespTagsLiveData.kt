/*
 * Each call constructs a distinct MutableLiveData for a BaseResp wrapping an ArrayList of Tag,
 * with no initial value.
 */
package com.talsanix.cfhk.customercenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Tag

internal object RespTagsLiveData : () -> MutableLiveData<BaseResp<ArrayList<Tag>>>
{
    override fun invoke(): MutableLiveData<BaseResp<ArrayList<Tag>>>
    {
        return MutableLiveData()
    }
}
