/*
 * Covers a member handling an assigned task. The processing screen loads the task and takes a
 * description and a camera photo. Submitting uploads the photo and records the member's handling
 * on the server. A missing description, then a missing photo, stops the submit with a toast, and
 * nothing is sent.
 */
package com.jalneria.secol.activity.home.user.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;
import com.jalneria.secol.activity.home.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.State;

public class TaskProcActivityTest extends AppTestBase {

    /**
     * Grants camera and storage permissions and clears launches before opening task 801, then
     * waits for its name to load.
     */
    private TaskProcActivity openTask() {
        signIn("13800000001", "1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent intent = new Intent(context(), TaskProcActivity.class).putExtra("TASK_ID", 801);
        TaskProcActivity proc = Robolectric.buildActivity(TaskProcActivity.class, intent).setup().get();
        waitFor("the task", () -> "东门临时布控".contentEquals(((TextView) proc.findViewById(R.id.tv_task_name)).getText()));
        return proc;
    }

    @Test
    public void memberHandsInHisTaskWithAPhoto() throws Exception {
        TaskProcActivity proc = openTask();
        ((EditText) proc.findViewById(R.id.et_proc_txt)).setText("已到东门疏导人流，散场正常。");
        Screens.tap(proc.findViewById(R.id.ll_add_img));
        // The add-image tap shows a popup, and its camera button is pressed on the latest popup
        // window's content.
        Screens.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_popup_take_camera));
        // Screens.answerCamera returns a picture to the screen, which adds one thumbnail to the
        // grid.
        Screens.answerCamera(proc);
        assertEquals(1, ((GridView) proc.findViewById(R.id.gv_proc_pic)).getAdapter().getCount());

        Screens.tap(proc.findViewById(R.id.tv_release_task_submit));
        waitFor("the task handed in", proc::isFinishing);
        // After submitting, this member's handle is S0A with the description and one file, and the
        // upload went under the taskHandle server name; the task as a whole stays S0I.
        State.TaskHandle handle = state().task(801).handleOf("U1001");
        assertEquals("S0A", handle.handleStatus);
        assertEquals("已到东门疏导人流，散场正常。", handle.description);
        assertEquals(1, handle.files.size());
        assertEquals("taskHandle", state().uploads().get(0).serverName);
        assertEquals("S0I", state().task(801).taskStatus);
    }

    @Test
    public void aHandlingNeedsADescriptionAndAPhoto() {
        TaskProcActivity proc = openTask();
        // The description is checked before the photo: with both empty the description toast
        // shows, and once text is entered the photo toast follows.
        Screens.tap(proc.findViewById(R.id.tv_release_task_submit));
        assertEquals("需要填写处理描述", ShadowToast.getTextOfLatestToast());
        ((EditText) proc.findViewById(R.id.et_proc_txt)).setText("已处理");
        Screens.tap(proc.findViewById(R.id.tv_release_task_submit));
        assertEquals("需要添加现场图片", ShadowToast.getTextOfLatestToast());
        // A refused submit sends no upload and leaves the member's handle at S0I.
        assertTrue(state().uploads().isEmpty());
        assertEquals("S0I", state().task(801).handleOf("U1001").handleStatus);
    }
}
