/*
 * Relays a load result to a g_2: a failure goes to the owner's d, while success stores the
 * EventDao in u, builds t from it and the owner's h, then calls the owner's e.
 */
package d0;

import events.EventDao;

public final class f_2 extends s2.d_2 {
    public final g_2 f;

    public f_2(g_2 helper) {
        this.f = helper;
    }

    @Override
    public final void c(Throwable throwable) {
        ((l_2) this.f.s).d(throwable);
    }

    @Override
    public final void d(EventDao dao) {
        g_2 helper = this.f;
        helper.u = dao;
        EventDao loaded = helper.u;
        q4.e_2 spanFactory = new q4.e_2();
        Object owner = helper.s;
        e_2 checker = ((l_2) owner).h;
        helper.t = new s_2(loaded, spanFactory, checker);
        ((l_2) helper.s).e();
    }
}
