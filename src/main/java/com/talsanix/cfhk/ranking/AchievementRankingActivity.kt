/*
 * Shows a paged ranking list for one achievement scope, configured entirely from intent extras,
 * with a button that switches the ranking order between two values. onCreate checks the extras,
 * fills the header labels, wires the list and its load-more, then requests the first page. A
 * refresh fetches page 1 through a direct suspend call in lifecycleScope, while each load-more
 * page goes through the view model, whose LiveData observer hands the result to bindListData.
 * currentPageNo is shared between these paths: a successful refresh resets it to 1, and
 * bindListData increments it whenever the server reports a further page.
 */
package com.talsanix.cfhk.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsanix.cfhk.R
import com.talsanix.cfhk.databinding.ActivityAchievementRankingBinding
import com.talsanix.cfhk.entity.BaseResp
import com.talsanix.cfhk.entity.RespAchievementRankingData
import com.talsanix.cfhk.net.getSuccessFullData
import com.talsanix.cfhk.net.isOk
import com.talsanix.cfhk.util.AuthUtil
import com.talsanix.cfhk.util.DateTimeUtil
import com.talsanix.cfhk.util.Log
import com.talsanix.miniarch.viewbinding.BaseViewBindingActivity

class AchievementRankingActivity : BaseViewBindingActivity<ActivityAchievementRankingBinding>() {

    /**
     * Intent extra keys that callers must fill; a missing string extra becomes an empty string and
     * a missing int extra becomes -1 in the lazy fields below.
     */
    companion object {
        const val ARG_STRING_ID          = "ARG_STRING_ID"                          ///< scopeId.
        const val ARG_STRING_TYPE        = "ARG_STRING_TYPE"                        ///< achievementType.
        const val ARG_INT_SCOPE_TYPE     = "ARG_INT_SCOPE_TYPE"                     ///< scopeType.

        const val ARG_INT_RANKED_TYPE    = "ARG_INT_RANKED_TYPE"                    ///< rankedType.
        const val ARG_INT_STATUS         = "ARG_INT_STATUS"                         ///< status.
        const val ARG_STRING_TARGET      = "ARG_STRING_TARGET"                      ///< target description.
        const val ARG_STRING_START_DATE  = "ARG_STRING_START_DATE"                  ///< start date.
        const val ARG_STRING_END_DATE    = "ARG_STRING_END_DATE"                    ///< end date.
    }

    /**
     * Lazy, so each extra is read on first use, after the intent exists; of these defaults, only
     * status and the two dates are checked before requests are sent.
     */
    private val argId                 by lazy { intent?.getStringExtra(ARG_STRING_ID) ?: "" }
    private val argType               by lazy { intent?.getStringExtra(ARG_STRING_TYPE) ?: "" }
    private val argScopeType          by lazy { intent?.getIntExtra(ARG_INT_SCOPE_TYPE, -1) ?: -1 }

    private val argRankedType         by lazy { intent?.getIntExtra(ARG_INT_RANKED_TYPE, -1) ?: -1 }
    private val argTarget             by lazy { intent?.getStringExtra(ARG_STRING_TARGET) ?: "" }
    private val argStatus             by lazy { intent?.getIntExtra(ARG_INT_STATUS, -1) ?: -1 }
    private val argStartDate          by lazy { intent?.getStringExtra(ARG_STRING_START_DATE) ?: "" }
    private val argEndDate            by lazy { intent?.getStringExtra(ARG_STRING_END_DATE) ?: "" }

    /**
     * Page the next load-more asks for: a refresh sets it to 1, and bindListData raises it to 2 if
     * page 1 reports hasNextPage, so the next load-more fetches page 2, and so on.
     */
    private var currentPageNo         = 1

    private val vm                    by viewModels<AchievementRankingModel>()
    /**
     * The adapter also holds the ranked-by type (1 or 2), which every request reads, so the toggle
     * only needs to change it here.
     */
    private val achievementRankingAdapter = AchievementRankingAdapter(ArrayList())

