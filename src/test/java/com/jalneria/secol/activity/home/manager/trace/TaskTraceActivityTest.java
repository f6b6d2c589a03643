/*
 * Covers task tracking for three roles. A manager filters today's tasks by type and date on the
 * first page of a pager, and opens a task or a task record in the web page activity. A captain
 * assigns a waiting task to a member through the assignor screen, and a manager annotates a record
 * as read. The last test shows which role gets the close or the delete button on an executed task.
 * After each action, the stored task reached through state().task is checked for its status code
 * and related fields.
 */
package com.jalneria.secol.activity.home.manager.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.activity.home.Screens;
import com.jalneria.secol.activity.home.manager.task.AssignorActivity;
import com.jalneria.secol.activity.map.LocationMarkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TaskTraceActivityTest extends AppTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the processing screen for a task id and waits until the task name has loaded, so
     * callers can assert on it straight away.
     */
    private TaskTraceProcActivity openProc(int taskId) {
        Intent intent = new Intent(context(), TaskTraceProcActivity.class).putExtra("TASK_ID", taskId);
        TaskTraceProcActivity proc = Robolectric.buildActivity(TaskTraceProcActivity.class, intent).setup().get();
        waitFor("the task", () -> text(proc, R.id.tv_task_name).length() > 0);
        return proc;
    }

    @Test
    public void managerFiltersTheTasksAndOpensOneAsAPage() {
        signIn("13800000004", "1234");
        TaskTraceActivity trace = Robolectric.buildActivity(TaskTraceActivity.class).setup().get();
        ViewPager pager = trace.findViewById(R.id.pager);
        View tasks = Screens.page(pager, 0);
        RecyclerView list = tasks.findViewById(R.id.list);
        // The seed gives this manager three tasks for today.
        waitFor("today's tasks", () -> list.getAdapter().getItemCount() == 3);

        Screens.tap(tasks.findViewById(R.id.ll_task_type));
        // Picking the patrol type reloads the list with TaskType sent as PATROL, which leaves one
        // task.
        Screens.pickInPopup("巡逻");
        waitFor("the patrol task", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("PATROL", Screens.lastRequest(state(), "TaskList.ashx").query.get("TaskType"));
        // getChildAt only sees laid-out children, so the list is laid out before its first row is
        // tapped.
        Screens.layout(list);
        Screens.tap(list.getChildAt(0));
        // A tapped task opens the web view activity, with TASK_KEY naming the page and TASK_ID the
        // task.
        Intent page = shadowOf(trace).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("TASK_TRACE", page.getStringExtra("TASK_KEY"));
        assertEquals(801, page.getIntExtra("TASK_ID", 0));

        Screens.tap(tasks.findViewById(R.id.tv_time));
        android.widget.NumberPicker year = shownDialog().findViewById(R.id.np_year);
        year.setValue(year.getValue() - 1);
        clickInDialog("确定");
        // No task exists one year back, so the list empties and the empty-content view shows; the
        // TaskDate sent is today minus one year in ISO form.
        waitFor("no task a year ago", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.tv_no_content).getVisibility());
        assertEquals(java.time.LocalDate.now().minusYears(1).toString(),
                Screens.lastRequest(state(), "TaskList.ashx").query.get("TaskDate"));

        ((TabLayout) trace.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting the second tab switches both the title and the pager to the records page.
        assertEquals("任务记录", text(trace, R.id.common_title_tv));
        RecyclerView records = Screens.page(pager, 1).findViewById(R.id.list);
        waitFor("the executed task", () -> records.getAdapter().getItemCount() == 1);
        Screens.layout(records);
        Screens.tap(records.getChildAt(0));
        page = shadowOf(trace).getNextStartedActivity();
        assertEquals("TASK_RECORD", page.getStringExtra("TASK_KEY"));
        assertEquals(802, page.getIntExtra("TASK_ID", 0));
    }

    @Test
    public void captainGivesAWaitingTaskToAMember() {
        signIn("13800000002", "1234");
        // Cleared so getNextStartedActivity returns the map intent from the location tap, not an
        // earlier launch.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        TaskTraceProcActivity proc = openProc(803);
        assertEquals("处理广场噪音投诉", text(proc, R.id.tv_task_name));

        Screens.tap(proc.findViewById(R.id.rl_location));
        Intent map = shadowOf(proc).getNextStartedActivity();
        assertEquals(LocationMarkActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(30.27690, map.getDoubleExtra("LATITUDE", 0), 1e-9);

        Screens.tap(proc.findViewById(R.id.rl_select_user));
        AssignorActivity assignor = startNext(proc, AssignorActivity.class);
        ListView people = assignor.findViewById(R.id.list);
        waitFor("the members", () -> people.getAdapter().getCount() > 0);
        Screens.layout(people);
        // Scans every laid-out row for the member's name; the last match wins, and zhang stays -1
        // when there is none.
        int zhang = -1;
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            if (Screens.hasText(people.getChildAt(i), "张伟")) zhang = i;
        }
        Screens.tapRow(people, zhang);
        Screens.tap(assignor.findViewById(R.id.btn_next));
        assertTrue(assignor.isFinishing());
        // The assignor's result is passed by hand, using the intent the processing screen started
        // for a result.
        shadowOf(proc).receiveResult(shadowOf(proc).getNextStartedActivityForResult().intent,
                shadowOf(assignor).getResultCode(), shadowOf(assignor).getResultIntent());
        assertEquals("张伟", text(proc, R.id.tv_assignor));

        Screens.tap(proc.findViewById(R.id.btn_next));
        // The server records the assignment by setting the task status to A0A and adding a handle
        // for the chosen member's id.
        waitFor("the assignment", () -> "A0A".equals(state().task(803).taskStatus));
        assertEquals("U1001", state().task(803).handles.get(0).uIdentifyID);
    }

    @Test
    public void managerMarksARecordAsRead() {
        signIn("13800000004", "1234");
        Intent intent = new Intent(context(), TaskRecordInfoActivity.class).putExtra("TASK_ID", 802);
        TaskRecordInfoActivity info = Robolectric.buildActivity(TaskRecordInfoActivity.class, intent).setup().get();
        waitFor("the record", () -> text(info, R.id.tv_proc_desc).length() > 0);
        assertEquals("王磊", text(info, R.id.tv_assignor));

        // Confirming stores the annotation text on the task and closes the screen.
        Screens.tap(info.findViewById(R.id.btn_sure));
        waitFor("the annotation", () -> info.isFinishing());
        assertEquals("已阅", state().task(802).annotationContent);
    }

    @Test
    public void onlyLeadersCloseAnExecutedTaskAndOnlyManagersDeleteIt() {
        signIn("13800000001", "1234");
        // A plain member sees no next button on a task.
        assertEquals(View.GONE, openProc(801).findViewById(R.id.btn_next).getVisibility());

        signIn("13800000002", "1234");
        // The status is set straight on the server state: with S0A the captain gets no button,
        // with S0I the button reads submit, and submitting moves the task to S0A.
        state().task(802).taskStatus = "S0A";
        assertEquals(View.GONE, openProc(802).findViewById(R.id.btn_next).getVisibility());
        state().task(802).taskStatus = "S0I";
        TaskTraceProcActivity proc = openProc(802);
        assertEquals("消防通道畅通，已清理堆放的纸箱。", text(proc, R.id.tv_proc_desc));
        assertEquals("提交", text(proc, R.id.btn_next));
        Screens.tap(proc.findViewById(R.id.btn_next));
        waitFor("the task closed", () -> "S0A".equals(state().task(802).taskStatus));

        signIn("13800000004", "1234");
        // On the same task the manager's button reads delete; after the confirm dialog the task
        // becomes S0D and the screen finishes with RESULT_OK.
        TaskTraceProcActivity managed = openProc(802);
        assertEquals("删除", text(managed, R.id.btn_next));
        Screens.tap(managed.findViewById(R.id.btn_next));
        clickInDialog("确认");
        waitFor("the task deleted", () -> "S0D".equals(state().task(802).taskStatus));
        waitFor("the screen closed", managed::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(managed).getResultCode());
    }
}
