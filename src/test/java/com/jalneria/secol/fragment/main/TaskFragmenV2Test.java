/*
 * Checks the work tab: its title, and which task tiles its grid shows for each role and project
 * type. It also checks the counts on the tiles and the app icon, the page each tile opens, and how
 * choosing another team refreshes the work, duty-map and mine tabs. The grid helpers force a
 * layout of the RecyclerView before reading it, so tile, tiles and badge see the rows as laid out
 * at that moment. Most tests sign in through the whole app. The role table instead hosts the
 * fragment alone and drives it with stored preferences and the view model.
 */
package com.jalneria.secol.fragment.main;

import static com.jalneria.secol.util.WebPages.js;
import static com.jalneria.secol.util.WebPages.loaded;
import static com.jalneria.secol.util.WebPages.openTab;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.activity.WebViewActivity;
import com.jalneria.secol.global.ApiConfig;
import com.jalneria.secol.thirdLibs.util.PrefUtil;
import com.jalneria.secol.viewModel.MapDataViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import backend.State;

public class TaskFragmenV2Test extends AppTestBase {

    /**
     * A RecyclerView creates its rows only in layout, so the grid is measured and laid out at 1080
     * x 1920 on every call; rows that would fall below that height are not created and so not
     * seen.
     */
    private static RecyclerView grid(TaskFragmenV2 work) {
        RecyclerView grid = work.getView().findViewById(R.id.rv_task_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    static List<String> tiles(TaskFragmenV2 work) {
        RecyclerView grid = grid(work);
        List<String> names = new ArrayList<>();
        // Names are read in child order, which follows the adapter's order.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_task_name)).getText().toString());
        }
        return names;
    }

    private static View tile(TaskFragmenV2 work, String name) {
        RecyclerView grid = grid(work);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            // contentEquals compares the characters of any CharSequence, so styled text still
            // matches.
            if (name.contentEquals(((TextView) tile.findViewById(R.id.tv_task_name)).getText())) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The number or dot on a tile, null when it shows none. */
    private static String badge(TaskFragmenV2 work, String name) {
        TextView tip = tile(work, name).findViewById(R.id.tv_tip);
        // INVISIBLE and GONE both count as no badge.
        return tip.getVisibility() == View.VISIBLE ? tip.getText().toString() : null;
    }

    private static String title(TaskFragmenV2 work) {
        return ((TextView) work.getView().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void workTabShowsTheMembersTilesWithTheServersCounts() {
        MainActivity main = signInToMain("13800000001", "1234");
        dismissDialogs();
        TaskFragmenV2 work = openTab(main, 0, TaskFragmenV2.class);

        // The title reads "project:group-role".
        assertEquals("西湖文化广场:一中队-队员", title(work));
        assertEquals(asList("执勤记录", "警情记录", "工作日报", "工单", "考勤记录", "工资条", "请假"), tiles(work));
        // The server's open incident of the group and the task waiting for him.
        waitFor("the badges", () -> badge(work, "工单") != null);
        assertEquals("1", badge(work, "警情记录"));
        assertEquals("1", badge(work, "工单"));
        assertNull(badge(work, "请假"));
        Intent icon = null;
        // Only the last badge-count broadcast is kept; its count of 2 matches the tiles' 1 + 1.
        for (Intent sent : shadowOf(main.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                icon = sent;
            }
        }
        assertEquals(2, icon.getIntExtra("badge_count", -1));
    }

    @Test
    public void eachTileOpensItsPage() {
        MainActivity main = signInToMain("13800000002", "1234");
        dismissDialogs();
        TaskFragmenV2 work = openTab(main, 0, TaskFragmenV2.class);
        // This account also has the schedule tile, so all eight pages are covered.
        String[][] pages = {{"执勤记录", "Onduty_Date.html"}, {"排班", "Work_Schedule_Calendar.html"},
                {"警情记录", "Alarm_Calendar.html"}, {"工作日报", "Work_Daily_Calendar.html"},
                {"工单", "Temp_Work_Calendar.html"}, {"考勤记录", "Search_Index.html"},
                {"工资条", "Salary_Bill.html"}, {"请假", "Leave_Record.html"}};
        for (String[] page : pages) {
            tile(work, page[0]).performClick();
            WebViewActivity web = startNext(main, WebViewActivity.class);
            // The tile's name is the assertion message, so a mismatch names the tile.
            assertEquals(page[0], ApiConfig.WEB_URL + page[1], loaded(web.findViewById(R.id.webview)));
        }
    }

    @Test
    public void tilesFollowTheRoleAndTheProjectType() {
        // A bare FragmentActivity hosts the fragment with no sign-in, so the preferences set below
        // decide the tiles.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskFragmenV2 work = TaskFragmenV2.newInstance("工作", "manager");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, work).commitNow();
        MapDataViewModel model = ViewModelProviders.of(host).get(MapDataViewModel.class);
        // Each row holds a role, a project type, and the tiles expected in order. An empty role
        // gets the full member set; CAPTAIN is tried with the OFFICE project type.
        String[][] cases = {
                {"SUPERVISOR_A", "", "执勤记录 警情记录"},
                {"MEMBER", "", "执勤记录 警情记录 工作日报 工单 考勤记录 工资条 请假"},
                {"", "", "执勤记录 警情记录 工作日报 工单 考勤记录 工资条 请假"},
                {"ADMIN_A", "", "执勤记录 警情记录 工作日报 工单 考勤记录"},
                {"FINANCE", "", "执勤记录 工作日报 考勤记录 请假"},
                {"MONITOR", "", "执勤记录 排班 警情记录 工作日报 工单 考勤记录 工资条 请假"},
                {"GMANAGER", "", "执勤记录 警情记录 工作日报 工单 考勤记录 请假"},
                {"MANAGER", "", "执勤记录 排班 警情记录 工作日报 工单 考勤记录 请假"},
                {"CAPTAIN", "OFFICE", "执勤记录 警情记录 工作日报 工单 考勤记录 请假"}};
        for (String[] c : cases) {
            PrefUtil.putString(host, "ROLE_ID", c[0]);
            PrefUtil.putString(host, "PROJECT_TYPE", c[1]);
            // Flagging a project change on the view model makes the fragment rebuild its tiles
            // from the new preferences.
            model.setmIsChangProject(true);
            waitFor("the grid", () -> true);
            // The message names the role and type of a failing row.
            assertEquals(c[0] + " " + c[1], c[2], String.join(" ", tiles(work)));
        }
    }

    @Test
    public void choosingAnotherTeamReloadsWorkDutyMapAndMine() {
        MainActivity main = signInToMain("13800000004", "1234");
        dismissDialogs();
        // Mine (tab 2) is opened before work (tab 0), so its web view exists when the team
        // changes.
        MineFragmentV3 mine = openTab(main, 2, MineFragmentV3.class);
        TaskFragmenV2 work = openTab(main, 0, TaskFragmenV2.class);
        work.getView().findViewById(R.id.tv_title).performClick();
        WebViewActivity choose = startNext(main, WebViewActivity.class);
        WebView page = choose.findViewById(R.id.webview);
        assertEquals(ApiConfig.WEB_URL + "Mine_ChooseTeam.html?from=app", loaded(page));
        // The requests made so far are counted, so the check below looks only at those sent after
        // the team is chosen.
        int before = state().requests().size();

        // What the page does when the user picks the office team.
        js(page, "setValue", "PROJECT_NAME", "公司总部");
        js(page, "setValue", "PROJECT_TYPE", "OFFICE");
        js(page, "setValue", "DEPARTMENT_GROUP_NAME", "行政组");
        js(page, "chooseProject", "102", "202");

        assertEquals("公司总部:行政组-项目经理", title(work));
        // The office team gets the same six tiles as the CAPTAIN and OFFICE row of the role table.
        assertEquals(asList("执勤记录", "警情记录", "工作日报", "工单", "考勤记录", "请假"), tiles(work));
        assertTrue(shadowOf(mine.mWebView).getReloadInvocations() > 0);
        waitFor("the duty map to load again for the new team", () -> {
            // The sublist of later requests is rebuilt on each check; the duty map counts as
            // reloaded once a shift request carries the new project and group ids.
            for (State.RequestRecord r : state().requests().subList(before, state().requests().size())) {
                if (r.path.endsWith("ShiftInfoV2.ashx") && "202".equals(r.query.get("DepartmentGroupID"))
                        && "102".equals(r.query.get("ProjectID"))) {
                    return true;
                }
            }
            return false;
        });
    }
}
