/*
 * Robolectric tests of task publishing. The main test signs in as a manager, goes through every
 * picker screen, delivers each result back to the form, publishes, and then checks the stored task
 * and the task list. The other tests check that reopening the map keeps a chosen address, and that
 * the picture adapter's chosen mark follows the picture rather than the recycled cell.
 */
package com.jalneria.secol.activity.home.manager.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.home.Screens;
import com.jalneria.secol.activity.home.manager.trace.TaskTraceActivity;
import com.jalneria.secol.adapter.PublishTaskPicsAdapter;
import com.jalneria.secol.model.Parcelable.SelectedPic;
import com.jalneria.secol.service.LocationService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.State;

public class PublishTaskActivityTest extends AppTestBase {

    /**
     * LocationService's position is static, so it is reset to 0 after each test to keep one test's
     * position out of the next.
     */
    @After
    public void forgetThePosition() {
        LocationService.Lat = 0;
        LocationService.Lng = 0;
    }

    @Test
    public void managerPublishesAnIndoorTaskThatThenShowsInTheTaskList() {
        signIn("13800000004", "1234");
        // Drops activities started during sign-in, so the next started activity is one this test
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A known current position, though the place tapped on the map below decides the task's
        // location.
        LocationService.Lat = 30.2772;
        LocationService.Lng = 120.1672;
        PublishTaskActivity publish = Robolectric.buildActivity(PublishTaskActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.et_task_name)).setText("地下一层消防巡查");
        ((EditText) publish.findViewById(R.id.et_task_desc)).setText("检查B1层灭火器和消防通道");

