/*
 * After login, paybt sends a FusionPay request with the amount, role and bill number. The server
 * records an unpaid order and answers with its /pay/<orderid> URL. The app loads that URL in a
 * WebView dialog. Dismissing the dialog logs the close with the order id under the tag kk.
 */
package com.lz.hfzr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.renritix.stub.SdkServerStub;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The order reaches the server with its exact amount, its pay page shows, closing it reaches the game. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @Test
    public void orderReachesTheServerAndItsPageShows() throws Exception {
        MainActivity activity = AppDriver.start();
        AppDriver.loggedIn(activity, "dan");
        AppDriver.click(activity, R.id.paybt);
        SdkServerStub server = AppDriver.server();
        // The WebView dialog appears only after the server's answer, so the request is already
        // recorded when this wait ends.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.oasis_webview) != null);
        Map<String, String> sent = server.received("FusionPay").get(0).params;
        // The amount arrives as the exact decimal string, not as a rounded or integer value.
        assertEquals("19.99", sent.get("amount"));
        assertEquals("hero", sent.get("rolename"));
        assertEquals("1001", sent.get("roleid"));
        assertTrue(sent.get("billno").startsWith("hfzr"));

        Dialog page = ShadowDialog.getLatestDialog();
        String url = shadowOf((WebView) page.findViewById(R.id.oasis_webview)).getLastLoadedUrl();
        // The order id is the last path segment of the page URL, e.g. /pay/O11700000000000 gives
        // O11700000000000.
        String orderid = url.substring(url.lastIndexOf('/') + 1);
        assertEquals(sent.get("billno"), server.orders.get(orderid).get("billno"));
        // SdkServerStub takes no payment, so the order is never marked paid.
        assertEquals("unpaid", server.orders.get(orderid).get("status"));

        page.dismiss();
        AppDriver.waitFor(() -> ShadowLog.getLogsForTag("kk").stream().anyMatch(l -> l.msg.equals("充值界面关闭" + orderid)));
    }
}