    override fun assignViewBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityAchievementRankingBinding {
        return ActivityAchievementRankingBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vb.arInclude.commonActivityToolBar.apply {
            navigationIcon = AppCompatResources.getDrawable(this@AchievementRankingActivity, R.drawable.ic_back)
            setNavigationOnClickListener {
                finish()
            }

            findViewById<TextView>(R.id.title_name)?.setText(R.string.achievement_ranking)
        }


        // On bad extras the toolbar still works, but the list is never set up and no request is
        // made.
        if (argStatus == -1 || argStartDate.isEmpty() || argEndDate.isEmpty()) {
            Log.e("argStatus equal to -1 or argStartDate or argEndDate is empty, return!"); return
        }

        vb.arStatisticalDateValue.isSelected = true
        // The same hyphenated dates are sent in every request below.
        vb.arStatisticalDateValue.text = getString(R.string.tilde_format, DateTimeUtil.ymdAddHyphen(argStartDate), DateTimeUtil.ymdAddHyphen(argEndDate))

        vb.arStatisticalTypeValue.isSelected = true
        vb.arStatisticalTypeValue.text = getString(R.string.achievement_format, argType)

        vb.arStatisticalTargetValue.isSelected = true
        vb.arStatisticalTargetValue.text = argTarget

        // With this off, load-more does not fire when the first page is shorter than the screen;
        // each load-more requests currentPageNo through the view model.
        achievementRankingAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        achievementRankingAdapter.loadMoreModule.setOnLoadMoreListener { reqListData(false) }
        vb.arRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@AchievementRankingActivity)

            adapter = achievementRankingAdapter
            achievementRankingAdapter.setEmptyView(R.layout.cf_global_empty_view)
            adapter = achievementRankingAdapter
        }

        // Flips the ranked-by type between 1 and 2, relabels the button, and reloads from page 1
        // so the new order is not mixed into pages already shown.
        vb.arByType.setOnClickListener {
            val textView = it as TextView

            if (achievementRankingAdapter.getRankedByType() == 1) {
                achievementRankingAdapter.setRankedByType(2)
                textView.setText(R.string.by_count)
                reqListData(true)
            } else {
                achievementRankingAdapter.setRankedByType(1)
                textView.setText(R.string.by_amount)
                reqListData(true)
            }
        }

        // Every response is passed to bindListData, which marks load-more as failed when it is not
        // OK. A missing response marks it as failed here.
        vm.achievementRanking.observe(this) {
            getSuccessFullData(it)?.let { resp ->
                bindListData(resp)
            } ?: achievementRankingAdapter.loadMoreModule.loadMoreFail()
        }

        reqListData(true)
    }

    /**
     * clearAndRefresh true fetches page 1 and binds only an OK response; a failed or non-OK
     * refresh leaves the list, currentPageNo and load-more state unchanged. False sends the
     * request through the view model, and the observer in onCreate handles the result.
     */
    private fun reqListData(clearAndRefresh: Boolean) {
        val authorization = AuthUtil.getAuthorization(this)
        val projectId = AuthUtil.getProjectId(this)

        if (clearAndRefresh) {
            // launchWhenCreated runs the block only while the lifecycle is at least CREATED,
            // suspending it otherwise.
            lifecycleScope.launchWhenCreated {
                getSuccessFullData(vm.reqAchievementRankingDirectly(
                    authorization, argId, argScopeType, argRankedType,
                    projectId, argStatus, achievementRankingAdapter.getRankedByType(),
                    DateTimeUtil.ymdAddHyphen(argStartDate), DateTimeUtil.ymdAddHyphen(argEndDate), 1))?.let { resp ->
                    if (resp.isOk()) {
                        // Reset before binding so that bindListData's increment yields 2 when
                        // another page exists.
                        currentPageNo = 1
                        bindListData(resp)
                        vb.arRecyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        } else {
            vm.reqAchievementRanking(authorization, argId, argScopeType, argRankedType, projectId, argStatus,
                achievementRankingAdapter.getRankedByType(), DateTimeUtil.ymdAddHyphen(argStartDate), DateTimeUtil.ymdAddHyphen(argEndDate), currentPageNo)
        }
    }

    /**
     * Page 1 replaces the list and later pages append, so a refresh never duplicates rows. A page
     * with hasNextPage re-arms load-more, and a last page marks the end. A non-OK response or a
     * missing list falls through to loadMoreFail.
     */
    private fun bindListData(resp: BaseResp<RespAchievementRankingData>) {
        if (resp.isOk()) {
            resp.data?.memberSaleInfo?.list?.let {
                if (resp.data!!.memberSaleInfo.pageNum == 1) {
                    achievementRankingAdapter.setList(it)
                } else {
                    achievementRankingAdapter.addData(it)
                }
                if (resp.data!!.memberSaleInfo.hasNextPage) {
                    currentPageNo++
                    achievementRankingAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    achievementRankingAdapter.loadMoreModule.loadMoreEnd(false)
                }

                // Returning here skips the failure call below, which is reached only when no list
                // was bound.
                return
            }
        }

        achievementRankingAdapter.loadMoreModule.loadMoreFail()
    }
}