        // Checking indoor must make the pictures block visible before scenes are picked.
        Screens.tap(publish.findViewById(R.id.rdBtn_inner));
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_pics).getVisibility());
        Screens.tap(publish.findViewById(R.id.btn_place));
        ScenceSelectActivity scenes = startNext(publish, ScenceSelectActivity.class);
        EditText search = scenes.findViewById(R.id.et_search);
        search.setText("地下");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup found = scenes.findViewById(R.id.sv_ll);
        // The search result arrives asynchronously, so the test waits for the single matching
        // scene group.
        waitFor("the scene", () -> found.getChildCount() == 1);
        GridView pictures = found.getChildAt(0).findViewById(R.id.gv_pic);
        Screens.layout(pictures);
        Screens.tapRow(pictures, 0);
        Screens.tap(scenes.findViewById(R.id.btn_next));
        Screens.deliverResult(publish, scenes);
        // The form's grid now shows the one picture picked from that scene.
        assertEquals(1, ((GridView) publish.findViewById(R.id.gv_pic)).getAdapter().getCount());

        // These labels are the ones the assertions below expect to be sent as PATROL and LEVEL1.
        Screens.tap(publish.findViewById(R.id.rl_task_type));
        Screens.pickInPopup("巡逻");
        Screens.tap(publish.findViewById(R.id.rl_task_level));
        Screens.pickInPopup("紧急");

        chooseOnMap(publish, new LatLng(30.2759, 120.1643));

        Screens.tap(publish.findViewById(R.id.tv_pb_time));
        clickInDialog("确定");
        Screens.tap(publish.findViewById(R.id.tv_pb_edtime));
        NumberPicker year = shownDialog().findViewById(R.id.np_year);
        // The end date is moved a year later, so it falls after the start time confirmed just
        // above.
        year.setValue(year.getValue() + 1);
        clickInDialog("确定");

        Screens.tap(publish.findViewById(R.id.rl_select_user));
        AssignorActivity assignor = startNext(publish, AssignorActivity.class);
        ListView people = assignor.findViewById(R.id.list);
        waitFor("the leaders", () -> people.getAdapter().getCount() > 0);
        Screens.layout(people);
        // Only rows already laid out are checked, and only the row with the wanted leader's name
        // is tapped.
        for (int i = 0; i < people.getChildCount(); i++) {
            if (Screens.hasText(people.getChildAt(i), "李强")) Screens.tapRow(people, i);
        }
        Screens.tap(assignor.findViewById(R.id.btn_next));
        Screens.deliverResult(publish, assignor);
        assertEquals("李强", ((TextView) publish.findViewById(R.id.tv_assignor)).getText().toString());

        Screens.tap(publish.findViewById(R.id.btn_next));
        // Publishing is asynchronous. The wait ends when the backend holds four tasks, and the new
        // one is last.
        waitFor("the task published", () -> state().tasks().size() == 4);
        List<State.Task> tasks = state().tasks();
        State.Task task = tasks.get(tasks.size() - 1);
        assertEquals("地下一层消防巡查", task.taskName);
        assertEquals("INDOOR", task.taskPlaceType);
        assertEquals("PATROL", task.taskType);
        assertEquals("LEVEL1", task.emergencyLevel);
        // String.valueOf(30.2759) is sent without padding, unlike the six-decimal address text.
        assertEquals("30.2759", task.taskLatitude);
        // The id lands among the managers because a manager's assignees fill ManagerUIdentifyIDs
        // and leave the executor ids empty.
        assertEquals(List.of("U1002"), task.managers);
        // The one picked picture's data id arrives as a single scene id.
        assertEquals(List.of(5011), task.sceneDataIDs);

        TaskTraceActivity trace = Robolectric.buildActivity(TaskTraceActivity.class).setup().get();
        RecyclerView list = Screens.page(trace.findViewById(R.id.pager), 0).findViewById(R.id.list);
        // The list loads from the backend, so it must show all four tasks, including the new one.
        waitFor("the task in the list", () -> list.getAdapter().getItemCount() == 4);
        Screens.layout(list);
        assertEquals(true, Screens.hasText(list, "地下一层消防巡查"));
    }

    /** Opens the map from the form, taps the place (with none, keeps where it opened) and confirms. */
    private void chooseOnMap(PublishTaskActivity publish, LatLng place) {
        Screens.tap(publish.findViewById(R.id.rl_location));
        MapActivity map = startNext(publish, MapActivity.class);
        if (place != null) {
            AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
            // Fires the map's registered click listener as a tap would, which moves the marker to
            // place.
            Screens.mapListener(aMap, AMap.OnMapClickListener.class).onMapClick(place);
        }
        Screens.tap(map.findViewById(R.id.btn_sure));
        Screens.deliverResult(publish, map);
    }

    /** Back on the map at the chosen place, confirming without a tap keeps that place's address. */
    @Test
    public void reopenedMapKeepsTheChosenAddress() {
        signIn("13800000004", "1234");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PublishTaskActivity publish = Robolectric.buildActivity(PublishTaskActivity.class).setup().get();
        chooseOnMap(publish, new LatLng(30.2759, 120.1643));
        TextView address = publish.findViewById(R.id.tv_address);
        // With LocationService at 0 and the form's address empty, the map opens with no start
        // point, so getAddress falls back to six-decimal coordinates.
        assertEquals("30.275900,120.164300", address.getText().toString());

        // The second open passes 30.2759,120.1643 along with that text. The marker starts there,
        // so getAddress matches the start point and returns the text unchanged.
        chooseOnMap(publish, null);
        assertEquals("30.275900,120.164300", address.getText().toString());
    }

    /** A picture marked as chosen shows its mark when its cell is made again; the recycled cell does not. */
    @Test
    public void chosenMarkFollowsThePictureNotTheCell() {
        ArrayList<SelectedPic> pics = new ArrayList<>(List.of(new SelectedPic(1, null, "a.jpg"), new SelectedPic(2, null, "b.jpg")));
        PublishTaskPicsAdapter adapter = new PublishTaskPicsAdapter(pics, context());
        GridView grid = new GridView(context());
        grid.setAdapter(adapter);
        adapter.updateView(0, grid, true); // off screen: the grid has no cells yet
        // A cell made fresh for position 0 shows the mark recorded while no cell existed.
        View cell = adapter.getView(0, null, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.img_selected).getVisibility());
        // Reusing that cell for position 1 must hide the mark, because the second picture was
        // never marked.
        assertEquals(View.GONE, adapter.getView(1, cell, grid).findViewById(R.id.img_selected).getVisibility());
    }
}
