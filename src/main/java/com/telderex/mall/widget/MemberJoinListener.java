/*
 * Member-card creation request bound to the main page. Before sending, it shows a progress dialog.
 * On success it copies the new member's level and score into the page's entity and rebinds it,
 * which turns the join area into the score display, then shows a success message. On failure it
 * shows the error's info text.
 */
package com.telderex.mall.widget;

import com.telderex.mall.config.ErrorHandler;
import com.telderex.mall.request.CreateMemberCardRequest;
import com.telderex.mall.domain.BaseNetError;
import com.telderex.mall.domain.Member;
import com.yang.util.DialogUtils;

class MemberJoinListener extends CreateMemberCardRequest {
    final MallMainPageView owner;
    MemberJoinListener(MallMainPageView owner, ErrorHandler handler) {
        super(handler);
        this.owner=owner;
    }

    @Override
    public boolean shouldCancel() {
        DialogUtils.showProgress(owner.activity, "正在创建会员卡");
        return false;
    }

    @Override
    public boolean handleData(Member member) {
        super.handleData(member);
        // The entity is updated only when both the returned member and the page's entity are
        // non-null; the success message shows either way.
        if (member!=null&&owner.entity!=null){
            owner.entity.setLevel(member.level);
            owner.entity.setScore(member.score);
            owner.bindEntity(owner.entity);
        }
        DialogUtils.showMessage(owner.activity, "加入成功", true);
        return true;
    }

    @Override
    public boolean handleError(BaseNetError error) {
        DialogUtils.showMessage(owner.activity, error.getInfo(), true);
        return true;
    }

}
