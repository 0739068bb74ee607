/*
 * Lets the user pick one consultant, shown either as a four-column grid or grouped by team, and
 * forwards that choice to RedistributionCauseActivity. initView builds both adapters over the
 * activity's own lists and requests the consultants for the current project. The observer in
 * registerObserver then clears the lists, hands the response to the grid adapter, regroups list
 * into allList with initTeam, and refreshes both adapters. The customers and selection type
 * received in the launching Intent are passed on unchanged.
 */
package com.talsanix.cfhk.customercenter.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.talsanix.cfhk.R
import com.talsanix.cfhk.base.view.CustomEditText
import com.talsanix.cfhk.customercenter.adapter.ConsultantDismanagerAdapter
import com.talsanix.cfhk.customercenter.adapter.ConsultantTeamAdapter
import com.talsanix.cfhk.customercenter.viewmodel.CustomerModel
import com.talsanix.cfhk.databinding.ActivityAllocConsultantBinding
import com.talsanix.cfhk.entity.ConsultantItem
import com.talsanix.cfhk.entity.CustomerItem
import com.talsanix.cfhk.entity.TeamConsultant
import com.talsanix.cfhk.extension.addLayoutManager
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.ToastUtil
import com.talsanix.miniarch.viewbinding.BaseToolBarBindingActivity
import java.io.Serializable

class AllocConsultantActivity : BaseToolBarBindingActivity< ActivityAllocConsultantBinding>() {

    private var adapter: ConsultantDismanagerAdapter?=null

    private var teamAdapter: ConsultantTeamAdapter?=null

    // 0 = grid of consultants, 1 = list grouped by team
    private var adapterMode=0


    private val vm: CustomerModel by viewModels()

    /**
     * Backs the grid adapter and is read by initTeam and getselect, so the chosen consultant is
     * found through its isSelected flag.
     */
    private var list:MutableList<ConsultantItem>?=null

    /**
     * Holds the team groups built by initTeam; it is cleared before each rebuild so that groups
     * are not duplicated.
     */
    var allList =mutableListOf<TeamConsultant>()

    private var  selectList:ArrayList<CustomerItem>?=null

    override fun initView() {
        setToolBarTitle("分配顾问")
        list= ArrayList<ConsultantItem>()
        adapter=ConsultantDismanagerAdapter(this,R.layout.item_consultant,list!!)
        teamAdapter=ConsultantTeamAdapter(this,R.layout.item_consultant_team,allList)
        var manager = GridLayoutManager(this, 4)
        vb.coulsantRv.adapter = adapter
        vb.coulsantRv.layoutManager = manager

        // Each tap swaps both the adapter and the layout manager, and the label names the mode the
        // next tap will switch to.
        vb.tvQiehuan.setOnClickListener {
            if (adapterMode==0) {
                adapterMode=1
                (it as TextView).text = "按顾问"
                vb.coulsantRv.adapter=teamAdapter
                vb.coulsantRv.addLayoutManager(this, 1)
            }else{
                adapterMode=0
                (it as TextView).text = "按团队"
                var manager = GridLayoutManager(this, 4)
                vb.coulsantRv.adapter = adapter
                vb.coulsantRv.layoutManager = manager
            }
        }

       // Read as a Parcelable list and forwarded untouched when the save button starts the next
       // screen.
       selectList= intent.getParcelableArrayListExtra("com.cf.consultantlist")

        showProgressDialog()
        vm.getConsultantList(AuthUtil.getProjectId(this))

        vb.customerSearchEt.setOnTextResultListener(object : CustomEditText.OnTextResultListener {
            override fun onResult(text: String) {
                // Only the adapter currently on screen receives the search text.
                if (adapterMode==0) {
                    adapter?.filter?.filter(text)
                }else{
                    teamAdapter?.filter?.filter(text)
                }
            }
        })
        // Defaults to -1 when the caller sent no type, and is forwarded as is.
        var type=intent.getIntExtra("com.cf.select.type",-1)
        vb.dismanagerSave.setOnClickListener {
            // Nothing is sent until some consultant is marked selected; otherwise a toast asks for
            // one.
            if (getselect()!=null){
                var item=getselect()
                val intent = Intent()
                intent.putExtra("com.cf.consultant",item as Serializable)
                intent.putExtra("com.cf.select.type",type)
                intent.putParcelableArrayListExtra("com.cf.consultantlist",selectList)
                intent.setClass(this, RedistributionCauseActivity::class.java)
                startActivityForResult(intent,1)
            }else{
                ToastUtil.showMessage("请先选择顾问")
            }
        }

    }

    /**
     * The LinkedHashSet keeps team names in first-appearance order without duplicates, so teams A,
     * B, A in list give a group A with two consultants, then a group B. Groups are appended, so
     * callers must clear allList first.
     */
    fun initTeam(){
        var strSet=LinkedHashSet<String>()
        for (item in list.orEmpty()){
            strSet.add(item.teamName)
        }


        for(strVal in strSet) {

            var teamConsultant=TeamConsultant()
            teamConsultant.title=strVal
            teamConsultant.consuList= list!!.filter {
                it.teamName.equals(strVal)
            } as MutableList<ConsultantItem>

            allList.add(teamConsultant)
        }

    }

    /**
     * Returns the first consultant with isSelected set, or null when list is null or nothing is
     * selected.
     */
    fun getselect(): ConsultantItem? {
        for (item in list ?: return null){
            if (item.isSelected){
                return item
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 17 from any request closes this screen; other codes leave it open.
        if (resultCode== 17) {
            finish()
        }
    }

    override fun registerObserver() {
        vm.obConsultantList().observe(this, Observer { baseResp->
            closeProgressDialog()
            // The progress dialog closes on every response, but the lists are replaced only when
            // the response is ok.
            if (baseResp.isOk()) {
                list?.clear()
                allList.clear()
                baseResp.data?.let { adapter?.addData(it) }
                adapter?.fillData()
                initTeam()
                teamAdapter?.fillData()
            }
        })
    }

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ActivityAllocConsultantBinding {
        return ActivityAllocConsultantBinding.inflate(inflater, container, true );
    }

}
