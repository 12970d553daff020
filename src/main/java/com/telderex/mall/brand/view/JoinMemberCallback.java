/*
 * Member card request for BrandMainPageView. It shows a progress dialog when the request starts
 * and the error info on failure. On success it copies the new level and score into the bound
 * entity and rebinds the header, so the join area gives way to the score.
 */
package com.telderex.mall.brand.view;

import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.Member;
import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.api.brand.CreateMemberCardRequest;
import com.yang.util.DialogUtils;

// 加入会员回调
class JoinMemberCallback extends CreateMemberCardRequest {
    final BrandMainPageView owner;
    JoinMemberCallback(BrandMainPageView owner,
                       ErrorHandler handler) {
        super(handler);
        this.owner=owner;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgressDialog(owner.activity,"正在创建会员卡");
        return super.shouldCancel();
    }

    @Override
    protected boolean handleError(BaseNetError e) {
        DialogUtils.showMessage(owner.activity,"加入失败",e.getInfo(),true);
        return false;
    }

    @Override
    protected boolean handleData(Member data) {
        if(data!=null&&owner.entity!=null){
            owner.entity.setLevel(data.level);
            owner.entity.setScore(data.score);
            owner.bindEntity(owner.entity);
        }
        // The success message is shown even when the data or the entity is null.
        DialogUtils.showMessage(owner.activity,"加入成功",true);
        return super.handleData(data);
    }
}
