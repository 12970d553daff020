/*
 * Drives the prize wheel screen in its three modes: after a paid order, by points, and free after
 * a scan. Each test checks the server's points balance and draw records after drawing. drawIntent
 * builds the launch intent that every test shares. drawAndWait clicks start, waits past the spin
 * and returns the points the prize added, so balance checks hold whatever the wheel picks. Every
 * test begins with PayTestSupport.fresh, so the seed balance of 150 points and the seed trades are
 * back in place.
 */
package com.telderex.mall.pay;

import static com.telderex.mall.pay.PayTestSupport.dialogTexts;
import static com.telderex.mall.pay.PayTestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.LuckyRewardActivity;
import com.telderex.mall.activitys.coupon.MyCouponActivity;
import com.telderex.mallapp.R;

import org.junit.Test;

import java.util.Map;

import stubserver.MallServer;
import stubserver.MallState;
import stubserver.PayEndpoints;

/** Job 6: the prize wheel after an order, by points, and after a free scan. */
public class LuckyRewardTest extends AppTest {

    /**
     * Every launch names entity 1001 and passes one of LuckyRewardActivity's REWARD_TYPE
     * constants; callers add the order id when the mode needs one.
     */
    static Intent drawIntent(android.content.Context c, int type) {
        return new Intent(c, LuckyRewardActivity.class).putExtra(LuckyRewardActivity.EXTRA_KEY_REWARD_TYPE, type)
                .putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
    }

    /** Draws and returns the points won: the prize shown is one of the board's (谢谢参与, 20积分, 10元代金券). */
    private static int drawAndWait(Activity wheel) {
        wheel.findViewById(R.id.ibtn_luckyreward_start).performClick();
        // The draw answers, then the wheel turns for 3.5 s before the prize shows.
        Screens.settle(5000);
        // Any of the board's outcomes passes, and the dialog's texts become the failure message,
        // so an unexpected dialog can be read from the report.
        java.util.List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("20积分") || texts.contains("10元代金券")
                || texts.contains("今天运气不太好哦，什么都没抽到"));
        // Only the 20-points prize moves the balance; the voucher and the no-prize message both
        // count as 0, so a voucher win on the order test still expects 150 + 0.
        return texts.contains("20积分") ? 20 : 0;
    }

    @Test
    public void drawAfterAPaidOrderOnce() {
        PayTestSupport.fresh();
        // Trade 50001 is marked paid with type 1 before the wheel opens, so the order draw has a
        // paid order to draw on.
        PayEndpoints.paid(MallServer.state(), "50001", 1);
        Activity wheel = Screens.start(drawIntent(app, LuckyRewardActivity.REWARD_TYPE_ORDER)
                .putExtra(LuckyRewardActivity.EXTRA_KEY_ORDER_ID, "50001"));
        assertTrue(Screens.visibleTexts(wheel).contains("东湖购物中心"));
        int won = drawAndWait(wheel);
        // The trade's status moves to 5 once its draw has been taken, and the seed 150 points grow
        // by whatever was won.
        assertEquals(5, status("50001"));
        assertEquals(150 + won, PayEndpoints.score(MallServer.state(), "10001", "1001"));

        // The order's chance is used: the wheel can't be shown for it again.
        Screens.start(drawIntent(app, LuckyRewardActivity.REWARD_TYPE_ORDER)
                .putExtra(LuckyRewardActivity.EXTRA_KEY_ORDER_ID, "50001"));
        assertTrue(dialogTexts().contains("抽奖机会已经用完了"));
    }

    @Test
    public void drawByPointsCostsPointsAndIsRefusedWhenTheyFallShort() {
        MallState st = PayTestSupport.fresh();
        Activity wheel = Screens.start(drawIntent(app, LuckyRewardActivity.REWARD_TYPE_SCORE));
        // The points mode shows the draw's cost of 50 and the member's current 150 before anything
        // is drawn.
        assertTrue(Screens.visibleTexts(wheel).contains("-50"));
        assertTrue(Screens.visibleTexts(wheel).contains("150"));
        int won = drawAndWait(wheel);
        // The draw costs 50 of the 150 points and any prize is added back, so a 20-points win
        // leaves 120.
        assertEquals(100 + won, PayEndpoints.score(st, "10001", "1001"));

        // This subtracts exactly what is left (100 + won), so the balance reaches 0, below the 50
        // a draw costs.
        PayEndpoints.addScore(st, "10001", "1001", -100 - won, null, "测试");
        Activity poor = Screens.start(drawIntent(app, LuckyRewardActivity.REWARD_TYPE_SCORE));
        poor.findViewById(R.id.ibtn_luckyreward_start).performClick();
        assertTrue(dialogTexts().contains("您的积分不够，无法抽奖"));
        // The refused draw takes nothing, so the balance stays at 0 instead of going negative.
        assertEquals(0, PayEndpoints.score(st, "10001", "1001"));
    }

    @Test
    public void aCouponWonIsInMyCoupons() {
        PayTestSupport.fresh();
        ((java.util.List<?>) MallServer.state().find("rewards", "entityId", "1001").get("rewardList"))
                .removeIf(p -> !"10元代金券".equals(((Map<?, ?>) p).get("title")));
        // With every prize but the voucher removed from entity 1001's rewardList, the free draw
        // has only the voucher to land on, and it must then be first in My Coupons.
        drawAndWait(Screens.start(drawIntent(app, LuckyRewardActivity.REWARD_TYPE_FREE)));
        Activity mine = Screens.start(new Intent(app, MyCouponActivity.class).putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001"));
        assertEquals("青木咖啡10元代金券", ((com.telderex.mall.domain.LiuLianCoupon)
                ((android.widget.ListView) mine.findViewById(R.id.listview_mycoupon_list)).getItemAtPosition(0)).getName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLongPrizeTitleIsDrawnOnTheWheel() {
        PayTestSupport.fresh();
        ((Map<String, Object>) ((java.util.List<?>) MallServer.state().find("rewards", "entityId", "1001").get("rewardList")).get(2))
                .put("title", "东湖购物中心周年庆限定款保温杯一只加精美礼品一份");
        // The prize at index 2 now has a title far longer than a ring can hold; the -50 check
        // shows the screen still loaded with it.
        Activity wheel = Screens.start(drawIntent(app, LuckyRewardActivity.REWARD_TYPE_SCORE));
        assertTrue(Screens.visibleTexts(wheel).contains("-50"));
        // The title runs over the wheel's rings; what does not fit is left off, and drawing does not throw.
        android.view.View board = wheel.findViewById(R.id.luckyBoard_luckyreward);
        // Drawing the board onto a 400×400 bitmap runs its text layout, and the test passes as
        // long as no exception is raised.
        board.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 400, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void freeScanDrawOncePerMember() {
        PayTestSupport.fresh();
        Activity wheel = Screens.start(drawIntent(app, LuckyRewardActivity.REWARD_TYPE_FREE));
        drawAndWait(wheel);
        // A free draw is recorded per member and entity under the key member/entity, here
        // 10001/1001.
        Map<String, Object> used = MallServer.state().find("freeDraws", "key", "10001/1001");
        assertTrue(used != null);

        Screens.start(drawIntent(app, LuckyRewardActivity.REWARD_TYPE_FREE));
        assertTrue(dialogTexts().contains("抽奖机会已经用完了"));
        // An order draw without its order can't start at all.
        Screens.start(drawIntent(app, LuckyRewardActivity.REWARD_TYPE_ORDER));
        assertTrue(dialogTexts().contains("发生了未知错误"));
    }
}
