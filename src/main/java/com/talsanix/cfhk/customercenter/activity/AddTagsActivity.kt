/*
 * Screen for editing one customer's tags, chosen from the consultant's tag pool. initView reads
 * the customer's current tags from the launching intent and asks the view model for the pool,
 * which the obTag observer shows through notifyData. Saving a new name sends addTag; on success
 * the pool is fetched again, and notifyData appends the matching new tag to the customer's list.
 * Crossing out a pool tag deletes it on the server, with a forced retry after confirmation, and
 * leaving through the toolbar returns the edited list to the caller.
 */
package com.talsanix.cfhk.customercenter.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.MAX_TAG
import com.talsanix.cfhk.base.widget.TagContainerLayout
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.ActivityAddTagsBinding
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.Tag
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DialogUtils
import com.talsanix.cfhk.util.ResourceHelper
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity

class AddTagsActivity : BaseToolBarBindingActivity<ActivityAddTagsBinding>() {
    private val vm: CustomerModel by viewModels()
    private lateinit var consultantId: String
    /**
     * Reused request body for addTag, cleared before each add so no earlier keys are sent.
     */
    private val map = mutableMapOf<String, String>()
    private var tagList = arrayListOf<Tag>()
    /**
     * Name of the tag just submitted; it stays set until a refreshed pool contains that name, so
     * only that tag is auto-added to the customer.
     */
    private var currentTag: String? = null

    override fun onDestroy() {
        super.onDestroy()
        map.clear()
        tagList.clear()
    }

    override fun assignViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        att: Boolean
    ): ActivityAddTagsBinding {
        return ActivityAddTagsBinding.inflate(inflater, container, true)
    }

    private fun getTags() {
        vm.getTags(consultantId)
    }

    override fun onNavigationOnClick() {
        val intent = Intent()
        // Returns the edited list under the same extra key it was read from, with result code 18,
        // before the base class handles navigation.
        intent.putParcelableArrayListExtra("com.cf.taglist", tagList)
        setResult(18, intent)
        super.onNavigationOnClick()
    }

    override fun initView() {
        setToolBarTitle("管理标签")
        consultantId = AuthUtil.getConsultantId(this)
        // The extra must be present, because the !! throws if the launching intent lacks it.
        tagList =
            intent.getParcelableArrayListExtra("com.cf.taglist")!!
        getTags()
        vb.buSaveTag.setOnClickListener {
            val tag = vb.etTag.text.toString().trim()
            if (TextUtils.isEmpty(tag)) {
                ToastUtil.showMessage("请输入标签内容")
                return@setOnClickListener
            }
            // Length counts UTF-16 chars, so a nine-character name such as "abcdefghi" is
            // rejected.
            if (tag.length > 8) {
                ToastUtil.showMessage("标签字数不能大于8个")
                return@setOnClickListener
            }
            // Duplicates are checked against the pool shown in tagview, not against the customer's
            // list.
            if (isExist(tag)) {
                ToastUtil.showMessage("你的标签池已存在该标签")
                return@setOnClickListener
            }
            map.clear()
            map["consultantId"] = AuthUtil.getConsultantId(this)
            map["tagName"] = tag
            currentTag = tag
            showProgressDialog()
            vm.addTag(map)
            // The input is cleared at once, before the server answers.
            vb.etTag.setText("")
        }
        vb.personTagview.setTags(tagList)
        vb.personTagview.setEnableCross(true)
        vb.tvManagerTag.setOnClickListener {
            vb.tagview.setEnableCross(!vb.tagview.isEnableCross)
        }
        vb.tagview.setOnTagListener(object : TagContainerLayout.TagListener {
            override fun onTagClick(position: Int) {
                // The size limit is checked before the name check, so a full list always gets the
                // limit message.
                if (tagList.size >= MAX_TAG) {
                    ToastUtil.showMessage("客户标签最多为4个,请删除不需要的标签")
                    return
                }
                val tag = vb.tagview.mTags[position]
                for (t in tagList) {
                    if (t.tagName == tag.tagName) {
                        ToastUtil.showMessage("该客户已存在该标签!")
                        return
                    }
                }
                tagList.add(tag)
                vb.personTagview.setTags(tagList)
            }

            override fun removeTag(position: Int) {
                // The field must be set before calling deleteTag, because the obDeleteTag observer
                // reads it again on the reply.
                deleteTag = vb.tagview.mTags[position]
                // The first attempt is not forced; a forced retry happens only after the user
                // confirms.
                deleteTag(0)
            }

        })
        vb.personTagview.setOnTagListener(object : TagContainerLayout.TagListener {
            override fun onTagClick(position: Int) {

            }

            override fun removeTag(position: Int) {
                // Position indexes tagList directly, because personTagview always shows tagList.
                val tag = tagList[position]
                tagList.remove(tag)
                vb.personTagview.setTags(tagList)
            }
        })
    }

    lateinit var deleteTag: Tag
    /**
     * isForcce is passed through unchanged; this class sends 0 first and 1 after confirmation.
     */
    fun deleteTag(isForcce: Int) {
        vm.deleteTag(deleteTag.tagId, isForcce)
    }

    override fun registerObserver() {
        vm.obTag().observe(this) {
            if (it.isOk()) {
                notifyData(it)
            } else {
                ToastUtil.showMessage(it.message)
            }
        }

        vm.obOperateTag().observe(this) {
            closeProgressDialog()
            if (!it.isOk())
                ToastUtil.showMessage(it.message)
        }
        vm.obAddTag().observe(this) {
            closeProgressDialog()
            if (it.isOk()) {
                getTags()
            } else {
                ToastUtil.showMessage(it.message)
            }
        }

        // On success every customer tag with the deleted tagId is removed and the pool is fetched
        // again; status 400 opens a confirmation dialog whose action retries with isForcce set to
        // 1.
        vm.obDeleteTag().observe(this, {
            if (it.isOk()) {
                tagList.removeAll { t -> t.tagId == deleteTag.tagId }
                vb.personTagview.setTags(tagList)
                getTags()
            } else if (it.status != null && it.status == 400) {
                DialogUtils.showCFAlertDialog(
                    this,
                    ResourceHelper.getString(
                        this, R.string.delete_notice
                    )
                ) { _, _ -> deleteTag(1) }
            } else {
                ToastUtil.showMessage(it.message)
            }
        })

    }

    private fun notifyData(it: BaseResp<ArrayList<Tag>>) {
        vb.tagview.setTags(it.data)
        // Delete mode is switched off after each refresh.
        vb.tagview.isEnableCross = false
        // 当前添加不是我选中的标签则不添加
        if (tagList.size < MAX_TAG && !TextUtils.isEmpty(currentTag)) {
            it.data?.forEach { kt -> //将添加的的标签加入已有标签中
                if (kt.tagName == currentTag) {
                    tagList.add(kt)
                    currentTag = null
                    vb.personTagview.setTags(tagList)
                    return
                }
            }
        }
    }

    /**
     * Linear, exact and case-sensitive scan of the displayed pool tags.
     */
    fun isExist(tag: String): Boolean {
        vb.tagview.mTags.forEach {
            if (tag == it.tagName) {
                return true
            }
        }
        return false
    }
}
