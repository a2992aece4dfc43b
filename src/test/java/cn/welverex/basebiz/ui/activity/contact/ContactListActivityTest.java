package cn.welverex.basebiz.ui.activity.contact;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.AppStart;
import backend.BackendServer;
import cn.welverex.basebiz.R;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job: browse the company contacts by department and search them (menu code 2016). */
@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {
    private final BackendServer server = new BackendServer();

    @Before
    public void signIn() throws Exception {
        AppStart.pointAppAt(server);
        AppStart.signIn(server);
    }

    @After
    public void stopBackend() throws Exception {
        // Runs what the last click queued (ButterKnife enables clicks again only from the main looper).
        ShadowLooper.idleMainLooper();
        server.stop();
        AppStart.forgetRouter();
    }

    @Test
    public void showsDepartmentsAndFindsAnEmployee() throws Exception {
        Activity contacts = AppStart.jump(2016, 0, ContactListActivity.class);
        AppStart.waitFor(() -> AppStart.dump(contacts.getWindow().getDecorView()).contains("研发部"));

        ((EditText) contacts.findViewById(R.id.edt_contact)).setText("张三");
        AppStart.waitFor(() -> AppStart.dump(contacts.getWindow().getDecorView()).contains("张三"));
        assertFalse(AppStart.dump(contacts.getWindow().getDecorView()).contains("李雷"));

        // A search without a match, once cleared, gives the department list back.
        ((EditText) contacts.findViewById(R.id.edt_contact)).setText("王");
        assertTrue(AppStart.shows(contacts, "未找到相关联系人"));
        ((EditText) contacts.findViewById(R.id.edt_contact)).setText("");
        AppStart.waitFor(() -> AppStart.shows(contacts, "研发部"));
    }
}
