package com.telderex.mall.brand.view;

// 加入会员
class JoinMemberRunnable implements Runnable {
    final BrandMainPageView owner;

    JoinMemberRunnable(BrandMainPageView brandMainPageView) {
        this.owner = brandMainPageView;
    }

    @Override
    public void run() {
            // Assumes owner.entity is still set; onClick checked it before login.
            owner.memberJoiner.setEntityId(owner.entity.getId()).execute();
    }
}
