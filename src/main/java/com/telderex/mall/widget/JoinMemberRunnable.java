package com.telderex.mall.widget;

/**
 创建会员卡
 */
class JoinMemberRunnable implements Runnable {
    final MallMainPageView owner;
    JoinMemberRunnable(MallMainPageView owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        // Reuses the single shared joinTask. owner.entity must not be null.
        owner.joinTask.setEntityId(owner.entity.getId()).refresh();
    }
}
