/*
 * Checks the diamond purchase flow against the logged WeChat pay request and the request-sign
 * helper. The first test drives HomeActivity under Robolectric to the diamond dialog and orders
 * one amount. It then reads the "sendReq PayReq" line logged under tag WXAPI and pulls single
 * fields out of it with field. It compares the sign logged under "===" with one computed by
 * CommonUtils.getReqSign. The second test fixes getReqSign's output for one input and shows that
 * each of the six PayreqInfo fields changes the result.
 */
package com.calranix.www.calranix.fragment;

import com.calranix.www.calranix.AppTestBase;
import com.calranix.www.calranix.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.calranix.www.calranix.activity.HomeActivity;
import com.calranix.www.calranix.base.PayreqInfo;
import com.calranix.www.calranix.utils.CommonUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class PayTest extends AppTestBase {

    /**
     * Scans Robolectric's captured log for tag and returns the text after prefix in the first
     * matching message, or null while none has been logged, so waitFor can poll it.
     */
    private static String logged(String tag, String prefix) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                return item.msg.substring(prefix.length());
            }
        }
        return null;
    }

    /**
     * Takes the value after " name=" up to the next whitespace, so a value containing a space
     * comes back cut short; a field that is absent fails the test with name as the message.
     */
    private static String field(String req, String name) {
        Matcher m = Pattern.compile(" " + name + "=(\\S*)").matcher(req);
        assertTrue(name, m.find());
        return m.group(1);
    }

    @Test
    public void diamondAmountOrdersAndSendsAPayReqThatNeverPays() throws Exception {
        String token = signIn(newPhone());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.v4).performClick();
        // Runs the main-looper tasks queued by the tab click before clicking inside the tab.
        shadowOf(Looper.getMainLooper()).idle();
        click(home.findViewById(R.id.rll_diamond_center));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.rll_one_diamond));
        waitFor(() -> logged("WXAPI", "sendReq PayReq ") != null);
        // The leading space lets field's " name=" pattern match the first field too, which
        // otherwise follows the prefix directly with no space before it.
        String req = " " + logged("WXAPI", "sendReq PayReq ");
        String prepayId = field(req, "prepayId");
        assertEquals("YOUR_WECHAT_APP_ID", field(req, "appId"));
        assertEquals("YOUR_MCH_ID", field(req, "partnerId"));
        assertEquals("Sign=WXPay", field(req, "packageValue"));
        // signed with the server's nonce as sent (upper-case hex), which the PayReq carries lower-cased
        assertEquals(CommonUtils.getReqSign(PayreqInfo.PayreqInfo(prepayId, field(req, "nonceStr").toUpperCase(),
                field(req, "timeStamp"))), logged("===", "签名--"));

        click(dialog.findViewById(R.id.textview_cancel_diamond));
        assertFalse(dialog.isShowing());
        // The order was created and the PayReq only logged, so cancelling must leave the account's
        // wealth at 0.
        assertEquals(0, account(token).getWealth());
    }

    @Test
    public void requestSignIsTheUpperMd5OfTheSortedFieldsAndKeyAndFollowsEachField() throws Exception {
        // MD5 of "appid=YOUR_WECHAT_APP_ID&noncestr=n&package=Sign=WXPay&partnerid=YOUR_MCH_ID&prepayid=p
        // &timestamp=1&key=YOUR_API_KEY" (one line)
        assertEquals("CCD0A9CFEBA6785405FEAB003946890F", CommonUtils.getReqSign(PayreqInfo.PayreqInfo("p", "n", "1")));
        // The set keeps only distinct signs, so two changes that left the sign the same would
        // count once.
        Set<String> signs = new HashSet<>();
        for (int field = 0; field < 6; field++) {
            // A fresh baseline each pass, so exactly one field differs from ("p", "n", "1") when
            // its sign is taken; field 5 falls to default and changes packageValue.
            PayreqInfo info = PayreqInfo.PayreqInfo("p", "n", "1");
            switch (field) {
                case 0: info.appid += "x"; break;
                case 1: info.partnerid += "x"; break;
                case 2: info.prepayid += "x"; break;
                case 3: info.noncestr += "x"; break;
                case 4: info.timestamp += "x"; break;
                default: info.packageValue += "x";
            }
            signs.add(CommonUtils.getReqSign(info));
        }
        signs.add("CCD0A9CFEBA6785405FEAB003946890F");
        // Six changed signs plus the baseline: if any field were left out of the signed string,
        // its sign would equal the baseline and the count would drop to 6.
        assertEquals(7, signs.size());
    }
}
