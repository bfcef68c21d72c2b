/*
 * Builds, in its constructor, a large graph of provider objects typed br1 from the parent, the
 * fifteen constructor arguments and shared static instances. Each provider is made from providers
 * assigned earlier, so the order of assignments is a hard constraint. Providers are wrapped in
 * rq1, grouped into single and Set lists passed to zq1, or keyed by strings or enum constants into
 * wq1 maps. After construction nothing changes, since every field is final. The four overridden
 * methods read the finished graph: a() and b() call a() on two top-level providers, and c() and
 * d() build new objects from the parent, this instance and their arguments.
 */
package f6;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class v90 extends cd0 {
    /**
     * Set by the field initializer, before the constructor body runs, so it holds this instance
     * from the start; c() and d() hand it to the objects they create.
     */
    public final v90 e = this;
    /**
     * Assigned from the constructor's parent argument; the constructor reads many of the parent's
     * fields and static ga0 accessors while building providers, and c() and d() pass it on.
     */
    public final ga0 d;
    /**
     * These three keep the listener-set, context and config module arguments, though the
     * constructor also passes those arguments directly to many providers.
     */
    public final mi0 a;
    public final te0 b;
    public final sk0 c;
    public final br1<Context> f;
    public final br1<x30> g;
    public final br1<p41> h;
    public final br1<hj0<gf0>> i;
    public final br1<String> j;
    public final br1<String> k;
    public final br1<tg> l;
    public final br1<d31> m;
    public final br1<jp0> n;
    public final br1<hj0<gf0>> o;
    public final br1<wp0> p;
    public final br1<sp0> q;
    public final br1<o61> r;
    public final br1<ft0> s;
    public final br1<hj0<gf0>> t;
    public final br1<gq0> u;
    public final br1<Set<hj0<gf0>>> v;
    public final br1<Set<hj0<gf0>>> w;
    public final br1<f41> x;
    public final br1<yq0> y;
    public final br1<hj0<gf0>> z;
    public final br1<op0> A;
    public final br1<op0> B;
    /**
     * Filled in the constructor with exactly two entries, keyed by the SIGNALS and RENDERER enum
     * constants, in that insertion order.
     */
    public final br1<Map<com.google.android.gms.internal.ads.u_2, op0>> C;
    public final br1<pp0> D;
    public final br1<Set<hj0<k61>>> E;
    /**
     * Raw-typed like H, P, e1, j0 and m1; it holds a zq1 built from a one-element list and an
     * empty second list.
     */
    public final br1 F;
    public final br1<zp0> G;
    public final br1 H;
    public final br1<jt0> I;
    public final br1<hj0<k61>> J;
    public final br1<Set<hj0<k61>>> K;
    public final br1<rt0> L;
    public final br1<tt0> M;
    public final br1<hj0<k61>> N;
    public final br1<Set<hj0<k61>>> O;
    public final br1 P;
    public final br1<j61> Q;
    public final br1<Context> R;
    public final br1<ApplicationInfo> S;
    public final br1<PackageInfo> T;
    public final br1<qe1<String>> U;
    public final br1<g5.v0_2> V;
    public final br1<ViewGroup> W;
    public final br1<by0> X;
    public final br1<Set<String>> Y;
    public final br1<hz0> Z;
    public final br1<q30> a0;
    public final br1<ge0> b0;
    public final br1<String> c0;
    public final br1<ty0> d0;
    public final br1<by0> e0;
    public final br1<dy0> f0;
    public final br1<pz0> g0;
    public final br1<by0> h0;
    public final br1<uy0> i0;
    public final br1 j0;
    public final br1<Bundle> k0;
    public final br1<dy0> l0;
    public final br1<uy0> m0;
    public final br1<sz0> n0;
    public final br1<d01> o0;
    public final br1<by0> p0;
    public final br1<uy0> q0;
    public final br1<qe1<String>> r0;
    public final br1<dy0> s0;
    public final br1<pz0> t0;
    public final br1<o01> u0;
    public final br1<kz0> v0;
    public final br1<pz0> w0;
    public final br1<jy0> x0;
    public final br1<fz0> y0;
    public final br1<dy0> z0;
    public final br1<cx0> A0;
    public final br1<uz0> B0;
    public final br1<uy0> C0;
    public final br1<l21> D0;
    public final br1<jy0> E0;
    public final br1<String> F0;
    public final br1<dy0> G0;
    public final br1<by0> H0;
    public final br1<fz0> I0;
    public final br1<zz0> J0;
    public final br1<fz0> K0;
    public final br1<jy0> L0;
    public final br1<Set<f01<? extends e01<Bundle>>>> M0;
    public final br1<h01<Bundle>> N0;
    public final br1<u90> O0;
    public final br1<mt0> P0;
    public final br1<vo> Q0;
    public final br1<wt0> R0;
    public final br1<qt0> S0;
    public final br1<hj0<gf0>> T0;
    public final br1<Set<hj0<gf0>>> U0;
    public final br1<ff0> V0;
    public final br1<hj0<dh0>> W0;
    public final br1<hj0<dh0>> X0;
    public final br1<ke0> Y0;
    public final br1<hj0<dh0>> Z0;
    public final br1<hj0<dh0>> a1;
    public final br1<Set<hj0<dh0>>> b1;
    public final br1<Set<hj0<dh0>>> c1;
    public final br1<hj0<dh0>> d1;
    public final br1 e1;
    public final br1<hj0<dh0>> f1;
    public final br1<Set<hj0<dh0>>> g1;
    public final br1<bh0> h1;
    public final br1<hj0<hh0>> i1;
    public final br1<Set<hj0<hh0>>> j1;
    public final br1<eh0> k1;
    public final br1<qk> l1;
    public final br1 m1;
    public final br1<Map<String, za0>> n1;
    public final br1<db0> o1;
    public final br1<db0> p1;
    public final br1<ab0> q1;
    public final br1<ab0> r1;
    public final br1<cb0> s1;
    public final br1<bb0> t1;
    public final br1<bb0> u1;
    public final br1<bb0> v1;
    public final br1<Map<String, ya0>> w1;
    public final br1<pd> x1;
    public final br1<v21> y1;
    public final br1<mu0> z1;
    public final br1<yv0> A1;
    public final br1<c41> B1;
    public final br1<z61> C1;
    public final br1<cd0> D1;
    public final br1<zu0> E1;
    public final br1<mv0> F1;
    public final br1<hu0<mc0>> G1;
    public final br1<fp> H1;
    public final br1<zg0> I1;
    public final br1<wo0> J1;
    public final br1<na1<u31, g5.n_2>> K1;
    public final br1<vu0> L1;
    public final br1<cv0> M1;
    public final br1<hu0<mc0>> N1;
    public final br1<Boolean> O1;
    public final br1<te0> P1;
    public final br1<vw0> Q1;
    public final br1<mi0> R1;
    public final br1<sk0> S1;
    public final br1<uv0> T1;
    public final br1<xu0> U1;
    public final br1<uu0> V1;
    public final br1<hu0<mc0>> W1;
    public final br1<cp> X1;
    public final br1<cv0> Y1;
    public final br1<Map<String, hu0<mc0>>> Z1;
    public final br1<sd0<mc0>> a2;
    public final br1<bw0<mc0>> b2;
    public final br1<hj0<ii0>> c2;
    public final br1<hj0<ii0>> d2;
    public final br1<Set<hj0<ii0>>> e2;
    public final br1<hi0> f2;
    public final br1<b41> g2;
    public final br1<fs0> h2;
    public final br1<ys0> i2;
    public final br1<m31> j2;
    public final br1<yr0> k2;
    public final br1<v21> l2;
    public final br1<vr0> m2;
    public final br1<Map<String, br1<ls0>>> n2;
    public final br1<js0> o2;
    public final br1<de0<mc0>> p2;
    public final br1<Set<hj0<tf0>>> q2;
    public final br1<Set<hj0<tf0>>> r2;
    public final br1<hj0<df0>> s2;
    public final br1<Set<hj0<df0>>> t2;
    public final br1<Set<hj0<df0>>> u2;
    public final br1<hj0<oj>> v2;
    public final br1<hj0<oj>> w2;
    public final br1<Set<hj0<oj>>> x2;
    public final br1<Set<hj0<oj>>> y2;
    public final br1<hj0<sf0>> z2;
    public final br1<hj0<sf0>> A2;
    public final br1<Set<hj0<sf0>>> B2;
    public final br1<Set<hj0<sf0>>> C2;
    public final br1<Set<hj0<xg0>>> D2;
    public final br1<Set<hj0<pj0>>> E2;
    public final br1<Set<hj0<mj0>>> F2;
    public final br1<hj0<gg0>> G2;
    public final br1<hj0<gg0>> H2;
    public final br1<hj0<gg0>> I2;
    public final br1<hj0<gg0>> J2;
    public final br1<Set<hj0<pg0>>> K2;
    public final br1<Set<hj0<u7_2>>> L2;
    public final br1<Set<hj0<u7_2>>> M2;
    public final br1<Set<hj0<u7_2>>> N2;
    public final br1<bi0> O2;
    public final br1<Set<hj0<f5.m_2>>> P2;
    public final br1<Set<hj0<y4.q_2.a_2>>> Q2;
    public final br1<Set<hj0<pf0>>> R2;
    public final br1<al> S2;
    public final br1<Set<hj0<gg0>>> T2;
    public final br1<Set<hj0<gg0>>> U2;
    public final br1<Set<hj0<gg0>>> V2;
    public final br1<w21> W2;
    public final br1<Set<hj0<jg0>>> X2;
    public final br1<hj0<jg0>> Y2;
    public final br1<vl0> Z2;
    public final br1<Set<hj0<n81>>> a3;
    public final br1<Set<hj0<n81>>> b3;
    public final br1<lg0> c3;
    public final br1<Set<hj0<pe>>> d3;
    public final br1<Set<hj0<wh0>>> e3;

    /**
     * Every line reads only fields assigned above it, so a change that moves an assignment must
     * keep each provider after everything it reads; the final-field definite-assignment rules
     * reject most direct violations at compile time.
     */
    public v90(ga0 parent, jc0 viewModule, sk0 configModule, j90 eventModule, ad.t_2 clientModule,
            x2.b_2 bannerModule, ed.p_2 listenerModule, mi0 listenerSetModule, te0 contextModule,
            p1.x_2 appModule, vw0 rendererModule, nd0 delayModule, b41 requestScope, d31 requestConfig,
            l21 renderConfig) {
        this.d = parent;
        this.a = listenerSetModule;
        this.b = contextModule;
        this.c = configModule;
        // f and g both come from appModule, paired with the parent's i and Z fields; f is later
        // read by about two dozen providers.
        this.f = new r41(appModule, parent.i);
        this.g = new s41(appModule, parent.Z);
        // Providers are wrapped in rq1 unless they already are one.
        br1 factory = new lt0(this.f, this.g, 12);
        // Wraps the new provider in rq1 unless it already is one; the same test recurs in two
        // spellings, this negated form and the cast form that follows.
        this.h = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        this.i = (br1<hj0<gf0>>) (br1) new x80(clientModule, this.h);
        this.j = new qr0(this.f);
        sa0 stringSource = sr0.a;
        // Casting to Object first lets the instanceof test compile whatever the static type is,
        // and the cast through raw br1 lets the result be stored in the field's generic type.
        this.k = (Object) stringSource instanceof rq1 ? (br1<String>) (br1) stringSource : new rq1<>(stringSource);
        factory = new zk0(parent.i, this.j, parent.j, dd0.a, this.k, 6);
        this.l = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        // requestConfig is passed through uq1.c here, as renderConfig is for D0 and requestScope
        // for g2.
        this.m = uq1.c(requestConfig);
        b30 pairFactory = new b30(this.l, this.m, 22);
        this.n = (Object) pairFactory instanceof rq1 ? (br1<jp0>) (br1) pairFactory : new rq1<>(pairFactory);
        // This single static instance is reused by dozens of providers below, including every eq0
        // call and the final p2.
        te commonProvider = v51.a;
        pairFactory = new b30(this.n, commonProvider, 19);
        this.o = (Object) pairFactory instanceof rq1 ? (br1<hj0<gf0>>) (br1) pairFactory : new rq1<>(pairFactory);
        factory = new w80(parent.z, this.g, 19);
        this.p = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        pairFactory = new b30(this.p, parent.z, 23);
        this.q = (Object) pairFactory instanceof rq1 ? (br1<sp0>) (br1) pairFactory : new rq1<>(pairFactory);
        factory = new lj0(this.k, 17);
        this.r = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        up0 tripleFactory = new up0(this.r, parent.p, this.g, 3);
        this.s = (Object) tripleFactory instanceof rq1 ? (br1<ft0>) (br1) tripleFactory : new rq1<>(tripleFactory);
        // The trailing integer is the only difference between otherwise identical calls: m5.d_2
        // built from q, commonProvider and s takes 28 here and 26, 27 and 29 for a1, i1 and I2, so
        // each number must stay with its own field.
        m5.d_2 combinedFactory = new m5.d_2(this.q, commonProvider, this.s, 28);
        this.t = (Object) combinedFactory instanceof rq1 ? (br1<hj0<gf0>>) (br1) combinedFactory : new rq1<>(combinedFactory);
        pairFactory = new b30(parent.a0, parent.O, 24);
        this.u = (Object) pairFactory instanceof rq1 ? (br1<gq0>) (br1) pairFactory : new rq1<>(pairFactory);
        this.v = (br1<Set<hj0<gf0>>>) (br1) new eq0(listenerModule, this.u, commonProvider, 1);
        this.w = (br1<Set<hj0<gf0>>>) (br1) new ni0(listenerSetModule, 5);
        this.x = new xe0(contextModule);
        pairFactory = new b30(parent.M, this.x, 26);
        this.y = (Object) pairFactory instanceof rq1 ? (br1<yq0>) (br1) pairFactory : new rq1<>(pairFactory);
        this.z = (br1<hj0<gf0>>) (br1) new w80(this.y, commonProvider, 24);
        factory = hp0.a;
        this.A = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        factory = ip0.a;
        this.B = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        // The capacity comes from rk1.j(2) for the two entries added next; LinkedHashMap keeps
        // SIGNALS before RENDERER when the map is iterated.
        LinkedHashMap map = new LinkedHashMap<>(rk1.j(2));
        map.put(com.google.android.gms.internal.ads.u_2.SIGNALS, this.A);
        map.put(com.google.android.gms.internal.ads.u_2.RENDERER, this.B);
        this.C = new wq1<>(map);
        this.D = new qp0(this.l, this.C);
        factory = new w80(commonProvider, this.D, 18);
        this.E = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        // Each zq1 takes two lists: the first gets providers of single values, the second gets
        // providers typed as Set; when no Set providers exist the second is the empty list.
        List individual = new ArrayList<>(1);
        List collections = Collections.emptyList();
        individual.add(vp0.a);
        this.F = new zq1<>(individual, collections);
        factory = new up0(this.p, this.F, parent.s, 1);
        this.G = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        individual = new ArrayList<>(1);
        collections = Collections.emptyList();
        individual.add(ht0.a);
        this.H = new zq1<>(individual, collections);
        factory = new b30(this.H, this.r, 29);
        this.I = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        factory = new up0(this.G, commonProvider, this.I, 0);
        this.J = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        this.K = (br1<Set<hj0<k61>>>) (br1) new eq0(listenerModule, this.u, commonProvider, 8);
        m5.k_2 networkSource = st0.a;
        this.L = (Object) networkSource instanceof rq1 ? (br1<rt0>) (br1) networkSource : new rq1<>(networkSource);
        this.M = new ut0(this.L);
        factory = new lt0(this.M, commonProvider, 0);
        this.N = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        // The adds are interleaved but each list keeps its own order: single providers J then N,
        // Set providers E then K; both capacities of 2 match the number of adds.
        individual = new ArrayList<>(2);
        collections = new ArrayList<>(2);
        collections.add(this.E);
        individual.add(this.J);
        collections.add(this.K);
        individual.add(this.N);
        this.O = new zq1<>(individual, collections);
        // P is built from O, and Q from commonProvider, parent.o and P, so Q sits at the top of
        // the chain that starts with E, J, K and N.
        this.P = new l61(this.O);
        tripleFactory = new up0(commonProvider, parent.o, this.P, 17);
        this.Q = (Object) tripleFactory instanceof rq1 ? (br1<j61>) (br1) tripleFactory : new rq1<>(tripleFactory);
        // R is built from contextModule and f; S, T and U derive from R, with T also reading S and
        // U also reading Q.
        factory = new x80(contextModule, this.f);
        this.R = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        this.S = new nr0(this.R);
        w80 linkedFactory = new w80(this.R, this.S, 27);
        this.T = (Object) linkedFactory instanceof rq1 ? (br1<PackageInfo>) (br1) linkedFactory : new rq1<>(linkedFactory);
        linkedFactory = new w80(this.Q, this.R, 26);
        this.U = (Object) linkedFactory instanceof rq1 ? (br1<qe1<String>>) (br1) linkedFactory : new rq1<>(linkedFactory);
        this.V = new q41(appModule, parent.Z);
        // W comes from viewModule and feeds X, Z and later T1.
        this.W = new kc0(viewModule);
        this.X = (br1<by0>) (br1) new rb0(parent.b0, this.f, this.x, this.W, 20);
        // This static instance feeds Y here and is passed again, undecorated, to B0, H0, J0 and
        // l1.
        f90 sharedFactory = ed0.a;
        individual = new ArrayList<>(1);
        collections = Collections.emptyList();
        individual.add(sharedFactory);
        this.Y = new zq1<>(individual, collections);
        this.Z = (br1<hz0>) (br1) new rb0(commonProvider, this.W, this.R, this.Y, 25);
        factory = new m5.d_2(parent.s, this.g, this.x, 12);
        this.a0 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        pairFactory = new b30(parent.s, this.a0, 4);
        this.b0 = (Object) pairFactory instanceof rq1 ? (br1<ge0>) (br1) pairFactory : new rq1<>(pairFactory);
        this.c0 = new ve0(contextModule, this.b0);
        this.d0 = (br1<ty0>) (br1) new zk0(this.c0, parent.y, this.b0, this.h, this.x, 11);
        this.e0 = (br1<by0>) (br1) new rb0(parent.d0, this.x, this.f, parent.Z, 21);
        // Most providers placed in the 34-entry list below are stored only cast, not wrapped; r0
        // and A0 get the rq1 wrap but reach the list only through s0 and B0.
        this.f0 = (br1<dy0>) (br1) new kt0(parent.s, this.x, 1);
        this.g0 = (br1<pz0>) (br1) new up0(commonProvider, this.f, this.Y, 10);
        this.h0 = (br1<by0>) (br1) new rb0(commonProvider, parent.u, parent.F, parent.e0, 22);
        this.i0 = (br1<uy0>) (br1) new lt0(this.R, commonProvider, 6);
        this.j0 = new lj0(this.Y, 21);
        this.k0 = new ue0(contextModule);
        this.l0 = (br1<dy0>) (br1) new kt0(commonProvider, this.k0, 6);
        this.m0 = (br1<uy0>) (br1) new lt0(this.f, commonProvider, 5);
        this.n0 = (br1<sz0>) (br1) new kt0(this.S, this.T, 5);
        this.o0 = (br1<d01>) (br1) new lj0(this.m, 27);
        this.p0 = (br1<by0>) (br1) new rb0(commonProvider, this.x, parent.j, this.g, 23);
        this.q0 = (br1<uy0>) (br1) new lt0(commonProvider, this.f, 3);
        factory = new up0(parent.P, this.f, commonProvider, 2);
        this.r0 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        this.s0 = (br1<dy0>) (br1) new kt0(this.r0, commonProvider, 2);
        this.t0 = (br1<pz0>) (br1) new up0(commonProvider, this.f, parent.j, 12);
        this.u0 = (br1<o01>) (br1) new kt0(commonProvider, this.f, 7);
        this.v0 = (br1<kz0>) (br1) new lj0(commonProvider, 26);
        this.w0 = (br1<pz0>) (br1) new up0(parent.G, commonProvider, this.f, 11);
        this.x0 = (br1<jy0>) (br1) new lj0(commonProvider, 25);
        this.y0 = (br1<fz0>) (br1) new lt0(commonProvider, parent.h0, 9);
        this.z0 = (br1<dy0>) (br1) new kt0(commonProvider, parent.Z, 3);
        factory = new lj0(parent.u, 18);
        this.A0 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        this.B0 = (br1<uz0>) (br1) new xo0(commonProvider, parent.o, sharedFactory, parent.w, this.R, this.x,
                this.A0, parent.u, 1);
        this.C0 = (br1<uy0>) (br1) new lt0(commonProvider, this.f, 11);
        // D0 holds renderConfig through uq1.c and is read only by E0.
        this.D0 = uq1.c(renderConfig);
        this.E0 = (br1<jy0>) (br1) new lj0(this.D0, 23);
        factory = pr0.a;
        this.F0 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        this.G0 = (br1<dy0>) (br1) new lt0(this.k, this.F0, 10);
        this.H0 = (br1<by0>) (br1) new rb0(commonProvider, parent.H, this.x, sharedFactory, 24);
        this.I0 = (br1<fz0>) (br1) new lt0(commonProvider, parent.M, 8);
        this.J0 = (br1<zz0>) (br1) new go0(commonProvider, parent.o, sharedFactory, this.R, this.x, parent.O, 4);
        this.K0 = (br1<fz0>) (br1) new lt0(commonProvider, this.x, 7);
        this.L0 = (br1<jy0>) (br1) new lj0(this.f, 22);
        // The 34 adds match the capacity: 32 of this class's providers plus the parent's d0 and
        // g0. k0, r0, A0, D0 and F0 are left out because they already feed l0, s0, B0, E0 and G0.
        individual = new ArrayList<>(34);
        collections = Collections.emptyList();
        individual.add(this.X);
        individual.add(this.Z);
        individual.add(this.d0);
        individual.add(this.e0);
        individual.add(this.f0);
        individual.add(this.g0);
        individual.add(this.h0);
        individual.add(this.i0);
        individual.add(this.j0);
        individual.add(this.l0);
        individual.add(this.m0);
        individual.add(this.n0);
        individual.add(this.o0);
        individual.add(this.p0);
        individual.add(this.q0);
        individual.add(this.s0);
        individual.add(this.t0);
        individual.add(parent.d0);
        individual.add(this.u0);
        individual.add(parent.g0);
        individual.add(this.v0);
        individual.add(this.w0);
        individual.add(this.x0);
        individual.add(this.y0);
        individual.add(this.z0);
        individual.add(this.B0);
        individual.add(this.C0);
        individual.add(this.E0);
        individual.add(this.G0);
        individual.add(this.H0);
        individual.add(this.I0);
        individual.add(this.J0);
        individual.add(this.K0);
        individual.add(this.L0);
        this.M0 = new zq1<>(individual, collections);
        // N0 pairs commonProvider with the whole 34-member set M0, and O0 then takes N0 with nine
        // other providers, one of them the static or0.a.
        this.N0 = new i01<>((br1) commonProvider, this.M0);
        this.O0 = new qe0(this.Q, parent.j, this.S, this.j, (br1) or0.a, this.T, this.U, this.V, this.k, this.N0);
        this.P0 = new nt0(this.f);
        this.Q0 = new pt0(this.P0, parent.r);
        // R0 reads O0, so it sits on top of the 34-member set; S0 builds on R0 and V, and T0 on
        // S0.
        this.R0 = new xt0(this.f, this.O0, this.L, this.Q0, this.V);
        factory = new lt0(this.R0, this.V, 1);
        this.S0 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        factory = new w80(this.S0, commonProvider, 29);
        this.T0 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        // Five single providers (i, o, t, z, T0) and two Set providers (v, w) are combined,
        // matching capacities of 5 and 2.
        individual = new ArrayList<>(5);
        collections = new ArrayList<>(2);
        individual.add(this.i);
        individual.add(this.o);
        individual.add(this.t);
        collections.add(this.v);
        collections.add(this.w);
        individual.add(this.z);
        individual.add(this.T0);
        this.U0 = new zq1<>(individual, collections);
        // V0 joins listenerSetModule with the combined set U0 and is what a() reads.
        x80 setFactory = new x80(listenerSetModule, this.U0);
        this.V0 = (Object) setFactory instanceof rq1 ? (br1<ff0>) (br1) setFactory : new rq1<>(setFactory);
        this.W0 = (br1<hj0<dh0>>) (br1) new ee0(eventModule, this.b0, 2);
        pairFactory = new b30(this.n, commonProvider, 21);
        this.X0 = (Object) pairFactory instanceof rq1 ? (br1<hj0<dh0>>) (br1) pairFactory : new rq1<>(pairFactory);
        factory = new zk0(this.f, this.x, parent.j, this.V, parent.F, 2);
        this.Y0 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        factory = new x80(bannerModule, this.Y0);
        this.Z0 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        factory = new m5.d_2(this.q, commonProvider, this.s, 26);
        this.a1 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        this.b1 = (br1<Set<hj0<dh0>>>) (br1) new eq0(listenerModule, this.u, commonProvider, 4);
        this.c1 = (br1<Set<hj0<dh0>>>) (br1) new ni0(listenerSetModule, 14);
        this.d1 = (br1<hj0<dh0>>) (br1) new b30(this.y, commonProvider, 25);
        // e1 is raw-typed, built from f and parent.G, and reaches the set below only through f1.
        this.e1 = new is0(this.f, parent.G);
        factory = new b30(this.e1, commonProvider, 28);
        this.f1 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        // Six single providers (W0, X0, Z0, a1, d1, f1) and two Set providers (b1, c1) make g1; h1
        // is built from g1 and later feeds l1 and o2.
        individual = new ArrayList<>(6);
        collections = new ArrayList<>(2);
        individual.add(this.W0);
        individual.add(this.X0);
        individual.add(this.Z0);
        individual.add(this.a1);
        collections.add(this.b1);
        collections.add(this.c1);
        individual.add(this.d1);
        individual.add(this.f1);
        this.g1 = new zq1<>(individual, collections);
        this.h1 = new ch0(this.g1);
        factory = new m5.d_2(this.q, commonProvider, this.s, 27);
        this.i1 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        individual = new ArrayList<>(1);
        collections = Collections.emptyList();
        individual.add(this.i1);
        this.j1 = new zq1<>(individual, collections);
        this.k1 = new gh0(this.j1);
        // l1 joins the event-set providers h1 and k1 with f, x and several parent fields; it is
        // the first argument of p2.
        this.l1 = new xr0(parent.O, this.f, parent.j, this.x, (br1) commonProvider, (br1) sharedFactory, this.h1,
                this.k1);
        // m1 is stored under one string key in n1, and eight more na0 providers go under string
        // keys into w1; the rk1.j argument matches each map's entry count, 1 and 8.
        this.m1 = new na0(parent.i0, 8);
        map = new LinkedHashMap<>(rk1.j(1));
        map.put("setAppMeasurementNPA", this.m1);
        this.n1 = new wq1<>(map);
        this.o1 = (br1<db0>) (br1) new na0(this.R, 9);
        this.p1 = (br1<db0>) (br1) new na0(parent.h0, 7);
        factory = new na0(this.V, 2);
        // Of the na0 providers in this group, only q1 is wrapped in rq1; the others are stored
        // only cast.
        this.q1 = !(factory instanceof rq1) ? new rq1<>(factory) : factory;
        this.r1 = (br1<ab0>) (br1) new na0(this.V, 3);
        this.s1 = (br1<cb0>) (br1) new na0(this.f, 6);
        this.t1 = (br1<bb0>) (br1) new na0(parent.M, 4);
        this.u1 = (br1<bb0>) (br1) new na0(parent.M, 10);
        this.v1 = (br1<bb0>) (br1) new na0(parent.M, 5);
        map = new LinkedHashMap<>(rk1.j(8));
        map.put("setCookie", this.o1);
        map.put("setRenderInBrowser", this.p1);
        map.put("contentUrlOptedOutSetting", this.q1);
        map.put("contentVerticalOptedOutSetting", this.r1);
        map.put("setAppMeasurementConsentConfig", this.s1);
        map.put("setInspectorGesture", this.t1);
        map.put("setTestMode", this.u1);
        map.put("setPolicyViolations", this.v1);
        this.w1 = new wq1<>(map);
        // x1 combines the one-entry map n1 with the eight-entry map w1 and is passed to p2.
        this.x1 = new xa0(this.n1, this.w1);
        // From here the parent is read through static ga0 accessors such as ga0.E(parent) as well
        // as through its fields, and rq1.b is applied to new instances in place of the instanceof
        // test.
        this.y1 = new zv0(parent.j0, parent.t, parent.T, ga0.E(parent));
        this.z1 = rq1.b(nu0.a);
        this.A1 = rq1.b(new rb0(listenerSetModule, ga0.G(parent), this.y1, this.z1));
        this.B1 = new we0(contextModule);
        this.C1 = rq1.b(new xo0(this.A1, ga0.C(parent), this.c0, ga0.J(parent), this.R, this.B1, ga0.G(parent),
                ga0.M(parent), 2));
        // Wraps this instance with uq1.b so that providers can take it as a dependency; E1, L1,
        // M1, U1 and Y1 all read D1.
        this.D1 = uq1.b(this);
        this.E1 = new av0(this.R, this.D1);
        this.F1 = new mw0(this.A0);
        this.G1 = (br1<hu0<mc0>>) (br1) new rb0(this.Q, ga0.Q(parent), this.E1, this.F1, 1);
        this.H1 = rq1.b(new m5.d_2(this.f, ga0.D(parent), ga0.U(parent), 1));
        // I1 comes from delayModule and is read by both J1 and T1.
        this.I1 = new od0(delayModule);
        this.J1 = rq1.b(new xo0(oa0.a, this.R, ga0.M(parent), this.H1, ga0.C(parent), ga0.N(parent), this.l,
                this.I1, 0));
        this.K1 = rq1.b(new m5.d_2(this.R, ga0.C(parent), this.x, 17));
        // L1 feeds both M1 and N1, so the providers under the "FirstPartyRendererBanner" and
        // "FirstPartyDelayBannerRenderer" keys share it; M1 also reads V0.
        this.L1 = new wu0(this.D1, this.R, ga0.F(parent), this.J1, this.x, this.K1);
        this.M1 = new dv0(this.D1, this.L1, this.V0, ga0.D(parent), (br1) commonProvider);
        this.N1 = (br1<hu0<mc0>>) (br1) new m5.d_2(this.x, this.M1, this.L1, 9);
        // O1 is a Boolean provider built from x; W1 combines it with T1 and V1.
        this.O1 = new fd0(this.x);
        this.P1 = new ye0(contextModule);
        this.Q1 = new xw0(rendererModule);
        this.R1 = new oi0(listenerSetModule);
        this.S1 = new uk0(configModule);
        this.T1 = new vv0(ga0.L(parent), this.P1, this.Q1, this.R1, this.S1, this.I1, this.W);
        this.U1 = (br1<xu0>) (br1) new up0(this.R, this.D1, ga0.F(parent), 4);
        this.V1 = new rw0<>(this.Q, ga0.Q(parent), ga0.V(parent), this.U1);
        this.W1 = (br1<hu0<mc0>>) (br1) new m5.d_2(this.O1, this.T1, this.V1, 10);
        this.X1 = new ww0(rendererModule);
        this.Y1 = (br1<cv0>) (br1) new zk0(this.R, this.D1, this.Q, ga0.Q(parent), this.X1, 10);
        // The builder is sized for the seven string-keyed entries added next; c() yields Z1, which
        // a2 reads and p2 reaches through b2.
        vq1 rendererMapBuilder = wq1.b(7);
        rendererMapBuilder.b("RtbRendererBanner", this.G1);
        rendererMapBuilder.b("FirstPartyRendererBanner", this.N1);
        rendererMapBuilder.b("RecursiveRendererSwitcher", this.W1);
        rendererMapBuilder.b("ThirdPartyRendererBanner", this.V1);
        rendererMapBuilder.b("FirstPartyDelayBannerRenderer", this.M1);
        rendererMapBuilder.b("CustomRenderer", this.Y1);
        rendererMapBuilder.b("RecursiveRendererBanner", this.T1);
        this.Z1 = rendererMapBuilder.c();
        this.a2 = rq1.b(new na0(this.Z1, 14));
        // b2 gathers, among others, Q, the listener set V0, the keyed map via a2, and z1, which p2
        // also receives directly.
        this.b2 = new cw0<>(this.Q, this.A1, this.V0, this.C1, ga0.O(parent), this.a2, (br1) commonProvider,
                ga0.D(parent), this.z1);
        this.c2 = (br1<hj0<ii0>>) (br1) new fe0(eventModule, this.b0, 2);
        this.d2 = rq1.b(new b30(this.n, commonProvider, 20));
        // The two numbers match the calls that follow: two single providers added with d, none
        // through the Set form; zq1.b(0, 2) and zq1.b(0, 1) below use h for Set-typed ones
        // instead.
        h01 setBuilder = zq1.b(2, 0);
        setBuilder.d(this.c2);
        setBuilder.d(this.d2);
        this.e2 = setBuilder.k();
        this.f2 = rq1.b(new na0(this.e2, 28));
        this.g2 = uq1.c(requestScope);
        this.h2 = new gs0(ga0.B(parent));
        this.i2 = (br1<ys0>) (br1) new co0(ga0.B(parent), ga0.F(parent), h90.a, ga0.W(parent), ga0.X(parent),
                ga0.Y(parent), e90.a, 1);
        // j2 and l2 both read i2; m2 builds on l2 and L and is the only entry of the provider map
        // n2 made through yq1.b(1).
        this.j2 = new rs0((br1) commonProvider, this.h2, this.i2);
        this.k2 = new rr0(this.R);
        this.l2 = new lr0((br1) x51.a, (br1) commonProvider, this.k2, this.i2);
        this.m2 = (br1<vr0>) (br1) new zk0(this.x, this.l2, commonProvider, ga0.D(parent), this.L, 7);
        xq1 providerMapBuilder = yq1.b(1);
        providerMapBuilder.b(this.m2);
        this.n2 = providerMapBuilder.c();
        this.o2 = new ks0(this.n2, (br1) commonProvider, this.h1);
        // p2 is built from twelve providers plus the integer 1, tying together l1, x1, b2, f2, g2,
        // j2, O0, o2 and others; b() reads it.
        this.p2 = rq1.b(new lb0(this.l1, this.x, this.Q, this.x1, this.b2, this.f2, this.g2, this.j2, this.O0,
                commonProvider, this.o2, this.z1, 1));
        // Across the constructor eq0, always with listenerModule, u and commonProvider, appears
        // nine times with numbers 0 to 8, and ni0, always with listenerSetModule, nineteen times
        // with 0 to 18, each number once.
        this.q2 = (br1<Set<hj0<tf0>>>) (br1) new eq0(listenerModule, this.u, commonProvider, 2);
        this.r2 = new ni0(listenerSetModule, 0);
        this.s2 = new fe0(eventModule, this.b0, 0);
        this.t2 = new eq0(listenerModule, this.u, commonProvider, 0);
        this.u2 = (br1<Set<hj0<df0>>>) (br1) new ni0(listenerSetModule, 8);
        this.v2 = new ee0(eventModule, this.b0, 0);
        this.w2 = rq1.b(new w80(this.n, commonProvider, 15));
        this.x2 = (br1<Set<hj0<oj>>>) (br1) new eq0(listenerModule, this.u, commonProvider, 6);
        this.y2 = (br1<Set<hj0<oj>>>) (br1) new ni0(listenerSetModule, 4);
        this.z2 = (br1<hj0<sf0>>) (br1) new ee0(eventModule, this.b0, 1);
        this.A2 = rq1.b(new w80(this.n, commonProvider, 16));
        this.B2 = (br1<Set<hj0<sf0>>>) (br1) new eq0(listenerModule, this.u, commonProvider, 7);
        this.C2 = (br1<Set<hj0<sf0>>>) (br1) new ni0(listenerSetModule, 7);
        this.D2 = (br1<Set<hj0<xg0>>>) (br1) new ni0(listenerSetModule, 13);
        this.E2 = (br1<Set<hj0<pj0>>>) (br1) new ni0(listenerSetModule, 18);
        this.F2 = (br1<Set<hj0<mj0>>>) (br1) new ni0(listenerSetModule, 16);
        this.G2 = rq1.b(new fe0(eventModule, this.b0, 1));
        this.H2 = rq1.b(new w80(this.n, commonProvider, 17));
        this.I2 = rq1.b(new m5.d_2(this.q, commonProvider, this.s, 29));
        this.J2 = rq1.b(new kt0(this.S0, commonProvider, 0));
        this.K2 = (br1<Set<hj0<pg0>>>) (br1) new ni0(listenerSetModule, 12);
        this.L2 = (br1<Set<hj0<u7_2>>>) (br1) new eq0(listenerModule, this.u, commonProvider, 5);
        this.M2 = (br1<Set<hj0<u7_2>>>) (br1) new ni0(listenerSetModule, 15);
        // L2 and M2 are Set-typed, so both go in through h; N2 then feeds O2.
        setBuilder = zq1.b(0, 2);
        setBuilder.h(this.L2);
        setBuilder.h(this.M2);
        this.N2 = setBuilder.k();
        this.O2 = rq1.b(new na0(this.N2, 27));
        this.P2 = (br1<Set<hj0<f5.m_2>>>) (br1) new ni0(listenerSetModule, 2);
        this.Q2 = new qi0(listenerSetModule);
        this.R2 = (br1<Set<hj0<pf0>>>) (br1) new ni0(listenerSetModule, 6);
        this.S2 = new tk0(configModule);
        this.T2 = (br1<Set<hj0<gg0>>>) (br1) new eq0(listenerModule, this.u, commonProvider, 3);
        this.U2 = (br1<Set<hj0<gg0>>>) (br1) new ni0(listenerSetModule, 9);
        this.V2 = (br1<Set<hj0<gg0>>>) (br1) new ni0(listenerSetModule, 1);
        this.W2 = new pi0(listenerSetModule);
        this.X2 = (br1<Set<hj0<jg0>>>) (br1) new ni0(listenerSetModule, 10);
        this.Y2 = (br1<hj0<jg0>>) (br1) new w80(this.y, commonProvider, 23);
        this.Z2 = new vk0(configModule);
        this.a3 = (br1<Set<hj0<n81>>>) (br1) new ni0(listenerSetModule, 11);
        // a3 is the only Set provider in b3, which c3 wraps.
        setBuilder = zq1.b(0, 1);
        setBuilder.h(this.a3);
        this.b3 = setBuilder.k();
        this.c3 = rq1.b(new na0(this.b3, 22));
        this.d3 = (br1<Set<hj0<pe>>>) (br1) new ni0(listenerSetModule, 17);
        this.e3 = (br1<Set<hj0<wh0>>>) (br1) new ni0(listenerSetModule, 3);
    }

    /**
     * Calls a() on V0, the provider built from listenerSetModule and the combined set U0.
     */
    @Override
    public final ff0 a() {
        return V0.a();
    }

    /**
     * Calls a() on p2, the provider at the top of the graph.
     */
    @Override
    public final de0<mc0> b() {
        return p2.a();
    }

    /**
     * Creates a new t90 on every call, passing the parent, this instance and both arguments
     * unchanged.
     */
    @Override
    public final nc0 c(b00 source, v21 scope) {
        return new t90(d, e, source, scope);
    }

    /**
     * Creates a new x90 on every call from the parent, this instance, source and placement.
     */
    @Override
    public final x90 d(b00 source, vo placement) {
        return new x90(d, e, source, placement);
    }
}
