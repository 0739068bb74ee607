/*
 * Binds each project to a checkbox line that shows its name and is checked from isSelected.
 */
package com.talsanix.cfhk.adapter

import android.widget.CheckBox
import com.talsanix.cfhk.R
import com.talsanix.cfhk.entity.RespProjectsData

class ProjectSelectAdapter : EzAdapter<RespProjectsData>(R.layout.popup_project_select_item) {
    override fun bindLineData(lineData: RespProjectsData, position: Int, vh: ViewHolder) {
        vh.findView<CheckBox>(R.id.psiName).apply {
            text = lineData.projectName
            isChecked = lineData.isSelected
        }
    }

}
