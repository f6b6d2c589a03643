package com.jalneria.secol.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalneria.secol.AppTestBase;
import com.jalneria.secol.activity.MainActivity;
import com.jalneria.secol.thirdLibs.util.PrefUtil;

import org.junit.Test;

public class LoginSecActivityTest extends AppTestBase {

    @Test
    public void passwordLoginStoresTheSessionAndOpensMain() {
        MainActivity main = signInToMain("13800000001", "1234");
        assertTrue(PrefUtil.getBoolean(main, "AUTO_LOGIN", false));
        assertEquals("U1001", PrefUtil.getString(main, "UIDENTIFY_ID", ""));
    }
}
