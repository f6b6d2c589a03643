/*
 * Signs in as the second seed user and opens SelectGroupActivity. Its one team row must read "一中队
 * (队长)". Tapping that row must finish the screen with RESULT_OK and the team id, name and role as
 * extras.
 */
package com.jalneria.secol.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SelectGroupActivityTest extends AppTestBase {

    @Test
    public void aTappedTeamIsReturnedWithTheRoleInIt() {
        signIn("13800000002", "1234");
        SelectGroupActivity select = Robolectric.buildActivity(SelectGroupActivity.class).setup().get();
        ListView list = select.findViewById(R.id.lv);
        waitFor("the teams", () -> list.getAdapter().getCount() == 1);
        // Gives the list a 1080x1920 layout so that it makes its rows before one is read and
        // tapped.
        Screens.layout(list);
        assertEquals("一中队 (队长)", ((android.widget.TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_name)).getText().toString());

        Screens.tapRow(list, 0);

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("201", result.getStringExtra("GROUP_ID"));
        assertEquals("一中队", result.getStringExtra("GROUP_NAME"));
        assertEquals("CAPTAIN", result.getStringExtra("ROLE_ID"));
        assertEquals(true, select.isFinishing());
    }
}
