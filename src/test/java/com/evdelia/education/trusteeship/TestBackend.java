package com.evdelia.education.trusteeship;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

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
        server = Backend.start(0, Backend.SEED);
        HttpUtils.HOST_URL = server.url();
    }

    @Override
    protected void after() {
        server.stop();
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
