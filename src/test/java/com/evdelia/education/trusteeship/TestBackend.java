package com.evdelia.education.trusteeship;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.baidu.location.LocationClient;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.db.DBHelper;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.dialog.PayWayDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;

import server.Backend;
import server.Store;

/**
 * A JUnit rule that starts the backend replacement (stubs/server) on 127.0.0.1 with a free port
 * and the seed data for each test, points HttpUtils.HOST_URL at it and stops it afterwards.
 *
 *     @Rule public TestBackend backend = new TestBackend();
 *
 * backend.store() reads and seeds the tables directly, backend.validateCode(phone) gives the code
 * the server issued, TestBackend.idleUntil(...) runs the paused main looper until a reply arrived.
 */
public class TestBackend extends ExternalResource {

    private Backend server;

    @Override
    protected void before() throws Throwable {
        freshStart();
        server = Backend.start(0, Backend.SEED);
        HttpUtils.HOST_URL = server.url();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Robolectric keeps static fields from one test to the next, while each test is a new start of
     * the app: clears those that the app and its libraries keep (the cached login, the class
     * database, the last toast, the pay choice, the location fix, ButterKnife's click guard, the
     * FileProvider's roots in the last test's storage).
     */
    public static void freshStart() throws Exception {
        ConstantManager.getInstance().signOut();
        Field db = DBHelper.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        db.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ToastUtils.cancelToast();
        MainActivity.returnToRefresh = false;
        PayWayDialog.payWay = 0;
        LocationClient.setLocation(null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    public Backend server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    public String validateCode(String phone) {
        return server.validateCode(phone);
    }

    /** Idles the main looper until done holds; fails after 15 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no reply from the backend within 15 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Makes one HttpUtils call with an observer and returns the reply it got. */
    public static <T> BaseModel<T> call(Consumer<BaseObserver<BaseModel<T>>> request) throws InterruptedException {
        final AtomicReference<Object> reply = new AtomicReference<>();
        request.accept(new BaseObserver<BaseModel<T>>() {
            @Override
            public void onNext(BaseModel<T> model) {
                reply.set(model);
            }

            @Override
            public void onError(Throwable e) {
                reply.set(e);
            }
        });
        idleUntil(() -> reply.get() != null);
        if (reply.get() instanceof Throwable) {
            throw new AssertionError("request failed", (Throwable) reply.get());
        }
        @SuppressWarnings("unchecked")
        BaseModel<T> model = (BaseModel<T>) reply.get();
        return model;
    }
}
