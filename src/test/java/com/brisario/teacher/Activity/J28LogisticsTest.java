/*
 * Lists the user's parcels from the test server and drives their address and track screens.
 * sendParcelOneTo is shared by both tests: it taps parcel 1's address button, picks an address and
 * returns it through returnResult. An unsent parcel's address change updates delivery 3's
 * userAddressId. The same button on a sent parcel opens its tracks. When the server marks delivery
 * 3 sent, the next change is refused and the list reloads showing the parcel as sent.
 */
package com.brisario.teacher.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brisario.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28: the user's parcels with their latest track, the tracks of a sent one, the address of an unsent one changed. */
@RunWith(RobolectricTestRunner.class)
public class J28LogisticsTest extends ClassesAndOrdersTestBase {

    /** From parcel 1's row, the user picks the address showing address in the address list, which hands it back. */
    private static void sendParcelOneTo(LogisticsActivity parcels, String address) {
        // The address list must be followed from parcels and its result handed back with
        // returnResult; only then does the change reach the server.
        tap(rowWith(parcels.findViewById(R.id.rv_list), "包裹1：面试讲义").findViewById(R.id.rl_bottom_modify_address));
        AddressListActivity addresses = (AddressListActivity) follow(parcels, AddressListActivity.class);
        assertTrue(shows(addresses, address));
        tapText(addresses, address);
        returnResult(parcels, addresses);
    }

    @Test
    public void J28_parcelsTheirTracksAndANewAddressForTheUnsentOne() {
        storeSignedInUser("session-1", true);
        LogisticsActivity parcels = open(LogisticsActivity.class, extras());
        assertTrue(shows(parcels, "包裹1：面试讲义"));
        assertTrue(texts(parcels).containsAll(java.util.Arrays.asList("未发货", "已发货",
                "【广州市】快件正在派送途中", "广东省 广州市 天河区 天河路385号太古汇一座12楼")));
        RecyclerView rows = parcels.findViewById(R.id.rv_list);
        // Three parcels are listed: the unsent one, the sent one, and the signed-for one below
        // them.
        assertEquals("the signed-for parcel below them", 3, rows.getAdapter().getItemCount());

        sendParcelOneTo(parcels, "广东省 深圳市 福田区 深南大道6011号学府小学教务处");

        // Delivery 3 is parcel 1, and the address picked has id 2.
        assertTrue(waitFor(() -> rows("deliveries", "id", 3).get(0).get("userAddressId").getAsInt() == 2, 10000));
        assertTrue(shows(parcels, "广东省 深圳市 福田区 深南大道6011号学府小学教务处"));

        // For a sent parcel the same row button opens its tracks instead of the address list.
        tap(rowWith(rows, "包裹2：真题试卷").findViewById(R.id.rl_bottom_modify_address));
        LogisticsDetailsActivity tracks = (LogisticsDetailsActivity) follow(parcels, LogisticsDetailsActivity.class);
        assertTrue(shows(tracks, "ZT78231456902"));
        // Both tracks must be found, and the delivering track must come before the collected one.
        assertTrue("newest first", texts(tracks).indexOf("[广州市]快件正在派送途中") >= 0
                && texts(tracks).indexOf("[广州市]快件正在派送途中") < texts(tracks).indexOf("[东莞市]快件已揽收"));
        // Only one delivery row carries this express number.
        assertEquals(1, rows("deliveries", "expressNo", "ZT78231456902").size());
    }

    @Test
    public void aParcelSentAfterItsAddressChangedShowsAsSentWhenTheNextChangeIsRefused() {
        storeSignedInUser("session-1", true);
        LogisticsActivity parcels = open(LogisticsActivity.class, extras());
        assertTrue(shows(parcels, "包裹1：面试讲义"));
        RecyclerView rows = parcels.findViewById(R.id.rv_list);
        sendParcelOneTo(parcels, "广东省 深圳市 福田区 深南大道6011号学府小学教务处");
        assertTrue(shows(parcels, "广东省 深圳市 福田区 深南大道6011号学府小学教务处"));

        // Setting trackState 1 on delivery 3 marks it sent, so the next address change is refused
        // with a toast and the list reloads.
        rows("deliveries", "id", 3).get(0).addProperty("trackState", 1);
        sendParcelOneTo(parcels, "广东省 广州市 天河区 天河路385号太古汇一座12楼");
        assertTrue(toastShown("发货准备中，修改地址失败"));
        assertTrue("the list is loaded anew", waitFor(() -> withText(rowWith(rows, "包裹1：面试讲义"), "已发货") != null, 10000));
    }
}
