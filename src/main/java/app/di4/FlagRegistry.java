/*
 * Each call to a() builds a fresh map in which 119 fixed string keys all map to Boolean.TRUE. The
 * map goes through a C7.h_2 builder, and the result of c() is wrapped in yb.d_2. That wrapped map
 * is paired in a k3.c_2 with an n_2 made from the AppGraph and ServiceHolder this registry was
 * constructed with. Nothing is cached, so repeated calls produce new objects every time.
 * ComponentRoot keeps one FlagRegistry as its module.
 */
package app.di4;

import k3.n_2;

import app.main.UiMarker;

/**
 * Implements ub.a_2, vb.g_2, xb.a_2 and UiMarker. Both collaborators are fixed at construction,
 * and a() reads them on every call.
 */
public final class FlagRegistry implements ub.a_2, vb.g_2, xb.a_2, UiMarker {

    // Reference to this component as handed out to the generated graph.
    public final FlagRegistry self = this;
    /**
     * Passed unchanged into each n_2 that a() builds, together with settings.
     */
    public final AppGraph env;
    public final ServiceHolder settings;

    /**
     * Stores both arguments without checks. A null here only surfaces when a() hands it on to n_2.
     */
    public FlagRegistry(AppGraph env, ServiceHolder settings) {
        this.env = env;
        this.settings = settings;
    }

