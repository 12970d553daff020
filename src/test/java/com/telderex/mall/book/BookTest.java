/*
 * Tests the booking flow end to end against the mall stub server. openBooking resets the server,
 * logs the seed user in and opens the booking screen for entity 1001. A test then acts through
 * views and dialogs and checks rows in the server's "bookings" table. Some tests also add rows to
 * that table directly, to stand for other customers or earlier bookings. pickDay drives the date
 * dialog and then the time dialog, in that order.
 */
package com.telderex.mall.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.telderex.mall.AppTest;
import com.telderex.mall.Screens;
import com.telderex.mall.auth.TokenManager;
import com.telderex.mall.book.activitys.BookActivity;
import com.telderex.mall.book.activitys.BookHistoryActivity;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubserver.MallServer;

public class BookTest extends AppTest {

    /** The server back to its seed; the app, as on a fresh install, fetches a client token; the seed user logged in. */
    static void freshStart() {
        MallServer.state().reset();
        // Forgetting the client token makes the app ask the reset server for a new one. AreaTest
        // instead keeps the issued tokens across a reset.
        TokenManager.getInstance().clearClientToken();
        // Logs in after the reset, so the session exists in the new server state.
        Screens.login("13800000000");
    }

    private BookActivity openBooking() {
        freshStart();
        Intent i = new Intent(app, BookActivity.class);
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        BookActivity book = Screens.start(i);
        // One more second on top of start's 1.5 s, so the shops and desks have loaded.
        Screens.settle(1000);
        return book;
    }

    private static List<Map<String, Object>> bookings() {
        return MallServer.state().table("bookings");
    }

    private static void click(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(300);
    }

    /** Picks the day at 19:30 through the date and then the time picker. */
    private static void pickDay(BookActivity book, Calendar day) {
        book.findViewById(R.id.ll_book_select_data).performClick();
        // The latest dialog must be the date picker the click just opened; otherwise this cast
        // fails.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which matches updateDate's month argument.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date);
        // Confirming the date opens the time picker, so the latest dialog is now a new one.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(19, 30);
        click(time);
        Screens.settle(1000);
    }

    @Test
    public void bookADeskForAChosenDay() {
        BookActivity book = openBooking();
        List<String> texts = Screens.visibleTexts(book);
        // The mall's first shop is chosen, with its points and free desks.
        assertTrue(texts.containsAll(List.of("青木咖啡 东湖店", "20", "A1", "B1", "测试用户")));

        // Day: tomorrow at 19:30.
        Calendar day = Calendar.getInstance();
        // Adding one day rolls over month and year ends, so "tomorrow" is always a valid date.
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDay(book, day);

        // The big desk (B1, 4 to 10 people), 6 people, a remark, madam.
        book.findViewById(R.id.view_item_book_desk_2).performClick();
        ((Spinner) book.findViewById(R.id.spinner_book_people_count)).setSelection(2);
        ((EditText) book.findViewById(R.id.edit_book_remarks)).setText("靠窗");
        book.findViewById(R.id.rbtn_book_sex_female).performClick();
        assertTrue(book.findViewById(R.id.tv_book_post_order).isEnabled());
        book.findViewById(R.id.tv_book_post_order).performClick();
        Screens.settle(1500);

        assertEquals(1, bookings().size());
        Map<String, Object> b = bookings().get(0);
        assertEquals("包厢1号", b.get("deskName"));
        // The table's numbers come back in no fixed boxed type, so each one is read through
        // Number.
        assertEquals(6L, ((Number) b.get("peopleNum")).longValue());
        assertEquals("靠窗", b.get("remark"));
        // Reading 1 here ties the female radio button clicked above to sex code 1.
        assertEquals(1L, ((Number) b.get("sex")).longValue());
        Calendar booked = Calendar.getInstance();
        booked.setTimeInMillis(((Number) b.get("repastDayTime")).longValue());
        assertEquals(day.get(Calendar.DAY_OF_YEAR), booked.get(Calendar.DAY_OF_YEAR));
        assertEquals(19, booked.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, booked.get(Calendar.MINUTE));

        // After a successful post, the booking screen finishes itself and queues the history
        // screen.
        assertTrue(book.isFinishing());
        Intent next = Shadows.shadowOf(book).getNextStartedActivity();
        assertEquals(BookHistoryActivity.class.getName(), next.getComponent().getClassName());
        List<String> history = Screens.visibleTexts(Screens.start(next));
        assertTrue(history.containsAll(List.of("包厢1号", "6", "靠窗", "取消订餐")));
    }

    @Test
    public void anotherShopFromThePickerBringsItsOwnDesks() {
        BookActivity book = openBooking();
        book.findViewById(R.id.fl_book_shopselect).performClick();
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView shops = popup.getContentView().findViewById(R.id.gridview_popwindow_brand_shopselect);
        // Clicks the second item, at position 1, without a row view or an id, so only the position
        // reaches the item listener.
        shops.performItemClick(null, 1, 0);
        Screens.settle(1500);
        assertFalse(popup.isShowing());
        List<String> texts = Screens.visibleTexts(book);
        // The texts are used as the failure message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("小满面包 东湖店", "A2", "0")));
        assertFalse(texts.contains("A1"));
    }

