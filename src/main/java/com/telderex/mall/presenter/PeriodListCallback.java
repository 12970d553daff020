/*
 * Handles one page of periods for a single category. It merges them into CrowdfundingPresenter's
 * per-category cache and updates that category's Page record. It shows them only if the category
 * is still current; results for a category the user has left stay cached for switchCategory to
 * show later.
 */
package com.telderex.mall.presenter;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingList;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.domain.Page;
import com.telderex.mall.request.crowdfunding.CrowdfundingListRequest;
import com.yang.util.LogUtil;

import java.util.ArrayList;

/**
 * 分页加载某一分类的众筹列表数据
 */
class PeriodListCallback extends CrowdfundingListRequest {
    final CrowdfundingPresenter presenter;
    PeriodListCallback(CrowdfundingPresenter presenter, String type, String categoryId) {
        super(type, categoryId);
        this.presenter = presenter;
    }

    @Override
    public boolean shouldCancel() {
        // Only the current category's request calls into the view here.
        if(categoryId.equals(presenter.currentCategoryId))presenter.view.getLooper();
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        // Errors from a category that is no longer shown are dropped.
        if(categoryId.equals(presenter.currentCategoryId)){
            presenter.view.onCategoryError(e);
        }
        return false;
    }

    @Override
    protected boolean handleData(CrowdfundingList data) {
        if(data != null && data.getPeriodlist() != null) {
            ArrayList<CrowdfundingPeriod> periods = presenter.periodsByCategory.get(categoryId);
            if(periods == null){
                periods = new ArrayList<>();
                presenter.periodsByCategory.put(categoryId,periods);
            }
            // Here page is this request's page number: page 1 or less replaces the cached list and
            // later pages append, so 10 cached periods plus a 10-item page 2 give 20.
            if(page <= 1)periods.clear();
            periods.addAll(data.getPeriodlist());
            // Paging state is read and written under the category this request was made for.
            Page page = presenter.pagesByCategory.get(categoryId);
            if(page == null){
                page = new Page();
                presenter.pagesByCategory.put(categoryId,page);
            }
            page.toPage = this.page;
            page.totalPage = totalPage;
            if (data.getPeriodlist() != null) {
                for (int i = 0; i < data.getPeriodlist().size(); i++) {
                    CrowdfundingPeriod period = data.getPeriodlist().get(i);
                    // Each period's countdown starts from the moment this page was handled.
                    period.setCountDownStartTime(System.currentTimeMillis());
                }
            }
            LogUtil.d("onSuccess ","toPage="+page.toPage+",totalPage="+page.totalPage+",allLoaded?"+isLastPage());
            // isLastPage comes from the request base class and is passed on as allLoaded.
            if(categoryId.equals(presenter.currentCategoryId)){
                presenter.view.onPeriods(periods, isLastPage());
            }
        }
        return false;
    }
}
