/*
 * Robolectric tests of hand-over and take-over from the duty tab, using inherited helpers such as
 * openDutyTab, click, popup, fix and open. In the hand-over test, the popup's two entries start
 * the task screen with SHIFT or TAKE_OVER, and HandOverActivity sends a shift only when the fix is
 * at the hand-over point. In the take-over test, a pending shift is put into the fake backend,
 * fetched through the real Retrofit service and confirmed at the point. Declining ("not now")
 * works from anywhere and disables its button. text idles the main looper first so posted UI
 * updates are visible.
 */
package com.jalneria.secol.activity.home.handover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jalneria.secol.R;
import com.jalneria.secol.component.TipDialog;
import com.jalneria.secol.fragment.main.DutyTabBase;
import com.jalneria.secol.model.AppManage.HandOverInfoBean;
import com.jalneria.secol.netHelper.services.AppService;
import com.jalneria.secol.netHelper.util.RetrofitServiceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;

import backend.State;

public class HandOverActivityTest extends DutyTabBase {

    @Test
    public void handOverFromTheDutyMap() {
        openDutyTab("13800000003");
        click(R.id.iv_handover);
        popup().findViewById(R.id.tv_shift).performClick();
        // The entry chosen is passed as TASK_KEY on the intent started for a result.
        assertEquals("SHIFT", startedForResult().intent.getStringExtra("TASK_KEY"));
        click(R.id.iv_handover);
        popup().findViewById(R.id.tv_take_over).performClick();
        assertEquals("TAKE_OVER", startedForResult().intent.getStringExtra("TASK_KEY"));

        click(R.id.tv_all);
        HandOverActivity screen = open(HandOverActivity.class);
        assertEquals("停车场收费亭", text(screen, R.id.tv_handover_address));
        assertEquals("王磊", text(screen, R.id.tv_handover_from));
        assertEquals("李强", text(screen, R.id.tv_handover_to));
        // Away from the hand-over point nothing is sent.
        fix(30.2900, 120.1900, 10f);
        screen.findViewById(R.id.btn_handover).performClick();
        assertEquals("还未到达交接点", ShadowToast.getTextOfLatestToast());
        assertTrue(state().shifts().isEmpty());

        // This fix is at the hand-over point, with an accuracy of 10.
        fix(30.27601, 120.16421, 10f);
        ((TextView) screen.findViewById(R.id.et_proc_txt)).setText("钥匙已放抽屉");
        screen.findViewById(R.id.btn_handover).performClick();
        waitFor("the hand-over", () -> "等待确认中".equals(text(screen, R.id.btn_handover)));
        State.Shift shift = state().shifts().get(0);
        // S0I is the status of a shift handed over and not yet confirmed; the second test seeds
        // its shift with the same status.
        assertEquals("S0I", shift.handleStatus);
        assertEquals("钥匙已放抽屉", shift.fromRemark);
        assertTrue(shift.contentList.contains("停车场钥匙1串"));
    }

    @Test
    public void takeOverNeedsThePointAndNotNowDoesNot() {
        // The shift is built by hand: U1003 on duty 705 hands sentry 303 to U1002 on duty 706 on
        // the same day.
        State.Shift handed = new State.Shift();
        handed.shiftID = state().nextId();
        handed.sentryID = 303;
        handed.fromDutyID = 705;
        handed.fromDate = LocalDate.now().toString();
        handed.toDutyID = 706;
        handed.toDate = handed.fromDate;
        handed.fromUID = "U1003";
        handed.toUID = "U1002";
        handed.handleStatus = "S0I";
        handed.fromRemark = "钥匙已放抽屉";
        handed.time = state().now();
        state().shifts().add(handed);
        // The clock is set to 20:05 after the shift's time was taken.
        state().setNow(LocalDate.now().atTime(LocalTime.of(20, 5)));
        openDutyTab("13800000002");
        // shiftInfo with "TO" fetches the pending shift from the fake backend and blocks until it
        // arrives.
        HandOverInfoBean bean = RetrofitServiceManager.getInstance().appCreate(AppService.class)
                .shiftInfo("0", "0", "", "TO").toBlocking().first();
        // setClass is needed because NewIntent only fills the extras.
        Intent intent = HandOverActivity.NewIntent(bean).setClass(main, HandOverActivity.class);

        HandOverActivity screen = Robolectric.buildActivity(HandOverActivity.class, intent).setup().get();
        assertEquals("确认接班", text(screen, R.id.btn_handover));
        assertEquals("钥匙已放抽屉", text(screen, R.id.et_proc_txt));
        fix(30.2900, 120.1900, 10f);
        screen.findViewById(R.id.btn_handover).performClick();
        assertEquals("还未到达交接点", ShadowToast.getTextOfLatestToast());
        fix(30.27601, 120.16421, 10f);
        screen.findViewById(R.id.btn_handover).performClick();
        // Confirming at the point sets the status to S0A.
        waitFor("the take-over", () -> "S0A".equals(handed.handleStatus));
        waitFor("the done dialog", () -> shownDialog() instanceof TipDialog);
        assertTrue(findText(shownDialog().getWindow().getDecorView(), "交接班已完成") != null);
        clickInDialog("确定");
        assertTrue(screen.isFinishing());

        // Not now may be said from anywhere.
        fix(30.2900, 120.1900, 10f);
        // A new screen is built from the same intent, now with the fix away from the point.
        HandOverActivity again = Robolectric.buildActivity(HandOverActivity.class, intent).setup().get();
        again.findViewById(R.id.btn_unhandover).performClick();
        // Declining sets S0R even though the fix is away from the point.
        waitFor("not now", () -> "S0R".equals(handed.handleStatus));
        waitFor("the not-now dialog", () -> shownDialog() instanceof TipDialog);
        assertTrue(findText(shownDialog().getWindow().getDecorView(), "暂不交接班") != null);
        // The completion dialog must never have been shown for the decline.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> findText(d.getWindow().getDecorView(), "交接班已完成") != null));
        assertFalse(again.findViewById(R.id.btn_unhandover).isEnabled());
    }

    private static String text(HandOverActivity screen, int id) {
        // Runs pending main-thread work so texts set through posted updates are read.
        ShadowLooper.idleMainLooper();
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
