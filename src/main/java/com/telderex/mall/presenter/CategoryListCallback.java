/*
 * Handles the first crowdfunding-centre load, made with no category id. It delivers categories,
 * recommends and settings to the view, and picks the first category as current. It then seeds that
 * category's periods and Page record in CrowdfundingPresenter and sets the category's paging
 * loader to continue from page 2. CrowdfundingPresenter.loadPeriods starts it while no category is
 * current.
 */
package com.telderex.mall.presenter;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.CrowdfundingList;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.domain.Page;
import com.telderex.mall.request.crowdfunding.CrowdfundingListRequest;

/**
 * 加载众筹中心的分类，附带Recommends和当前中心的第一种类型数据
 */
class CategoryListCallback extends CrowdfundingListRequest {
    final CrowdfundingPresenter presenter;
    CategoryListCallback(CrowdfundingPresenter presenter, String type, String categoryId) {
        super(type, categoryId);
        this.presenter = presenter;
    }

    /**
     * Stops the view's location work before the base class decides on cancelling.
     */
    @Override
    public boolean shouldCancel() {
        presenter.view.stopLocation();
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        presenter.view.onError(e);
        return false;
    }

    @Override
    protected boolean handleData(CrowdfundingList data) {
        // A null body is reported as an error with code -1; this path returns true, while the
        // other paths return false.
        if(data == null){
            presenter.view.onError(new BaseNetError(-1,"暂无数据"));
            return true;
        }
        // The first tab added is selected at once; with the current category already set, that
        // selection does not start a second load of the first page.
        if(data.getCategorylist() != null && data.getCategorylist().size() > 0){
            presenter.currentCategoryId = data.getCategorylist().get(0).getCategoryId();
        }
        presenter.view.onCategories(data.getCategorylist());
        presenter.view.onRecommends(data.getRecommends());
        presenter.view.onSettings(data.getConfiglist());
        // Periods and paging are only set up when at least one category came back; otherwise the
        // view gets the lists but no periods.
        if(data.getCategorylist() != null && data.getCategorylist().size() > 0){
            presenter.periodsByCategory.put(presenter.currentCategoryId, data.getPeriodlist());
            // Either branch leaves the record at page 1 with this response's totalPage; for
            // example, totalPage 1 makes allLoaded true below, because 1 >= 1.
            Page page = presenter.pagesByCategory.get(presenter.currentCategoryId);
            if(page == null){
                page = new Page();
                page.toPage = 1;
                page.totalPage = totalPage;
            }else{
                page.toPage = 1;
                page.totalPage = totalPage;
            }
            presenter.pagesByCategory.put(presenter.currentCategoryId, page);
            // With preId null the switch always goes through and shows the periods stored just
            // above.
            presenter.switchCategory(null, presenter.currentCategoryId);
            if(data.getPeriodlist() != null) {
                for (int i = 0; i < data.getPeriodlist().size(); i++) {
                    CrowdfundingPeriod period = data.getPeriodlist().get(i);
                    period.setCountDownStartTime(System.currentTimeMillis());
                }
            }
            presenter.periodsByCategory.put(presenter.currentCategoryId, data.getPeriodlist());
            presenter.view.onPeriods(data.getPeriodlist(), page.toPage >= page.totalPage);
            // Page 1 came with this response, so the category's loader is set to ask for page 2
            // next; getLoader creates that loader here if it does not exist yet.
            presenter.getLoader(presenter.currentCategoryId).page = 2;
        }
        return false;
    }
}
