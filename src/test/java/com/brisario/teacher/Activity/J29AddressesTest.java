/*
 * Drives the address list and the add and edit screens against the test server's two seeded
 * addresses. A new address takes its region from the area dialog, whose confirm button sets
 * tvAddress. Saving the screen through tvLeftTitle writes the row, and returnResult hands control
 * back to the list. Checking the default box on an edited address makes it the only default and
 * moves it to the top of the list. A city with no counties is saved with county id 0, and a
 * missing name or phone keeps the screen open with a field error.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.brisario.teacher.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29: the user's delivery addresses: add one (picking the region from the area tree), edit one to be the default. */
@RunWith(RobolectricTestRunner.class)
public class J29AddressesTest extends ClassesAndOrdersTestBase {

    @Test
    public void J29_addAnAddressThenMakeAnotherTheDefault() {
        storeSignedInUser("session-1", true);
        // The list shows both seeded addresses before anything is added.
        AddressListActivity list = open(AddressListActivity.class, extras());
        assertTrue(shows(list, "广东省 深圳市 福田区 深南大道6011号学府小学教务处"));
        assertTrue(texts(list).contains("广东省 广州市 天河区 天河路385号太古汇一座12楼"));

        tapText(list, "新建地址");
        AddressActivity add = (AddressActivity) follow(list, AddressActivity.class);
        add.editname.setText("周老师");
        add.editTel.setText("13712345678");
        add.editAddress.setText("东城区北新桥三条8号院");
        tap(add.tvAddress);
        // The area dialog opens at its first province, and confirming without scrolling sets that
        // province with its first county.
        assertTrue("the area tree opens at its first province", waitFor(() -> dialog() != null, 10000));
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市 东城区", add.tvAddress.getText().toString());
        tap(add.tvLeftTitle);
        returnResult(list, add);

        assertTrue(shows(list, "北京市 东城区 东城区北新桥三条8号院"));
        // The new address is stored with county id 110101 and is not the default.
        JsonObject added = rows("userAddresses", "reveiverName", "周老师").get(0);
        assertEquals(110101, added.get("receiverCountyId").getAsInt());
        assertEquals(0, added.get("isDefault").getAsInt());

        ListView rows = list.findViewById(R.id.listView);
        // The screen's click guard drops a second tap within a second of the first (by the wall clock).
        pause(1100);
        tap(rowWith(rows, "北京市 东城区 东城区北新桥三条8号院").findViewById(R.id.edit_layout));
        AddressActivity edit = (AddressActivity) follow(list, AddressActivity.class);
        assertEquals("周老师", edit.editname.getText().toString());
        // Checking the box and saving makes the edited address the default.
        tap(edit.checkBox);
        tap(edit.tvLeftTitle);
        returnResult(list, edit);

        assertTrue(waitFor(() -> added.get("isDefault").getAsInt() == 1, 10000));
        // The former default, address 1, loses its flag, so only one default remains.
        assertEquals(0, rows("userAddresses", "userAddressId", 1).get(0).get("isDefault").getAsInt());
        assertTrue("the default address leads the list",
                waitFor(() -> texts(list).indexOf("周老师") == texts(list).indexOf("默认") - 2, 10000));
    }

    @Test
    public void aCityWithoutCountiesIsPickedAndSaved() throws Exception {
        storeSignedInUser("session-1", true);
        // With updateFlag ADD, the address screen opens empty for a new address.
        AddressActivity add = open(AddressActivity.class, extras().putExtra("updateFlag", "ADD"));
        add.editname.setText("周老师");
        add.editTel.setText("13712345678");
        add.editAddress.setText("和平区南京路189号");
        tap(add.tvAddress);
        assertTrue(waitFor(() -> dialog() != null, 10000));
        // the user flings the province wheel to 天津市, whose one city has no counties in the tree
        scrollWheelTo(viewOf(dialog().getWindow().getDecorView(), NumberPicker.class), 1);
        tap(withText(dialog().getWindow().getDecorView(), "确定"));
        assertEquals("天津市", add.tvAddress.getText().toString().trim());
        tap(add.tvLeftTitle);

        assertTrue(waitFor(() -> !rows("userAddresses", "reveiverName", "周老师").isEmpty(), 10000));
        JsonObject added = rows("userAddresses", "reveiverName", "周老师").get(0);
        // The city id 120100 is saved, and county id 0 stands for no county.
        assertEquals(120100, added.get("receiverCityId").getAsInt());
        assertEquals(0, added.get("receiverCountyId").getAsInt());
    }

    @Test
    public void anAddressWithoutNameOrPhoneIsRefused() {
        storeSignedInUser("session-1", true);
        AddressActivity add = open(AddressActivity.class, extras().putExtra("updateFlag", "ADD"));
        add.editTel.setText("13712345678");
        add.editAddress.setText("东城区北新桥三条8号院");
        tap(add.tvLeftTitle);
        // Saving without a name sets an error on the name field.
        assertEquals("姓名过短", String.valueOf(add.editname.getError()));

        add.editname.setText("周老师");
        add.editTel.setText("");
        tap(add.tvLeftTitle);
        // An empty phone sets an error on the phone field. The screen stays open, and only the two
        // seeded addresses are stored.
        assertEquals("请检查手机号", String.valueOf(add.editTel.getError()));
        assertFalse(add.isFinishing());
        assertEquals(2, rows("userAddresses", "userId", "1").size());
    }
}
