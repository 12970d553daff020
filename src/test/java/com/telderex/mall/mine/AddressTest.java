/*
 * Tests the address list and the add/edit form against the stub server's seed of two addresses.
 * The list is started in select or plain mode by an extra, and rows are reached through the
 * RecyclerView's view holders by adapter position. runForm plays the form the list started for a
 * result: it starts that intent, lets a FormStep fill it, saves, waits, and hands the form's
 * result back to the list, because Robolectric does not deliver results between activities started
 * this way. Saved rows are then read from MallServer's state.
 */
package com.telderex.mall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telderex.mall.Screens;
import com.telderex.mall.activitys.preferential.AddAddressActivity;
import com.telderex.mall.activitys.preferential.SelectAddressActivity;
import com.telderex.mall.domain.Address;
import com.telderex.mallapp.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.MallServer;

/** The address list (plain and select mode, delete) and the add/edit form. */
public class AddressTest extends MineAppTest {

    /**
     * The boolean extra chooses select mode, in which a tapped row is returned as the result.
     */
    private SelectAddressActivity list(boolean select) {
        return Screens.start(new Intent(app, SelectAddressActivity.class)
                .putExtra(SelectAddressActivity.EXTRA_KEY_SELECT_ADDRESS, select));
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.listview_select_address_list);
    }

    private static void fill(Activity form, String name, String phone, String address) {
        ((EditText) form.findViewById(R.id.edit_add_new_addr_name)).setText(name);
        ((EditText) form.findViewById(R.id.edit_add_new_addr_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edit_add_new_addr_address)).setText(address);
    }

    /** Runs the form the list started for a result, and hands its result back to the list. */
    private static Activity runForm(SelectAddressActivity list, FormStep step) {
        ShadowActivity shadow = Shadows.shadowOf(list);
        // Takes the list's pending start-for-result; without a prior click that started the form,
        // this is null and started.intent throws.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Activity form = Screens.start(started.intent);
        step.run(form);
        form.findViewById(R.id.btn_add_new_addr_save).performClick();
        // The wait lets the save go through before the form's result is read.
        Screens.settle(1500);
        ShadowActivity formShadow = Shadows.shadowOf(form);
        // receiveResult calls the list's onActivityResult for the original intent's request code,
        // just as a real return from the form would.
        shadow.receiveResult(started.intent, formShadow.getResultCode(), formShadow.getResultIntent());
        return form;
    }

    private interface FormStep {
        void run(Activity form);
    }

    @Test
    public void listShowsTheUsersAddressesAndSelectModeReturnsTheTappedOne() {
        SelectAddressActivity list = list(true);
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("收货地址", "张三", "东湖路88号 3幢 501", "李四")));
        // Position 1 is the second row; in the seed it is 李四, as the returned address shows.
        rows(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(list.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(list);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The chosen address comes back whole, as a serializable extra.
        Address chosen = (Address) shadow.getResultIntent().getSerializableExtra(SelectAddressActivity.EXTRA_KEY_RESULT_ADDRESS);
        assertEquals("李四", chosen.getUserName());

        // Out of select mode a tap on a row does nothing.
        SelectAddressActivity plain = list(false);
        rows(plain).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(!plain.isFinishing());
    }

    @Test
    public void deleteRemovesTheAddressOnTheServerAndFromTheList() {
        SelectAddressActivity list = list(false);
        // The delete control sits inside the row's item view, so it is looked up there rather than
        // on the screen.
        rows(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_selectaddr_list_delete).performClick();
        Screens.settle(1500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Two seed rows minus the deleted one leaves 1, and the server no longer has a row named
        // 李四.
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertNull(MallServer.state().find("addresses", "userName", "李四"));
    }

    @Test
    public void addAndEditThroughTheForm() {
        SelectAddressActivity list = list(false);
        // The action bar's right button starts the form for a result, which runForm then picks up.
        list.findViewById(R.id.id_common_actionbar_right).performClick();
        Activity form = runForm(list, f -> {
            fill(f, "王五", "13700000000", "南山路1号");
            ((CheckBox) f.findViewById(R.id.cb_add_new_addr_setdefault)).setChecked(true);
        });
        assertTrue(form.isFinishing());
        Map<String, Object> created = MallServer.state().find("addresses", "userName", "王五");
        // tacit is read through Number so the check holds whether the state stores an Integer or a
        // Long; the new default has 1 and 张三 has 0.
        assertEquals(1L, ((Number) created.get("tacit")).longValue());
        assertEquals(0L, ((Number) MallServer.state().find("addresses", "userName", "张三").get("tacit")).longValue());
        assertEquals(3, rows(list).getAdapter().getItemCount());
        Screens.settle(300);
        assertTrue(Screens.visibleTexts(list).contains("南山路1号"));

        // Edit the first seed address: the form comes filled in, the change is saved in place.
        rows(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_selectaddr_list_edit).performClick();
        // After the add, position 1 holds 张三, as the filled-in name asserted inside the step
        // confirms.
        runForm(list, f -> {
            assertEquals("张三", ((EditText) f.findViewById(R.id.edit_add_new_addr_name)).getText().toString());
            ((EditText) f.findViewById(R.id.edit_add_new_addr_address)).setText("东湖路90号");
        });
        assertEquals("东湖路90号", MallServer.state().find("addresses", "userName", "张三").get("address"));
        // The table still holds 3 rows, so the edit changed 张三's row in place and added none.
        assertEquals(3, MallServer.state().table("addresses").size());
        Screens.settle(300);
        assertTrue(Screens.visibleTexts(list).contains("东湖路90号"));
    }

    @Test
    public void theFormRefusesAnEmptyNameOrPhone() {
        // The form is started directly here, with no list waiting for its result.
        AddAddressActivity form = Screens.start(new Intent(app, AddAddressActivity.class));
        fill(form, "", "13700000000", "南山路1号");
        form.findViewById(R.id.btn_add_new_addr_save).performClick();
        assertEquals("请输入有效的收货人姓名", ((EditText) form.findViewById(R.id.edit_add_new_addr_name)).getError().toString());
        // The second fill resets all three fields, giving a valid name and an empty phone.
        fill(form, "王五", "", "南山路1号");
        form.findViewById(R.id.btn_add_new_addr_save).performClick();
        assertEquals("请输入有效的联系方式", ((EditText) form.findViewById(R.id.edit_add_new_addr_phone)).getError().toString());
        Screens.settle(500);
        assertTrue(!form.isFinishing());
        // After the wait the form is still open and the seed's 2 rows are unchanged, so no invalid
        // save reached the server.
        assertEquals(2, MallServer.state().table("addresses").size());
    }
}