    /**
     * Every entry goes through builder.i(key, Boolean.TRUE), so no key is ever mapped to false
     * here.
     */
    public final k3.c_2 a() {
        // The literal 119 equals the number of i calls below, from "ae.q" through "he.G". It is
        // passed here with the label "expectedSize" and then to the builder, and both literals
        // stay in step with the list only if they are changed along with it.
        q6.h_2.f(119, "expectedSize");
        C7.h_2 builder = new C7.h_2(119, 0);
        // Keys sharing a prefix, such as the sixteen Td keys, are scattered through the list
        // rather than grouped. As written, each of the 119 keys appears exactly once, so search
        // the whole list before adding one.
        builder.i("ae.q", Boolean.TRUE);
        builder.i("ae.w", Boolean.TRUE);
        builder.i("sd.b", Boolean.TRUE);
        builder.i("pd.p", Boolean.TRUE);
        builder.i("ld.t", Boolean.TRUE);
        builder.i("md.G", Boolean.TRUE);
        builder.i("kd.e", Boolean.TRUE);
        builder.i("qc.d", Boolean.TRUE);
        builder.i("Td.e", Boolean.TRUE);
        builder.i("sc.g", Boolean.TRUE);
        builder.i("Td.s", Boolean.TRUE);
        builder.i("Td.w", Boolean.TRUE);
        builder.i("tc.c", Boolean.TRUE);
        builder.i("sd.n", Boolean.TRUE);
        builder.i("Ud.p", Boolean.TRUE);
        builder.i("ud.g", Boolean.TRUE);
        builder.i("uc.e", Boolean.TRUE);
        builder.i("vc.b", Boolean.TRUE);
        builder.i("re.j", Boolean.TRUE);
        builder.i("Vd.o", Boolean.TRUE);
        builder.i("wc.o", Boolean.TRUE);
        builder.i("sd.D", Boolean.TRUE);
        builder.i("Ad.i", Boolean.TRUE);
        builder.i("Cd.f", Boolean.TRUE);
        builder.i("vd.f", Boolean.TRUE);
        builder.i("vd.j", Boolean.TRUE);
        builder.i("wd.c", Boolean.TRUE);
        builder.i("xd.b", Boolean.TRUE);
        builder.i("yd.c", Boolean.TRUE);
        builder.i("zd.h", Boolean.TRUE);
        builder.i("Bd.b", Boolean.TRUE);
        builder.i("td.r0", Boolean.TRUE);
        builder.i("xc.c", Boolean.TRUE);
        builder.i("yc.i", Boolean.TRUE);
        builder.i("jd.L", Boolean.TRUE);
        builder.i("Ed.r", Boolean.TRUE);
        builder.i("nd.f", Boolean.TRUE);
        builder.i("Ld.w", Boolean.TRUE);
        builder.i("Kd.L", Boolean.TRUE);
        builder.i("Wd.D", Boolean.TRUE);
        builder.i("ue.m", Boolean.TRUE);
        builder.i("Tc.g", Boolean.TRUE);
        builder.i("Fd.D0", Boolean.TRUE);
        builder.i("Sd.J", Boolean.TRUE);
        builder.i("Gd.k", Boolean.TRUE);
        builder.i("Ac.k", Boolean.TRUE);
        builder.i("Bc.d", Boolean.TRUE);
        builder.i("Pd.k", Boolean.TRUE);
        builder.i("Pd.J", Boolean.TRUE);
        builder.i("Pd.o0", Boolean.TRUE);
        builder.i("Pd.D0", Boolean.TRUE);
        builder.i("Zd.h", Boolean.TRUE);
        builder.i("Hd.y", Boolean.TRUE);
        builder.i("Id.c", Boolean.TRUE);
        builder.i("Cc.f", Boolean.TRUE);
        builder.i("Dc.c", Boolean.TRUE);
        builder.i("jd.W", Boolean.TRUE);
        builder.i("jd.T0", Boolean.TRUE);
        builder.i("oc.w1", Boolean.TRUE);
        builder.i("Ec.h", Boolean.TRUE);
        builder.i("Td.T", Boolean.TRUE);
        builder.i("Td.u0", Boolean.TRUE);
        builder.i("Td.U0", Boolean.TRUE);
        builder.i("Td.Z0", Boolean.TRUE);
        builder.i("Td.i1", Boolean.TRUE);
        builder.i("Td.q1", Boolean.TRUE);
        builder.i("Td.y1", Boolean.TRUE);
        builder.i("Td.T1", Boolean.TRUE);
        builder.i("fe.n", Boolean.TRUE);
        builder.i("Td.A2", Boolean.TRUE);
        builder.i("Td.N2", Boolean.TRUE);
        builder.i("Fd.T0", Boolean.TRUE);
        builder.i("sd.O", Boolean.TRUE);
        builder.i("lc.P", Boolean.TRUE);
        builder.i("Yd.d", Boolean.TRUE);
        builder.i("Td.Q2", Boolean.TRUE);
        builder.i("Gc.c", Boolean.TRUE);
        builder.i("ge.q", Boolean.TRUE);
        builder.i("ge.Z", Boolean.TRUE);
        builder.i("Td.X2", Boolean.TRUE);
        builder.i("be.i", Boolean.TRUE);
        builder.i("ae.K", Boolean.TRUE);
        builder.i("ce.l", Boolean.TRUE);
        builder.i("be.u", Boolean.TRUE);
        builder.i("de.r", Boolean.TRUE);
        builder.i("de.H", Boolean.TRUE);
        builder.i("de.a0", Boolean.TRUE);
        builder.i("de.y0", Boolean.TRUE);
        builder.i("de.N0", Boolean.TRUE);
        builder.i("de.W0", Boolean.TRUE);
        builder.i("Od.m", Boolean.TRUE);
        builder.i("ee.l", Boolean.TRUE);
        builder.i("zc.c", Boolean.TRUE);
        builder.i("Fd.z1", Boolean.TRUE);
        builder.i("Fc.o", Boolean.TRUE);
        builder.i("Hc.j", Boolean.TRUE);
        builder.i("ie.s0", Boolean.TRUE);
        builder.i("rc.l", Boolean.TRUE);
        builder.i("Ic.n", Boolean.TRUE);
        builder.i("Jd.p", Boolean.TRUE);
        builder.i("je.p", Boolean.TRUE);
        builder.i("ke.m", Boolean.TRUE);
        builder.i("le.k", Boolean.TRUE);
        builder.i("ne.b", Boolean.TRUE);
        builder.i("pe.o", Boolean.TRUE);
        builder.i("qe.r", Boolean.TRUE);
        builder.i("Qd.w", Boolean.TRUE);
        builder.i("Rd.t", Boolean.TRUE);
        builder.i("Pd.N0", Boolean.TRUE);
        builder.i("Jc.a", Boolean.TRUE);
        builder.i("Kc.c", Boolean.TRUE);
        builder.i("se.f", Boolean.TRUE);
        builder.i("qd.F", Boolean.TRUE);
        builder.i("te.o", Boolean.TRUE);
        builder.i("Td.r3", Boolean.TRUE);
        builder.i("Xd.x", Boolean.TRUE);
        builder.i("gd.t", Boolean.TRUE);
        builder.i("ve.T", Boolean.TRUE);
        builder.i("he.G", Boolean.TRUE);
        // env and settings are final, so every n_2 built here receives the same two objects that
        // were given to the constructor.
        return new k3.c_2(new yb.d_2(builder.c()), new n_2(24, this.env, this.settings));
    }
}
