/*
 * Coordinates the crowdfunding-centre lists: one request loads the categories together with the
 * first category's periods, and one paging request per category loads more periods. Period lists
 * and Page records are cached per category id in shared maps that CategoryListCallback and
 * PeriodListCallback fill, so a category switch shows cached data at once. loadPeriods chooses
 * between the two kinds of request depending on whether a category is current yet.
 */
package com.telderex.mall.presenter;

import com.telderex.mall.domain.CrowdfundingCategory;
import com.telderex.mall.domain.CrowdfundingPeriod;
import com.telderex.mall.domain.EntitySettingFunc;
import com.telderex.mall.domain.NetError;
import com.telderex.mall.domain.Page;
import com.telderex.mall.domain.Recommend;
import com.telderex.mall.request.crowdfunding.CrowdfundingListRequest;
import com.yang.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 众筹中心列表相关网络请求 Presenter
 */
public class CrowdfundingPresenter {
    private CrowdfundingListRequest categoryLoader; // category和recommend数据的loader
    private HashMap<String,CrowdfundingListRequest> loaders; // 根据category_id的loader
    public String currentCategoryId; // 当前展示的category_id
    private String type; // 众筹的类别
    CrowdfundingView view;
    /**
     * Periods and paging state per category id; the callbacks write them and switchCategory reads
     * them.
     */
    HashMap<String,ArrayList<CrowdfundingPeriod>> periodsByCategory;
    HashMap<String,Page> pagesByCategory;

    public CrowdfundingPresenter(CrowdfundingView view, String type) {
        this.view = view;
        this.type = type;
        periodsByCategory = new HashMap<>();
        pagesByCategory = new HashMap<>();
        loaders = new HashMap<>();
        initCategoryLoader();
    }

    private void initCategoryLoader(){
        categoryLoader = new CategoryListCallback(this,type,null);
    }

    /**
     * Creates a PeriodListCallback on first use and stores it under currentCategoryId, which every
     * caller shown here passes as categoryId.
     */
    CrowdfundingListRequest getLoader(String categoryId){
        CrowdfundingListRequest loader = loaders.get(categoryId);
        if(loader == null){
            loader = new PeriodListCallback(this,type,categoryId);
            loaders.put(currentCategoryId,loader);
        }
        return loader;
    }

    public void switchCategory(String preId, String nextId) {
        // Switching to the category already shown does nothing; nextId must be non-null, while
        // preId may be null.
        if(nextId.equals(preId)){
            LogUtil.d("pre = next ,do nothing",preId+"");
            return;
        }
        LogUtil.d("preId = "+preId,"nextId ="+nextId);
        currentCategoryId = nextId;
        ArrayList<CrowdfundingPeriod> periods = periodsByCategory.get(currentCategoryId);
        Page info = pagesByCategory.get(currentCategoryId);
        // A missing Page record counts as not fully loaded; for example, toPage 3 with totalPage 3
        // counts as fully loaded.
        boolean allLoaded = info != null && info.toPage >= info.totalPage;
        LogUtil.d("switchCategory ","onBindPeriods allloaded="+allLoaded);
        view.onPeriods(periods,allLoaded);
        view.onCategorySwitched(preId,nextId);
    }

    /**
     * 加载众筹和众筹的推荐
     **/
    public void loadPeriods(boolean refresh) {
        // Until the category request has set a current id, every call reloads the categories,
        // whatever refresh is.
        if(currentCategoryId == null){
            categoryLoader.refresh();
        }else{
            getLoader(currentCategoryId).load(refresh);
        }
    }
    /**
     * 众筹中心 view
     **/
    public interface CrowdfundingView {
        void onRecommends(ArrayList<Recommend> recommends);
        void onCategories(ArrayList<CrowdfundingCategory> categories);
        void onPeriods(ArrayList<CrowdfundingPeriod> periods,boolean allLoaded);
        void onCategorySwitched(String lastCategoryId,String curCategoryId);

        void onError(NetError error);
        void onCategoryError(NetError error);
        void getLooper();


        void stopLocation();
        void onSettings(ArrayList<EntitySettingFunc> settingFuncs);
    }
}
