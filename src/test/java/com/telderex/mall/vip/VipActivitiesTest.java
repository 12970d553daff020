/*
 * Walks a logged-in member through the activity list of mall 1001. Sign-up raises the server's
 * count, and an earlier sign-up plus a reopened list turns the button into check-in and then into
 * appraisal. The appraisal form enforces a length rule before posting a star rating, and its
 * success broadcast reloads the appraisal list. A full activity refuses sign-up. The list also
 * opens the activity's web page and a contact screen that dials after confirmation. Rows are taken
 * fresh from the adapter, since the on-screen views may be stale.
 */
package com.telderex.mall.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.activitys.services.ActivityListActivity;
import com.telderex.mall.activitys.services.AppraiseActivity;
import com.telderex.mall.activitys.services.AppraiseListActivity;
import com.telderex.mall.activitys.services.CallMeActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.MallServer;
import stubserver.Reply;

public class VipActivitiesTest extends AppTest {

    /**
     * Settling 1000 ms lets the list's server request fill the adapter before tests read rows.
     */
    private ActivityListActivity openList() {
        ActivityListActivity list = Screens.start(VipHomeTest.screen(app, ActivityListActivity.class));
        Screens.settle(1000);
        return list;
    }

    /** The row of the activity, bound afresh. */
    private static View row(ActivityListActivity screen, int index) {
        // Asks the adapter for a newly bound view instead of the on-screen child, so the result
        // reflects the adapter's current data after each server reply.
        ListView list = screen.findViewById(R.id.listview_vip_services);
        return list.getAdapter().getView(index, null, list);
    }

    /**
     * The same text view serves as sign-up, check-in and appraisal button; its label shows which
     * state the row is in.
     */
    private static String button(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_vip_activity_regist_sign)).getText().toString();
    }

    @Test
    public void signUpThenCheckInThenAppraise() {
        VipHomeTest.freshStart();
        ActivityListActivity list = openList();
        List<String> shown = Screens.visibleTexts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("周末亲子烘焙课", "6天后开始", "报名")));
        assertEquals("报名", button(row(list, 0)));

        row(list, 0).findViewById(R.id.tv_item_vip_activity_regist_sign).performClick();
        Screens.settle(1500);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The server's registration count for activity 701 reads 4 once the sign-up succeeds.
        assertEquals(4L, ((Number) MallServer.state().find("vipActivities", "activityId", 701).get("registration")).longValue());
        assertEquals("已报名", button(row(list, 0)));

        assertEquals("会员品鉴咖啡会", ((TextView) row(list, 1).findViewById(R.id.tv_item_vip_activity_title)).getText().toString());
        // The second one is under way; the user signed up for it earlier and now checks in.
        assertEquals("进行中", button(row(list, 1)));
        // Adds the user's earlier sign-up for activity 702 straight into the server, then reopens
        // the list so it reloads and offers check-in.
        MallServer.state().table("activitySigns").add(Reply.data("activityId", 702, "userId", "10001", "userStatus", 1));
        list = openList();
        assertEquals("签到", button(row(list, 1)));
        row(list, 1).findViewById(R.id.tv_item_vip_activity_regist_sign).performClick();
        Screens.settle(1500);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // After check-in the same button reads 活动留言 and, clicked, opens the appraisal list.
        assertEquals("活动留言", button(row(list, 1)));

        // Then the appraisals of the activity, and the form.
        row(list, 1).findViewById(R.id.tv_item_vip_activity_regist_sign).performClick();
        Intent toList = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(AppraiseListActivity.class.getName(), toList.getComponent().getClassName());
        AppraiseListActivity appraisals = Screens.start(toList);
        Screens.settle(1000);
        // The action bar's right button on the appraisal list opens the form.
        appraisals.findViewById(R.id.id_common_actionbar_right).performClick();
        Intent toForm = Shadows.shadowOf(appraisals).getNextStartedActivity();
        AppraiseActivity form = Screens.start(toForm);
        EditText input = form.findViewById(R.id.edit_vip_appraise_input);
        RatingBar stars = form.findViewById(R.id.ratingbar_servicedetail_commentresult_score);

        // Too short: refused by the form.
        input.setText("很好");
        stars.setRating(4);
        form.findViewById(R.id.tv_vip_appraise_commit).performClick();
        // The error text states the rule: at least 10 and at most 50 characters; a shorter text
        // never reaches the server's evaluations table.
        assertEquals("最少10个字，最多50字哦", String.valueOf(input.getError()));
        assertTrue(MallServer.state().table("evaluations").isEmpty());

        input.setText("咖啡很香，讲解也很用心，下次还来参加");
        form.findViewById(R.id.tv_vip_appraise_commit).performClick();
        Screens.settle(1500);
        Map<String, Object> saved = MallServer.state().table("evaluations").get(0);
        assertEquals(4L, ((Number) saved.get("star")).longValue());
        assertTrue(form.isFinishing());

        // The success broadcast reloads the appraisals, and the button to appraise goes away.
        Screens.settle(1500);
        List<String> texts = Screens.visibleTexts(appraisals);
        assertTrue(texts.toString(), texts.contains("咖啡很香，讲解也很用心，下次还来参加"));
        // The absence of 评价 means the button to appraise is gone after the user's own appraisal.
        assertFalse(texts.contains("评价"));
    }

    @Test
    public void aFullActivityRefusesTheSignUp() {
        VipHomeTest.freshStart();
        // Setting registration to 20 makes activity 701 full, so sign-up ends in the refusal toast
        // and no sign row.
        MallServer.state().find("vipActivities", "activityId", 701).put("registration", 20);
        ActivityListActivity list = openList();
        row(list, 0).findViewById(R.id.tv_item_vip_activity_regist_sign).performClick();
        Screens.settle(1500);
        assertEquals("报名失败 报名人数已满", ShadowToast.getTextOfLatestToast());
        assertTrue(MallServer.state().table("activitySigns").isEmpty());
    }

    @Test
    public void theActivityPageAndTheContactsToCall() {
        VipHomeTest.freshStart();
        ActivityListActivity list = openList();
        ListView listView = list.findViewById(R.id.listview_vip_services);
        // A row click with a null view still opens the web page for activity 701.
        listView.performItemClick(null, 0, 0);
        Intent web = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals("https://www.mall.example/vip/activity/701.html", web.getStringExtra("WEBURL_WEBACTIVITY_EXTRA"));

        // The row's call button opens CallMeActivity with the activity's contacts.
        row(list, 0).findViewById(R.id.tv_item_vip_activity_call).performClick();
        Intent toCall = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(CallMeActivity.class.getName(), toCall.getComponent().getClassName());
        CallMeActivity call = Screens.start(toCall);
        assertTrue(Screens.visibleTexts(call).contains("小东"));
        ListView contacts = call.findViewById(R.id.listview_vip_services);
        // A contact's call button shows a picture and asks before calling.
        ImageView callButton = contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.ibtn_item_vipactivity_callme_call);
        assertNotNull(callButton.getDrawable());
        // Both the call button and a row click ask for confirmation; only the positive button
        // starts the dial intent with the tel: number.
        callButton.performClick();
        assertTrue(Screens.dialogTexts().toString(), Screens.dialogTexts().contains("拨打:13900000001?"));
        contacts.performItemClick(null, 0, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(200);
        Intent dial = Shadows.shadowOf(call).getNextStartedActivity();
        assertEquals("tel:13900000001", dial.getDataString());
    }
}
