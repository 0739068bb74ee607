package com.talsanix.cfhk.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * BottomNavigationView页面切换控制类
 * constructor 页面与菜单对应列表 tabs：传进来的菜单列表
 * fun switchTo 切换展示  fm 切换管理类   childFragmentContainerId
 * 容器ID selectedMenuId 菜单
 */
class NavigationBarViewSwitcher(private val tabs: List<TabData>) {
    /**
     * constructor 页面与菜单对应列表 tabs：传进来的菜单列表
     */
    init {
        // Rejects an empty tab list at construction time.
        if (tabs.isEmpty()) throw IllegalArgumentException("Argument tabs must not be empty!")
    }

    /**
     * fun switchTo 切换展示  fm 切换管理类   childFragmentContainerId   容器ID selectedMenuId 菜单
     */

    fun switchTo(fm: FragmentManager, childFragmentContainerId: Int, selectedMenuId: Int) {
        var showFragmentIndex = -1
        // 遍历menuId集合
        for ((index, menuId) in tabs.map { it.menuId }.withIndex()) {
            if (selectedMenuId == menuId) { // 判断点击的menuId和遍历的menuId是否相等
                // Each fragment is added only once under its tag, so later switches reuse the same
                // instance.
                if (fm.findFragmentByTag(tabs[index].fragmentTag) == null) {// 根据tag值去查找
                    fm.beginTransaction()
                        .add(childFragmentContainerId, tabs[index].fragment, tabs[index].fragmentTag)
                        .commit()
                }
                // If several tabs share the menuId, the last match is the one shown.
                showFragmentIndex = index
            }
        }
        // A menu id matching no tab changes nothing.
        if (showFragmentIndex != -1) fragmentStatusRefresh(fm, showFragmentIndex)
    }

    /**
     * 通过存储到集合中的tag值从fragment manager中去重新查找，如果有则根据角标显示或隐藏
     * private fun fragmentStatusRefresh(fm: FragmentManager, showFragmentIndex: Int) 图标页面显示切换  ps：确保fragment 必须是同一个对象
     * fm: FragmentManager 切换管理类  showFragmentIndex:Int 对应的menu item 点击的fragment 角标
     */
    private fun fragmentStatusRefresh(fm: FragmentManager, showFragmentIndex: Int) {
        // One transaction shows the chosen tab and hides every other fragment found by tag; tags
        // not yet added are skipped.
        fm.beginTransaction().run {
            for ((index, fragmentTag) in tabs.map { it.fragmentTag }.withIndex()) { // 遍历集合的Tag
                fm.findFragmentByTag(fragmentTag)?.also { fragment ->
                    if (index == showFragmentIndex)
                        show(fragment)
                    else
                        hide(fragment)
                }
            }
            commit()
        }
    }

    // 实际是将 相对应的 item的id /fragment / fragmentTag
    data class TabData(
        val menuId: Int,
        val fragment: Fragment,
        val fragmentTag: String
    )
}
