/*
 * Wraps one app-wide LocalBroadcastManager in a singleton and pairs a send method with a register
 * method for each in-app event, each pair sharing one action string. setLocalBroadcastManager must
 * run before any send or register call; until then the getter returns null and those calls throw.
 * Send methods always use the singleton's manager, while register methods use the instance they
 * are called on. Receivers get only the action, plus a trade id or crowdfunding type where noted.
 */
package com.telderex.mall.broadcast;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 本地广播帮助类
 */
public class LocalBroadcastHelper {

    /**
     * Set from outside; this class never creates it.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Holder class: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    private static class InstanceHolder {
        static LocalBroadcastHelper instance = new LocalBroadcastHelper();
    }

    public static LocalBroadcastHelper getInstance() {
        return InstanceHolder.instance;
    }

    public LocalBroadcastManager getLocalBroadcastManager() {
        return localBroadcastManager;
    }

    public void setLocalBroadcastManager(LocalBroadcastManager localBroadcastManager) {
        this.localBroadcastManager = localBroadcastManager;
    }


    //个人积分改变
    public void sendScoreChange() {
        // The action string is the only link between sender and receiver, so it must stay
        // identical to the one in registerScoreChangeReceiver.
        Intent i = new Intent("LocalBroadIntentAction_scoreChange");
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);
    }

    public void registerScoreChangeReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_scoreChange"));
    }


    //个人优惠券改变
    public void sendMyCouponChange() {
        Intent i = new Intent("LocalBroadIntentAction_myCouponChange");
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);
    }

    public void registerMyCouponChangeReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_myCouponChange"));
    }

    // 收银台交易订单列表刷新
    public void sendCashierTradeListChange() {
        Intent i = new Intent("LocalBroadIntentAction_Cashier_TradeListChange");
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);
    }

    public void registerCashierTradeListChangeReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_Cashier_TradeListChange"));
    }

    //预约列表
    public void sendBookListChange() {
        Intent i = new Intent("LocalBroadIntentAction_bookListChange");
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);
    }

    public void registerBookListChangeReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_bookListChange"));
    }


    /**
     * Carries no extras; receivers only learn that the event happened.
     */
    public void sendCouponHistory() {
        Intent i = new Intent("LocalBroadIntentAction_couponHistory");
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);
    }

    public void registerCouponHistoryReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_couponHistory"));
    }

    /**
     * Receivers read the trade id from the "PAY_RESULT_TRADEID" extra. A null tradeId is put into
     * the intent unchanged.
     */
    public void sendCashierCompleteOrder(String tradeId) {
        Intent i = new Intent("LocalBroadIntentAction_Cashier_CompleteOrder");
        i.putExtra("PAY_RESULT_TRADEID", tradeId);
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);

        // Completing an order also sends the cashier trade list refresh, so list screens need only
        // the list-change receiver.
        sendCashierTradeListChange();
    }

    public void registerCashierCompleteOrderReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_Cashier_CompleteOrder"));
    }

    public void sendCashierRefundOrder(String tradeId) {
        Intent i = new Intent("LocalBroadIntentAction_Cashier_RefundOrder");
        i.putExtra("PAY_RESULT_TRADEID", tradeId);
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);

        // Same pattern as completion: the refund event carries the trade id and is followed by a
        // trade list refresh.
        sendCashierTradeListChange();
    }

    public void registerCashierRefundOrderReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_Cashier_RefundOrder"));
    }

    public void sendCashierCastLogoChange() {
        Intent i = new Intent("LocalBroadIntentAction_Cashier_CastLogoChange");
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);

        // A logo change also triggers the trade list refresh, with no extras on either broadcast.
        sendCashierTradeListChange();
    }

    public void registerCashierCastLogoChangeReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_Cashier_CastLogoChange"));
    }


    // 期次状态发生变化
    public void sendPeriodChange() {
        Intent i = new Intent("LocalBroadIntentAction_PeriodChange");
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);
    }

    public void registerPeriodChangeReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_PeriodChange"));
    }


    // 我获得的帮砍状态发生变化
    public void sendWonCrowdfundingChange() {
        Intent i = new Intent("LocalBroadIntentAction_WonCrowdfundingChange");
        // Every won-crowdfunding broadcast carries the fixed value 3 under
        // "INTENT_EXTRA_KEY_CROWDFUNDING_TYPE", and no sender here puts any other value.
        i.putExtra("INTENT_EXTRA_KEY_CROWDFUNDING_TYPE", 3);
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);
    }

    public void registerWonCrowdfundingChangeReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_WonCrowdfundingChange"));
    }


    // 帮砍商品发生变化
    public void sendCrowdfundingChange() {
        // Unlike the won-crowdfunding event, this one carries no type extra.
        Intent i = new Intent("LocalBroadIntentAction_CrowdfundingChange");
        LocalBroadcastHelper.getInstance().getLocalBroadcastManager().sendBroadcast(i);
    }

    public void registerCrowdfundingChangeReceiver(BroadcastReceiver receiver) {
        this.getLocalBroadcastManager().registerReceiver(receiver, new IntentFilter("LocalBroadIntentAction_CrowdfundingChange"));
    }

}
