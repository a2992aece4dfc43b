/*
 * Shows a paged list of release application records. Pull-down resets to page 1 and pull-up moves
 * to the next page, each asking the presenter for 20 items. Results come back through
 * onReleaseRecordList, which fills the shared mList that backs the adapter. The adapter must exist
 * before the first load, because the callback notifies it.
 */
package com.welverex.propertyservice.ui.release.user

import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.welverex.commom.ui.BaseActivity
import cn.welverex.commom.widget.LzmRefreshHeader
import cn.welverex.lzm.common.service.entity.ListResponse

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.barlibrary.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.welverex.propertyservice.R
import com.welverex.propertyservice.adapter.ReleaseApplyRecordAdapter
import com.welverex.propertyservice.entity.release.ReleaseRecordEntity
import com.welverex.propertyservice.mvp.contract.ReleaseContract
import com.welverex.propertyservice.mvp.presenter.ReleasePresenter

import kotlinx.android.synthetic.main.activity_release_apply_record_list.*

import com.welverex.propertyservice.di.DaggerReleaseComponent

/**
 * desc:发布申请记录
 */
@Route(path = "/property/ReleaseApplyRecordActivity")
class ReleaseApplyRecordActivity : BaseActivity<ReleasePresenter>(), ReleaseContract.View {

    /**
     * Page last requested; a failed load beyond page 1 steps it back so the next pull-up retries
     * that page.
     */
    private var mPageNum: Int = 1//当前页码
    private val mList: MutableList<ReleaseRecordEntity> = mutableListOf()//申请记录集合
    private lateinit var mAdapter: ReleaseApplyRecordAdapter

    override fun setContentViewId(): Int = R.layout.activity_release_apply_record_list

    /**
     * initViews dereferences mPresenter with !!, so it relies on this injection having set it.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerReleaseComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initViews() {

        ImmersionBar.with(this)
            .titleBar(R.id.tool_bar)
            .statusBarColor(R.color.c8)
            .statusBarDarkFont(true)
            .init()

        smartRefreshLayout.setOnRefreshListener {
            mPageNum = 1
            mPresenter!!.loadReleaseRecordList(mPageNum, 20)
        }
        smartRefreshLayout.setOnLoadMoreListener {
            mPageNum++
            mPresenter!!.loadReleaseRecordList(mPageNum, 20)
        }

        smartRefreshLayout.setRefreshHeader(LzmRefreshHeader(this) as RefreshHeader?)
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(this) as RefreshFooter?)
        smartRefreshLayout.setHeaderHeight(100f)

        mAdapter = ReleaseApplyRecordAdapter(this, mList)
        rcv.layoutManager = LinearLayoutManager(this)
        rcv.adapter = mAdapter

        mPresenter!!.loadReleaseRecordList(mPageNum, 20)
    }

    override fun onReleaseRecordList(success: Boolean, listResponse: ListResponse<ReleaseRecordEntity>?, msg: String?) {

        // Every loading indicator is ended whatever the outcome, so a failed request does not
        // leave a spinner running.
        progressBar.hide()
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()

        if (success && listResponse != null) {
            // Clearing follows the page number in the response, not mPageNum: a response with
            // pageNum 1 replaces the list, while pageNum 3 is appended.
            if (listResponse.pageNum == 1) {
                mList.clear()
            }
            mList.addAll(listResponse.list)
        } else if (mPageNum > 1) {
            // For example, pull-up moves the page from 2 to 3; if that load fails it goes back to
            // 2.
            mPageNum--
        }

        mAdapter.notifyDataSetChanged()

        // The empty view also appears after a failed first load, since nothing was added.
        viewEmpty.visibility = if (mList.size > 0) View.GONE else View.VISIBLE
    }
}