    @Test
    public void theFormRefusesAnEmptyNameOrNoDesk() {
        BookActivity book = openBooking();
        EditText name = book.findViewById(R.id.edit_book_nickname);
        TextView desk = book.findViewById(R.id.tv_book_selected_desk);

        book.findViewById(R.id.tv_book_post_order).performClick();
        // With no desk chosen, the desk check fails first and puts its error on the desk label.
        // getError returns a CharSequence, so it is turned into a String.
        assertEquals("请选择餐桌", String.valueOf(desk.getError()));

        book.findViewById(R.id.view_item_book_desk_1).performClick();
        // A desk is chosen and the name is emptied, so the name check is the one that fails this
        // time.
        name.setText("");
        book.findViewById(R.id.tv_book_post_order).performClick();
        Screens.settle(500);
        assertEquals("请输入您的昵称", String.valueOf(name.getError()));
        // Neither refused form reached the server, and the screen stays open.
        assertTrue(bookings().isEmpty());
        assertFalse(book.isFinishing());
    }

    @Test
    public void aBookedDeskIsNoLongerOfferedThatDay() {
        BookActivity first = openBooking();
        // No day is picked, so the booking uses the day the screen opens with. The second screen,
        // opened fresh, shows that same day.
        first.findViewById(R.id.view_item_book_desk_1).performClick();
        first.findViewById(R.id.tv_book_post_order).performClick();
        Screens.settle(1500);
        assertEquals(1, bookings().size());

        Intent i = new Intent(app, BookActivity.class);
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        BookActivity again = Screens.start(i);
        List<String> texts = Screens.visibleTexts(again);
        assertFalse(texts.contains("A1"));
        assertTrue(texts.contains("B1"));
    }

    @Test
    public void aPickedDayOffersOnlyTheDesksFreeThatDay() {
        BookActivity book = openBooking();
        assertTrue(Screens.visibleTexts(book).contains("A1"));
        // Someone else has A1 (desk 501) the day after tomorrow.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        // Books desk 501, which the test's comment ties to A1, for another user with status 1, two
        // days from now. pickDay below picks that same day.
        bookings().add(stubserver.Reply.data("id", 99L, "entityId", "1001", "deskId", 501, "status", 1,
                "repastDayTime", day.getTimeInMillis(), "userId", "10002"));
        pickDay(book, day);
        List<String> texts = Screens.visibleTexts(book);
        // Which desks are free depends on the picked day, so A1 drops out only after pickDay.
        assertFalse(texts.toString(), texts.contains("A1"));
        assertTrue(texts.contains("B1"));
    }

    @Test
    public void historyPagesCancelsAndShowsARefusal() {
        freshStart();
        // Twelve open bookings of the seed user: two pages.
        for (int n = 1; n <= 12; n++) {
            // Each booking is inserted at index 0, so the table ends up ordered by id from 12 down
            // to 1. All are open (status 1) and set one day ahead.
            bookings().add(0, stubserver.Reply.data("id", (long) n, "entityId", "1001", "shopName", "青木咖啡 东湖店",
                    "nickName", "客人" + n, "peopleNum", 2, "repastDayTime", System.currentTimeMillis() + 86400000L,
                    "deskId", 500 + n, "deskName", "桌" + n, "deskType", "大厅", "status", 1, "userId", "10001"));
        }
        Intent i = new Intent(app, BookHistoryActivity.class);
        i.putExtra("INTENT_KEY_CURRENT_ENTITY_ID", "1001");
        BookHistoryActivity history = Screens.start(i);
        android.widget.ListView list = history.findViewById(R.id.listview_servicelist);
        // The first page holds ten bookings. countRows counts only BookRequest items, so any other
        // adapter items are left out.
        assertEquals(10, countRows(list));

        // Scrolling to the end loads the next page.
        list.smoothScrollToPosition(list.getCount() - 1);
        Screens.settle(2000);
        assertEquals(12, countRows(list));

        // Cancel the newest booking.
        android.view.View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_item_book_requestlist_cancel).performClick();
        Screens.settle(1000);
        assertEquals(0L, ((Number) MallServer.state().find("bookings", "id", 12).get("status")).longValue());
        // Binding again shows the item's state after the cancel.
        row = list.getAdapter().getView(0, null, list);
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_item_book_requestlist_cancel)).getText().toString());

        // One cancelled elsewhere meanwhile: the server's refusal is shown.
        MallServer.state().find("bookings", "id", 11).put("status", 0);
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_item_book_requestlist_cancel).performClick();
        Screens.settle(1000);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("该预订已取消或已完成", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
    }

    private static int countRows(android.widget.ListView list) {
        int n = 0;
        // Walks the adapter's items rather than the rows on screen, so rows scrolled out of view
        // still count.
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            if (list.getAdapter().getItem(k) instanceof com.telderex.mall.domain.BookRequest) {
                n++;
            }
        }
        return n;
    }
}
