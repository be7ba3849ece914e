package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.model.UserInfoModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the stewardship (1) tests: log in as a role, choose a class or a child, find and tap views.
 */
public final class Stew {

    public static final String TEACHER = "13800000001", SUPERVISOR = "13800000002", PARENT = "13800000003";

    /** Logs in with the roles the backend gives the phone. */
    public static void login(String phone) throws Exception {
        List<UserInfoModel> roles = TestBackend.<List<UserInfoModel>>call(o -> HttpUtils.getAllRoleInfo(phone, o)).getData();
        ConstantManager.getInstance().setUserInfoModel(roles.get(0));
        ConstantManager.getInstance().setIsLogin("yes");
    }

    /** The class a teacher or supervisor chose, as the growth tab stores it. */
    public static void chooseClass(String classId, String name, String trusteeshipId) {
        new ClassTable(AppManager.get().getApplication()).insertSelectClass(CommentConstant.getUserId(), classId, name, trusteeshipId);
    }

    /** A child of the parent p001, in a class of a centre (both may be ""). */
    public static void addChild(Store store, String fid, String name, String classId, String trusteeshipId) {
        store.add("student", Store.row("v_fid", fid, "v_name", name, "v_sex", "1", "v_school", "sc01", "v_grade", "1",
                "v_familyid", "p001", "v_classid", classId, "v_trusteeshipid", trusteeshipId, "v_jobcard_pic", ""));
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    /** Runs what is due on the main looper (ButterKnife's debounce included). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps row i of a list (laying it out first). */
    public static void tapRow(RecyclerView list, int i) throws InterruptedException {
        TestBackend.idleUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    /** The text view under root showing text (or null). */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing text (or its clickable parent) under root. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the view showing text in the dialog shown last. */
    public static void tapInDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

}
