/*
 * Drives the search screen under Robolectric: each test starts it with a hint and one serializable
 * extra, types into the search box and counts the recycler's rows. The open helper rebinds the
 * shared text and list fields, so after a second open only the newer activity's views are checked.
 * rows waits through TestBackend.idleUntil because fetched results arrive asynchronously. An
 * assertEquals right after setText expects the text filter to apply at once to rows already
 * loaded.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.model.NearSchoolModel;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The search screen's filters: schools by name (mode 1), a school's centres by name (mode 2). */
@RunWith(RobolectricTestRunner.class)
public class SearchTrusteeshipActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private EditText text;
    private RecyclerView list;

    /**
     * Passes value as the extra named by extra; the Serializable cast lets one helper send both a
     * NearSchoolModel and a RowsBean, and a null value is sent as a null extra.
     */
    private void open(String hint, String extra, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTrusteeshipActivity.class)
                .putExtra("HINT_TXT", hint).putExtra(extra, (java.io.Serializable) value);
        SearchTrusteeshipActivity search = Robolectric.buildActivity(SearchTrusteeshipActivity.class, intent).setup().get();
        text = search.findViewById(R.id.search_ed);
        list = search.findViewById(R.id.search_recycle_view);
    }

    /**
     * Polls until the adapter holds exactly count items, letting backend replies land between
     * checks.
     */
    private void rows(int count) throws InterruptedException {
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void anEmptySchoolTextShowsTheNearbySchoolsAgain() throws Exception {
        // Two nearby schools built straight from JSON, so the screen starts with the two rows
        // rows(2) waits for.
        NearSchoolModel near = new Gson().fromJson(
                "{rows:[{id:'sc01',name:'天河第一小学'},{id:'sc02',name:'珠江新城小学'}]}", NearSchoolModel.class);
        open("搜索小学", "NEAR_SCHOOL", near);
        rows(2);
        // Neither nearby name holds this text, yet one row appears, so the school filter draws
        // from outside the nearby list.
        text.setText("越秀");
        rows(1);
        // Clearing the text brings back the nearby list at once, with no wait.
        text.setText("");
        assertEquals(2, list.getAdapter().getItemCount());

        // opened before the nearby schools were known
        open("搜索小学", "NEAR_SCHOOL", null);
        text.setText("越秀");
        rows(1);
        text.setText("");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theCentreFilterKeepsTheNamesHoldingTheTextAndAnEmptyTextAll() throws Exception {
        // rows(2) below expects one more centre for sc01 in the backend's data besides this one.
        backend.store().add("trusteeship", Store.row("v_id", "ts09", "v_name", "星星托管", "v_schoolids", "sc01"));
        NearSchoolModel.RowsBean school = new NearSchoolModel.RowsBean();
        school.setId("sc01");
        open("搜索托管中心", "SCHOOL_INFO", school);
        rows(2);
        // Both rows stay, so each centre name holds this text; the next text matches neither.
        text.setText("托管");
        assertEquals(2, list.getAdapter().getItemCount());
        text.setText("月亮");
        assertEquals(0, list.getAdapter().getItemCount());
        text.setText("");
        assertEquals(2, list.getAdapter().getItemCount());

        // the search key fetches the centres again and the text still filters them
        text.setText("星星");
        assertEquals(1, list.getAdapter().getItemCount());
        backend.store().add("trusteeship", Store.row("v_id", "ts10", "v_name", "星星二号", "v_schoolids", "sc01"));
        // The IME search action fetches again; ts10's name also holds the typed text, so the
        // filter still applied shows two rows.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rows(2);
    }
}
