/*
 * Pairs classes with handler objects by calling the inherited a(Class, handler) once per pair, all
 * inside a Runnable handed to an executor. Several blocks reuse one handler instance for several
 * classes, and a few classes are paired with null. After the fixed pairs, each entry of a map
 * obtained from com.netease.nimlib.m.b is passed the same way, and then a completion line is
 * logged. The single instance lives in the nested holder class a.
 */
package com.netease.nimlib.c.b;

import com.netease.nimlib.c.d.h.o;
import com.netease.nimlib.c.d.h.p;
import com.netease.nimlib.n.a.c.b;

import java.util.Map;

/**
 * 响应工厂类
 */
final class g_2 extends e_2 {

    /**
     * Returns as soon as the Runnable is handed to execute, so the pairings may not be in place
     * yet when this method returns.
     */
    @Override
    protected final void a() {
        com.netease.nimlib.c.e_2.a().b().execute(new Runnable() {
            @Override
            public final void run() {
                // Each call outside a block pairs one class literal with its own fresh handler
                // instance.
                a(b.class, new com.netease.nimlib.n.a.a.b(false));
                a(com.netease.nimlib.c.d.e.g.class, new com.netease.nimlib.c.b.d.a());
                a(com.netease.nimlib.c.d.f.b.class, new com.netease.nimlib.c.b.f.a());
                a(com.netease.nimlib.n.a.c.f.class, new com.netease.nimlib.n.a.a.e(false));
                a(com.netease.nimlib.n.a.c.d.class, new com.netease.nimlib.n.a.a.d(false));
                a(com.netease.nimlib.c.d.g.c.class, new com.netease.nimlib.c.b.g.c());
                // 同一个处理器实例由多个响应共用
                {
                    // One object serves all six classes in this block, so any state it keeps is
                    // shared across them.
                    com.netease.nimlib.c.b.a.a handler = new com.netease.nimlib.c.b.a.a();
                    a(com.netease.nimlib.c.d.a.c.class, handler);
                    a(com.netease.nimlib.c.d.a.d.class, handler);
                    a(com.netease.nimlib.c.d.a.a.class, handler);
                    a(com.netease.nimlib.c.d.a.f.class, handler);
                    a(com.netease.nimlib.c.d.a.b.class, handler);
                    a(com.netease.nimlib.c.d.a.e.class, handler);
                }
                {
                    // Another shared instance, here for three classes from the e and g packages.
                    com.netease.nimlib.c.b.g.f handler = new com.netease.nimlib.c.b.g.f();
                    a(com.netease.nimlib.c.d.e.e.class, handler);
                    a(com.netease.nimlib.c.d.g.a.class, handler);
                    a(com.netease.nimlib.c.d.g.f.class, handler);
                }
                {
                    // Shared by g.n and h.q.
                    com.netease.nimlib.c.b.g.i handler = new com.netease.nimlib.c.b.g.i();
                    a(com.netease.nimlib.c.d.g.n.class, handler);
                    a(com.netease.nimlib.c.d.h.q.class, handler);
                }
                a(com.netease.nimlib.c.d.g.m.class, new com.netease.nimlib.c.b.g.h());
                {
                    // Shared by g.l and e.f.
                    com.netease.nimlib.c.b.g.g handler = new com.netease.nimlib.c.b.g.g();
                    a(com.netease.nimlib.c.d.g.l.class, handler);
                    a(com.netease.nimlib.c.d.e.f.class, handler);
                }
                a(com.netease.nimlib.c.d.h.n.class, new com.netease.nimlib.c.b.g.j());
                // These three classes are paired with null rather than with a handler object.
                a(com.netease.nimlib.c.d.h.a.class, null);
                a(com.netease.nimlib.c.d.h.l.class, null);
                a(com.netease.nimlib.c.d.h.m.class, null);
                {
                    com.netease.nimlib.c.b.g.a handler = new com.netease.nimlib.c.b.g.a();
                    a(com.netease.nimlib.c.d.g.b.class, handler);
                    a(com.netease.nimlib.c.d.e.a.class, handler);
                }
                {
                    // Three g-package classes share this handler.
                    com.netease.nimlib.c.b.g.d handler = new com.netease.nimlib.c.b.g.d();
                    a(com.netease.nimlib.c.d.g.i.class, handler);
                    a(com.netease.nimlib.c.d.g.e.class, handler);
                    a(com.netease.nimlib.c.d.g.j.class, handler);
                }
                {
                    com.netease.nimlib.c.b.g.e handler = new com.netease.nimlib.c.b.g.e();
                    a(com.netease.nimlib.c.d.g.h.class, handler);
                    a(com.netease.nimlib.c.d.g.g.class, handler);
                    a(com.netease.nimlib.c.d.g.k.class, handler);
                }
                a(com.netease.nimlib.c.d.h.b.class, new com.netease.nimlib.c.b.h.a());
                a(com.netease.nimlib.c.d.h.r.class, new com.netease.nimlib.c.b.h.j());
                a(com.netease.nimlib.c.d.h.j.class, new com.netease.nimlib.c.b.h.g());
                a(com.netease.nimlib.c.d.h.i.class, new com.netease.nimlib.c.b.h.f());
                a(com.netease.nimlib.c.d.h.d.class, new com.netease.nimlib.c.b.h.c());
                a(com.netease.nimlib.c.d.h.c.class, new com.netease.nimlib.c.b.h.b());
                // Paired with null, like h.a, h.l and h.m above.
                a(com.netease.nimlib.c.d.h.g.class, null);
                a(com.netease.nimlib.c.d.h.f.class, new com.netease.nimlib.c.b.h.d());
                {
                    // p and o are the imported com.netease.nimlib.c.d.h classes, and both use this
                    // one handler.
                    com.netease.nimlib.c.b.h.i handler = new com.netease.nimlib.c.b.h.i();
                    a(p.class, handler);
                    a(o.class, handler);
                }
                a(com.netease.nimlib.c.d.h.s.class, new com.netease.nimlib.c.b.h.k());
                a(com.netease.nimlib.c.d.h.k.class, new com.netease.nimlib.c.b.h.h());
                a(com.netease.nimlib.c.d.h.h.class, new com.netease.nimlib.c.b.h.e());
                {
                    com.netease.nimlib.c.b.g.b handler = new com.netease.nimlib.c.b.g.b();
                    a(com.netease.nimlib.c.d.g.d.class, handler);
                    a(com.netease.nimlib.c.d.h.e.class, handler);
                }
                a(com.netease.nimlib.c.d.c.a.class, new com.netease.nimlib.c.b.c.a());
                a(com.netease.nimlib.c.d.c.f.class, new com.netease.nimlib.c.b.c.f());
                a(com.netease.nimlib.c.d.c.e.class, new com.netease.nimlib.c.b.c.e());
                a(com.netease.nimlib.c.d.c.b.class, new com.netease.nimlib.c.b.c.b());
                {
                    // Four b-package classes share one handler, while b.a below gets its own.
                    com.netease.nimlib.c.b.b.b handler = new com.netease.nimlib.c.b.b.b();
                    a(com.netease.nimlib.c.d.b.b.class, handler);
                    a(com.netease.nimlib.c.d.b.c.class, handler);
                    a(com.netease.nimlib.c.d.b.d.class, handler);
                    a(com.netease.nimlib.c.d.b.e.class, handler);
                }
                a(com.netease.nimlib.c.d.b.a.class, new com.netease.nimlib.c.b.b.a());
                {
                    com.netease.nimlib.c.b.i.c handler = new com.netease.nimlib.c.b.i.c();
                    a(com.netease.nimlib.c.d.i.k.class, handler);
                    a(com.netease.nimlib.c.d.i.b.class, handler);
                    a(com.netease.nimlib.c.d.i.j.class, handler);
                    a(com.netease.nimlib.c.d.i.i.class, handler);
                }
                {
                    // The largest shared group: six i-package classes plus e.c and e.b use one
                    // instance.
                    com.netease.nimlib.c.b.i.b handler = new com.netease.nimlib.c.b.i.b();
                    a(com.netease.nimlib.c.d.i.c.class, handler);
                    a(com.netease.nimlib.c.d.i.d.class, handler);
                    a(com.netease.nimlib.c.d.i.e.class, handler);
                    a(com.netease.nimlib.c.d.i.f.class, handler);
                    a(com.netease.nimlib.c.d.i.h.class, handler);
                    a(com.netease.nimlib.c.d.i.g.class, handler);
                    a(com.netease.nimlib.c.d.e.c.class, handler);
                    a(com.netease.nimlib.c.d.e.b.class, handler);
                }
                // Null pairings also cover a class outside com.netease.nimlib.c.d.
                a(com.netease.nimlib.n.a.c.e.class, null);
                a(com.netease.nimlib.c.d.d.a.class, null);
                a(com.netease.nimlib.c.d.e.d.class, new com.netease.nimlib.c.b.e.a());
                a(com.netease.nimlib.c.d.c.c.class, new com.netease.nimlib.c.b.c.c());
                a(com.netease.nimlib.c.d.i.a.class, new com.netease.nimlib.c.b.i.a());
                a(com.netease.nimlib.c.d.c.d.class, new com.netease.nimlib.c.b.c.d());
                // The extra pairs from com.netease.nimlib.m.b come after all fixed ones, so they
                // are applied last; the raw Map.Entry needs the casts below.
                for (Map.Entry entry : com.netease.nimlib.m.b.a().b().entrySet()) {
                    // Each key is cast to Class and each value to a_2; an entry of another type
                    // throws ClassCastException inside the Runnable, and later entries and the log
                    // line are skipped.
                    a((Class) entry.getKey(), (a_2) entry.getValue());
                }
                // Logged only after every pairing above has run without throwing.
                com.netease.nimlib.j.b_2.A("ResponseFactoryUI register handlers done");
            }
        });
    }

    /**
     * Holder class: the JVM initializes it, and so creates the g_2 instance, on first access to
     * a.a, and does so only once.
     */
    public static final class a {
        /**
         * The shared instance; it is package-private and not final.
         */
        static g_2 a = new g_2();
    }
}
