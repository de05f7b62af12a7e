/*
 * Computes one fixed boolean function over the fields of a shared CipherState using only XOR, AND,
 * AND-NOT and OR, so each bit position of the state's words is transformed independently of every
 * other bit position. applyRound is one straight-line sequence with no branches or loops. The same
 * fields serve as inputs, results and scratch registers, and many of them hold several unrelated
 * intermediate values in turn, so the statements must run in exactly this order. The transform
 * keeps only the reference to the state passed at construction.
 */
package unnamed;

// One fixed step of a bitsliced boolean circuit that updates the words held in the shared state.
final class BlockTransform implements RoundFunction {

    /**
     * This field is assigned only in the constructor. applyRound reads and writes the state's
     * words in place and holds no words of its own. There is no synchronization, so two transforms
     * must not run on one state at the same time, or their reads and writes interleave.
     */
    private CipherState state;

    /**
     * There is no null check. A null state fails with NullPointerException on the first line of
     * applyRound.
     */
    private BlockTransform(CipherState state) {
        // Only the reference is stored, so applyRound writes straight into the caller's
        // CipherState object and the caller sees every update with no copy back.
        this.state = state;
    }

    // The byte arrays are not read here; all work happens on the state's words.
    @Override
    public final void applyRound(byte[] in, byte[] out) {
        // These first steps read aF, ci, bK and F as they stood before the call. bK's entry value
        // is consumed here and only overwritten a few steps later. Any field must be read before
        // the step that reassigns it; moving a read below that step silently changes the output.
        state.aF = state.aD ^ state.aF;

        state.aF = state.ci & ~state.aF;

        state.aF = state.bK ^ state.aF;

        // F is finished here. From now on it is combined with N, al and p into a family of terms
        // that wait in their fields until ad is ready much further down.
        state.F = state.aF ^ state.F;

        state.aF = state.p | state.F;

        state.bK = state.al | state.F;

        // aD is a temporary. This value, F & al, feeds s on the next step and the bK term a little
        // later, and then aD is overwritten with F & p.
        state.aD = state.F & state.al;

        state.s = state.N & state.aD;

        state.bZ = state.al ^ state.F;

        state.bX = state.N & ~state.bZ;

        state.bX = state.bK ^ state.bX;

        state.W = state.N & state.bZ;

        // Together with the previous step this leaves bZ & ~N, since X ^ (X & Y) equals X & ~Y.
        // For bZ = 1 and N = 1 the bit becomes 1 ^ 1 = 0; for bZ = 1 and N = 0 it becomes 1.
        state.W = state.bZ ^ state.W;

        // ce repeats the N & ~bZ term first built in bX, because bX has meanwhile been XORed with
        // bK. Both need bZ before bZ is rebuilt as al ^ (N & F).
        state.ce = state.N & ~state.bZ;

        state.aR = state.bZ ^ state.N;

        state.ag = state.N & ~state.F;

        state.cw = state.N & state.F;

        state.cw = state.bK ^ state.cw;

        state.bK = state.N & state.F;

        // aD still holds F & al here, so bK becomes (F & al) ^ (N & F), which is F & (al ^ N).
        // With F = 1, al = 1 and N = 0 the bit is 1. bK keeps this value until it is ANDed with
        // ad.
        state.bK = state.aD ^ state.bK;

        state.aD = state.F & state.p;

        state.cx = state.al & ~state.F;

        state.cy = state.N & ~state.cx;

        // cx is al & ~F at this point, so cz is (al & ~F) | F, which equals al | F. For al = 1, F
        // = 0 the bit is 1; for al = 0, F = 0 it is 0.
        state.cz = state.cx | state.F;

        state.cA = state.N & state.cz;

        state.cA = state.cx ^ state.cA;

        // This is the first read of bR's entry value. From here bR holds the combined term that
        // the later ad and V steps use.
        state.bR = state.cz ^ state.bR;

        state.cz = state.N & state.cz;

        state.cz = state.bZ ^ state.cz;

        state.cx = state.N & ~state.cx;

        state.bZ = state.N & state.F;

        state.bZ = state.al ^ state.bZ;

        state.cB = state.N & ~state.F;

        state.cC = state.F & ~state.al;

        // cC is F & ~al, so cD becomes F & ~(F & ~al), which is F & al. With F = 1 and al = 1, cC
        // is 0 and cD is 1; with F = 1 and al = 0, cC is 1 and cD is 0.
        state.cD = state.F & ~state.cC;

        state.cy = state.cD ^ state.cy;

        state.aH = state.cD ^ state.aH;

        state.cD = state.N & ~state.cC;

        state.cD = state.cC ^ state.cD;

        state.cB = state.cC ^ state.cB;

        state.cE = state.N & ~state.cC;

        state.cE = state.F ^ state.cE;

        state.cF = state.cC ^ state.N;

        // A second group of inputs starts here (bP, y, bT, ak, O, co and others), and its results
        // reach bd and L.
        state.bP = state.y ^ state.bP;

        state.cG = state.bP & state.bT;

        state.cG = state.ak ^ state.cG;

        state.cG = state.O & ~state.cG;

        state.cG = state.co ^ state.cG;

        state.bd = state.cG ^ state.bd;

        // L, updated here, is paired with h just after h is rebuilt, and many later terms mask
        // against it.
        state.L = state.bd ^ state.L;

        state.bq = state.bP ^ state.bq;

        state.bq = state.O & ~state.bq;

        state.bq = state.az ^ state.bq;

        state.bq = state.bq & ~state.G;

        state.z = state.bP ^ state.z;

        state.aZ = state.z ^ state.aZ;

        state.bq = state.aZ ^ state.bq;

        state.aL = state.bq ^ state.aL;

        // a is ANDed with the entry value of bz here. bz itself is rewritten only much later, and
        // this result in a is what t and the at chain read further on.
        state.a = state.a & ~state.bz;

        state.cn = state.a ^ state.cn;

        state.bf = state.cn ^ state.bf;

        state.bf = state.ax & ~state.bf;

        state.bf = state.q ^ state.bf;

        state.Q = state.bf ^ state.Q;

        // bf's earlier value has already been folded into Q, so the field is reused for bW ^ Q,
        // which the ck chain reads later.
        state.bf = state.bW ^ state.Q;

        state.aC = state.Q & ~state.aC;

        state.bL = state.Q & state.bL;

        state.bL = state.bV ^ state.bL;

        state.bL = state.A & ~state.bL;

        state.bV = state.Q & ~state.I;

        state.bV = state.n ^ state.bV;

        state.bV = state.A & state.bV;

        // Y is read with the value it had on entry. Y is replaced only much later, so moving this
        // step below that update would change n.
        state.n = state.Q & state.Y;

        state.n = state.ah ^ state.n;

        state.bO = state.Q & state.bO;

        state.bO = state.A & state.bO;

        state.bO = state.aC ^ state.bO;

        // bu is read here with its entry value. It is reassigned once, further down, and after
        // that the terms that OR or mask with bu see the new value.
        state.bO = state.bu | state.bO;

        state.aA = state.Q & state.aA;

        state.aA = state.bI ^ state.aA;

        state.B = state.Q & state.B;

        state.B = state.A & ~state.B;

        state.cj = state.Q & ~state.cj;

        state.cj = state.bW ^ state.cj;

        state.cj = state.A & ~state.cj;

        state.cj = state.aA ^ state.cj;

        state.cj = state.bu | state.cj;

        state.aa = state.Q & ~state.aa;

        state.aa = state.bH ^ state.aa;

        state.bL = state.aa ^ state.bL;

        state.cj = state.bL ^ state.cj;

        state.h = state.cj ^ state.h;

        // aD holds F & p at this point, so this keeps the bits of h where F and p are not both
        // set. The result waits in aD until it is XORed with aF in the x section.
        state.aD = state.h & ~state.aD;

        state.cj = state.h & ~state.L;

        state.bL = state.L | state.h;

        // bL is L | h, so aa is (L | h) & ~L, which is h & ~L and equal to cj. For h = 1, L = 0
        // both are 1; for L = 1 both are 0.
        state.aa = state.bL & ~state.L;

        state.bH = state.h & state.L;

        state.aA = state.L & ~state.h;

        state.aB = state.Q & state.aB;

        state.aB = state.bc ^ state.aB;

        state.bV = state.aB ^ state.bV;

        state.bV = state.bu | state.bV;

        state.bg = state.Q & ~state.bg;

        state.bg = state.bm ^ state.bg;

        state.bg = state.A & state.bg;

        state.bg = state.n ^ state.bg;

        state.bV = state.bg ^ state.bV;

        state.V = state.bV ^ state.V;

        // aH already holds F & al folded with its entry value, and is now masked by the new V. The
        // cx term is XORed into it once ad exists.
        state.aH = state.V & ~state.aH;

        state.ck = state.Q & state.ck;

        state.ck = state.J ^ state.ck;

        state.ck = state.A & state.ck;

        state.ck = state.bf ^ state.ck;

        state.bM = state.Q & ~state.bM;

        state.bM = state.bo ^ state.bM;

        state.av = state.Q & ~state.av;

        state.av = state.ar ^ state.av;

        state.av = state.A & ~state.av;

        state.av = state.bM ^ state.av;

        state.av = state.av & ~state.bu;

        state.av = state.ck ^ state.av;

        state.cf = state.av ^ state.cf;

        // av's earlier chain has been consumed into cf, so the field is reused for cf | bE, which
        // the bn section picks up again.
        state.av = state.cf | state.bE;

        state.d = state.d & ~state.Q;

        state.d = state.bI ^ state.d;

        state.B = state.d ^ state.B;

        state.bO = state.B ^ state.bO;

        state.v = state.bO ^ state.v;

        state.t = state.t & ~state.a;

        state.t = state.bn & ~state.t;

        state.t = state.bB ^ state.t;

        state.by = state.t ^ state.by;

        // M is refreshed here and then gates a long run of terms with E, ci, R, bw and others. ac,
        // ay and U are read throughout that run with their entry values.
        state.M = state.by ^ state.M;

        state.by = state.M & ~state.ao;

        state.by = state.R ^ state.by;

        state.t = state.by & ~state.ac;

        // t must take by & ~ac before by is widened to ac | by here; both come from the same by
        // value.
        state.by = state.ac | state.by;

        state.bB = state.cb ^ state.M;

        state.bO = state.bB & ~state.ac;

        state.bh = state.bB ^ state.bh;

        state.B = state.bv ^ state.M;

        state.B = state.B & ~state.ac;

        state.d = state.M & state.ci;

        state.d = state.R ^ state.d;

        // aK's entry value is ORed with M before aK is reused further down for bJ ^ (M & ci).
        state.aK = state.aK | state.M;

        state.aK = state.r ^ state.aK;

        state.bN = state.M | state.bN;

        state.bN = state.ba ^ state.bN;

        state.bN = state.bC | state.bN;

        state.ba = state.af ^ state.M;

        state.aW = state.ba ^ state.aW;

        state.ba = state.M & ~state.ci;

        state.ba = state.cb ^ state.ba;

        state.aM = state.aM | state.M;

        state.aM = state.aS ^ state.aM;

        state.r = state.aq | state.M;

        state.r = state.bC | state.r;

        state.bI = state.M & state.R;

        state.ck = state.bI & ~state.ac;

        state.bM = state.M & state.E;

        // With bM = M & E, this gives E & ~M. For E = 1, M = 0 the bit is 1; for E = 1, M = 1 it
        // is 0.
        state.bM = state.E ^ state.bM;

        state.bO = state.bM ^ state.bO;

        state.bM = state.M & ~state.aN;

        state.bM = state.R ^ state.bM;

        state.t = state.bM ^ state.t;

        state.t = state.ay | state.t;

        state.bQ = state.M & state.bQ;

        state.bQ = state.bw ^ state.bQ;

        state.bM = state.bD & ~state.M;

        state.bM = state.aO ^ state.bM;

        state.bM = state.bM & ~state.bC;

        state.bM = state.bj ^ state.bM;

        state.bM = state.ae & ~state.bM;

        state.bM = state.aW ^ state.bM;

        state.bi = state.bM ^ state.bi;

        state.bM = state.M & state.E;

        state.bM = state.bM & ~state.ac;

        state.aW = state.M & ~state.E;

        state.aW = state.R ^ state.aW;

        state.aW = state.aW & ~state.ac;

        state.aW = state.ba ^ state.aW;

        state.aW = state.aW & ~state.ay;

        state.aW = state.d ^ state.aW;

        state.aW = state.U | state.aW;

        state.d = state.M & state.bw;

        state.r = state.d ^ state.r;

        state.r = state.ae & state.r;

        state.d = state.M & ~state.ci;

        state.d = state.bJ ^ state.d;

        state.ba = state.ac | state.d;

        state.bM = state.d ^ state.bM;

        state.bU = state.bU | state.M;

        state.bU = state.aJ ^ state.bU;

        state.bU = state.bU & ~state.bC;

        state.bU = state.aK ^ state.bU;

        state.aK = state.M & state.ci;

        state.aK = state.bJ ^ state.aK;

        state.B = state.aK ^ state.B;

        state.B = state.ay | state.B;

        state.B = state.bO ^ state.B;

        state.B = state.B | state.U;

        state.bO = state.M & state.cb;

        state.bO = state.bJ ^ state.bO;

        state.an = state.M & state.an;

        state.an = state.as ^ state.an;

        state.bN = state.an ^ state.bN;

        state.an = state.M & ~state.bJ;

        state.an = state.cb ^ state.an;

        state.bS = state.an ^ state.bS;

        state.ck = state.an ^ state.ck;

        state.ck = state.ck & ~state.ay;

        state.af = state.af | state.M;

        state.af = state.as ^ state.af;

        state.af = state.bC | state.af;

        state.af = state.aM ^ state.af;

        state.af = state.ae & state.af;

        state.af = state.bN ^ state.af;

        state.Z = state.af ^ state.Z;

        state.af = state.M & state.E;

        state.af = state.aN ^ state.af;

        // aN's entry value is read just above, through af = aN ^ (M & E), before aN is overwritten
        // here with ac & ~af.
        state.aN = state.ac & ~state.af;

        state.aN = state.an ^ state.aN;

        state.aN = state.aN & ~state.ay;

        state.aN = state.bM ^ state.aN;

        state.aN = state.U | state.aN;

        state.af = state.ac | state.af;

        state.af = state.bI ^ state.af;

        state.af = state.ay | state.af;

        state.af = state.bS ^ state.af;

        state.af = state.af & ~state.U;

        state.bS = state.M & ~state.ao;

        state.bS = state.ac | state.bS;

        state.bS = state.bO ^ state.bS;

        state.t = state.bS ^ state.t;

        state.aW = state.t ^ state.aW;

        // j is updated here. The next steps build bE and j combinations that stay in t, bS, bO, bI
        // and bM until bl arrives.
        state.j = state.aW ^ state.j;

        state.aW = state.j ^ state.bE;

        state.t = state.aW & ~state.al;

        state.bS = state.bE & ~state.j;

        state.bO = state.bS & state.al;

        state.bI = state.bE & ~state.j;

        state.bM = state.bE & state.j;

        // bM is bE & j, so j ^ bM is j & ~bE. With j = 1, bE = 0 the bit is 1; with both set it is
        // 0. bS and bI both hold bE & ~j at this point.
        state.bM = state.j ^ state.bM;

        state.t = state.bM ^ state.t;

        state.t = state.aL & ~state.t;

        state.bD = state.M & ~state.bD;

        state.bD = state.bw ^ state.bD;

        state.bD = state.bC | state.bD;

        state.bD = state.bQ ^ state.bD;

        state.bD = state.ae & ~state.bD;

        state.bD = state.bU ^ state.bD;

        // ad is refreshed here. The F-based terms computed at the top of the method are now
        // combined with it and with V into aI, k, cF and bu.
        state.ad = state.bD ^ state.ad;

        // bK still holds F & (al ^ N) from the start of the method, so this step is where that
        // early term finally meets ad.
        state.bK = state.bK & state.ad;

        state.bK = state.bX ^ state.bK;

        state.bK = state.V & ~state.bK;

        state.cx = state.ad | state.cx;

        state.cx = state.bX ^ state.cx;

        state.aH = state.cx ^ state.aH;

        state.ag = state.ag & ~state.ad;

        state.ag = state.bR ^ state.ag;

        state.ag = state.V & state.ag;

        state.cx = state.cy & state.ad;

        state.cx = state.ce ^ state.cx;

        state.bK = state.cx ^ state.bK;

        state.bK = state.aL & ~state.bK;

        state.bK = state.aH ^ state.bK;

        state.aI = state.bK ^ state.aI;

        state.bK = state.ad & state.bR;

        state.bK = state.al ^ state.bK;

        state.cF = state.ad & ~state.cF;

        state.cF = state.i ^ state.cF;

        state.cF = state.V & ~state.cF;

        state.cC = state.cC & state.ad;

        state.cC = state.cA ^ state.cC;

        state.cC = state.V & ~state.cC;

        state.cC = state.bK ^ state.cC;

        state.bK = state.cB & state.ad;

        state.bK = state.cD ^ state.bK;

        state.bK = state.V & state.bK;

        state.cD = state.ad | state.al;

        state.cD = state.aR ^ state.cD;

        state.cA = state.ad & ~state.aR;

        state.cA = state.bZ ^ state.cA;

        state.cA = state.V & state.cA;

        state.cA = state.cD ^ state.cA;

        state.cE = state.cE & ~state.ad;

        state.cE = state.bR ^ state.cE;

        state.cy = state.ad & ~state.cy;

        state.cy = state.al ^ state.cy;

        state.cF = state.cy ^ state.cF;

        state.cF = state.aL & ~state.cF;

        state.cF = state.cA ^ state.cF;

        // ae is read with its entry value here; ae is reassigned only in the bn section.
        state.cF = state.cF ^ state.ae;

        state.cw = state.ad & ~state.cw;

        state.cw = state.aR ^ state.cw;

        state.ag = state.cw ^ state.ag;

        state.s = state.s & state.ad;

        state.s = state.W ^ state.s;

        state.bK = state.s ^ state.bK;

        state.bK = state.aL & ~state.bK;

        state.bK = state.cC ^ state.bK;

        state.k = state.bK ^ state.k;

        state.cB = state.cB & state.ad;

        state.cB = state.cz ^ state.cB;

        state.cB = state.V & ~state.cB;

        state.cB = state.cE ^ state.cB;

        state.cB = state.aL & state.cB;

        state.cB = state.ag ^ state.cB;

        // bu takes its one new value here. Terms before this step used bu's entry value, while the
        // A-section terms near the end of the method read this one.
        state.bu = state.cB ^ state.bu;

        state.aS = state.M & ~state.aS;

        state.aS = state.aq ^ state.aS;

        state.aS = state.aS & ~state.bC;

        state.aq = state.M & ~state.E;

        state.aq = state.bJ ^ state.aq;

        state.aq = state.aq & state.ac;

        state.aq = state.bB ^ state.aq;

        state.bB = state.M & ~state.ci;

        state.bB = state.bv ^ state.bB;

        state.ba = state.bB ^ state.ba;

        state.ck = state.ba ^ state.ck;

        state.af = state.ck ^ state.af;

        // bz is reassigned here. The step that masked a with bz near the top used its entry value,
        // while the bn section reads this new one.
        state.bz = state.af ^ state.bz;

        state.bv = state.M & state.bv;

        state.bv = state.E ^ state.bv;

        state.bv = state.ac | state.bv;

        state.bv = state.d ^ state.bv;

        state.bv = state.bv & ~state.ay;

        state.bv = state.aq ^ state.bv;

        state.aN = state.bv ^ state.aN;

        state.br = state.aN ^ state.br;

        state.aN = state.br | state.H;

        state.bv = state.bY & ~state.br;

        state.ao = state.M & ~state.ao;

        state.ao = state.bx ^ state.ao;

        state.by = state.ao ^ state.by;

        state.by = state.ay | state.by;

        state.by = state.bh ^ state.by;

        state.B = state.by ^ state.B;

        // aj is updated and immediately expanded with h, L, F, p, bH, aA and cj into terms that
        // the D section masks further.
        state.aj = state.B ^ state.aj;

        state.B = state.aj & ~state.h;

        state.by = state.aj & state.h;

        state.by = state.L ^ state.by;

        state.bh = state.aj & state.bH;

        state.ao = state.aj & state.h;

        state.ao = state.bL ^ state.ao;

        state.bx = state.F & ~state.aj;

        state.aq = state.aj & ~state.p;

        state.d = state.aj & state.aA;

        state.d = state.bH ^ state.d;

        state.af = state.aj & ~state.h;

        state.af = state.bH ^ state.af;

        state.ck = state.aj & ~state.L;

        state.ck = state.bL ^ state.ck;

        state.ba = state.aa ^ state.aj;

        state.bB = state.aj | state.F;

        // bB is aj | F, so bJ is aj & ~F; for aj = 1, F = 1 the bit is 0. Likewise cz below
        // becomes F & ~aj once cE holds aj & F.
        state.bJ = state.bB & ~state.F;

        state.cB = state.p | state.bB;

        state.ag = state.bB & ~state.p;

        state.cE = state.aj & state.F;

        state.cz = state.F & ~state.cE;

        state.bK = state.cz & ~state.p;

        state.cC = state.p | state.cz;

        state.s = state.bL ^ state.aj;

        state.W = state.aj & state.h;

        state.cw = state.aj ^ state.F;

        state.aR = state.aj & ~state.bH;

        state.aR = state.h ^ state.aR;

        state.aa = state.aj & ~state.aa;

        state.aa = state.L ^ state.aa;

        state.cA = state.aj & state.aA;

        state.cA = state.h ^ state.cA;

        state.cy = state.aj & ~state.F;

        state.cy = state.cy & ~state.p;

        state.bR = state.aj & state.cj;

        state.bR = state.bH ^ state.bR;

        state.cD = state.aj & state.h;

        state.cD = state.bH ^ state.cD;

        state.bH = state.M & ~state.E;

        state.bH = state.bj ^ state.bH;

        state.aS = state.bH ^ state.aS;

        state.r = state.aS ^ state.r;

        // D is refreshed here and then masks each of the aj and h terms, with ab and T gating the
        // masked pieces on their way into c, cd and e.
        state.D = state.r ^ state.D;

        state.r = state.D & ~state.h;

        state.r = state.by ^ state.r;

        state.cA = state.cA & ~state.D;

        state.cA = state.s ^ state.cA;

        state.s = state.bh & ~state.D;

        state.s = state.L ^ state.s;

        state.s = state.s & ~state.ab;

        state.bR = state.bR & ~state.D;

        state.bR = state.W ^ state.bR;

        // bL still holds L | h from the h section. ORing D into it widens it before it is combined
        // with ao.
        state.bL = state.bL | state.D;

        state.bL = state.ao ^ state.bL;

        state.bL = state.bL & ~state.ab;

        state.ao = state.cD & ~state.D;

        state.ao = state.aA ^ state.ao;

        state.ao = state.ao & ~state.ab;

        state.aA = state.cj & ~state.D;

        state.aA = state.cD ^ state.aA;

        state.aA = state.aA & ~state.ab;

        state.aA = state.bR ^ state.aA;

        state.aA = state.T & ~state.aA;

        state.bR = state.D & ~state.h;

        state.bR = state.cj ^ state.bR;

        state.cj = state.d & ~state.D;

        state.cj = state.aa ^ state.cj;

        state.ao = state.cj ^ state.ao;

        state.ao = state.T & ~state.ao;

        state.cj = state.v & ~state.D;

        state.aa = state.D | state.ba;

        state.aa = state.aa & ~state.ab;

        state.ck = state.ck | state.D;

        state.ck = state.af ^ state.ck;

        state.ck = state.ab | state.ck;

        state.ck = state.r ^ state.ck;

        state.aA = state.ck ^ state.aA;

        state.c = state.aA ^ state.c;

        state.aA = state.D & state.B;

        state.aA = state.aA & ~state.ab;

        state.aA = state.bR ^ state.aA;

        state.aA = state.T & ~state.aA;

        state.bR = state.aR & ~state.D;

        state.bR = state.by ^ state.bR;

        state.aa = state.bR ^ state.aa;

        state.ao = state.aa ^ state.ao;

        // cd is set here, and from the G update onward it is read together with G.
        state.cd = state.ao ^ state.cd;

        state.bh = state.D & ~state.bh;

        state.bh = state.aR ^ state.bh;

        state.s = state.bh ^ state.s;

        state.ba = state.D & ~state.ba;

        state.ba = state.by ^ state.ba;

        state.bL = state.ba ^ state.bL;

        state.bL = state.T & ~state.bL;

        state.bL = state.s ^ state.bL;

        state.e = state.bL ^ state.e;

        state.B = state.D & state.B;

        state.B = state.d ^ state.B;

        state.B = state.ab | state.B;

        state.B = state.cA ^ state.B;

        state.aA = state.B ^ state.aA;

        state.w = state.aA ^ state.w;

        // w was finished one step earlier. The next six fields are basic pairings of cF and w that
        // the o section reads.
        state.aA = state.cF | state.w;

        state.B = state.cF ^ state.w;

        state.cA = state.cF & ~state.w;

        // cA is cF & ~w, so d equals cF | w, the same value aA holds. For cF = 1, w = 0 both are
        // 1.
        state.d = state.cA | state.w;

        state.bL = state.w & ~state.cF;

        // bL is w & ~cF, so s is w & ~(w & ~cF), which is w & cF and equal to ba on the next step.
        state.s = state.w & ~state.bL;

        state.ba = state.w & state.cF;

        // a still holds the value masked with bz's entry value near the top of the method; it is
        // combined here with at's entry value.
        state.at = state.a ^ state.at;

        state.bk = state.at ^ state.bk;

        state.bk = state.bn & ~state.bk;

        state.bk = state.aQ ^ state.bk;

        state.aY = state.bk ^ state.aY;

        state.S = state.aY ^ state.S;

        state.aY = state.S & ~state.bC;

        state.bk = state.aY & ~state.bs;

        // This yields the same value bk took on the previous step; aY and bk then diverge as each
        // is combined separately.
        state.aY = state.aY & ~state.bs;

        state.aQ = state.bC | state.S;

        state.at = state.bs | state.aQ;

        // at is bs | aQ, so aQ ^ at keeps bs & ~aQ. For bs = 1, aQ = 0 the bit is 1, and any bit
        // set in aQ becomes 0.
        state.at = state.aQ ^ state.at;

        state.aE = state.at ^ state.aE;

        state.aE = state.K | state.aE;

        state.at = state.aQ & ~state.bC;

        state.at = state.bs | state.at;

        state.aY = state.aQ ^ state.aY;

        state.aY = state.ae & ~state.aY;

        state.aY = state.bC ^ state.aY;

        state.cg = state.aY ^ state.cg;

        state.cg = state.be | state.cg;

        state.aY = state.bC & ~state.S;

        state.aV = state.aY ^ state.aV;

        state.aV = state.ae & state.aV;

        state.aE = state.aV ^ state.aE;

        state.aE = state.aE & ~state.be;

        state.aV = state.aY & ~state.bs;

        state.aV = state.aV & ~state.ae;

        state.aV = state.K | state.aV;

        state.aY = state.aY & ~state.bs;

        state.aY = state.aQ ^ state.aY;

        state.aX = state.aY ^ state.aX;

        state.aX = state.K | state.aX;

        state.aY = state.S ^ state.bC;

        state.a = state.bs | state.aY;

        state.a = state.aQ ^ state.a;

        state.by = state.ae & ~state.a;

        state.bk = state.aY ^ state.bk;

        state.bk = state.ae | state.bk;

        state.bh = state.S & state.bC;

        state.au = state.bh ^ state.au;

        state.au = state.K | state.au;

        state.aR = state.bh & ~state.bs;

        state.aR = state.aQ ^ state.aR;

        state.aR = state.K | state.aR;

        state.ao = state.bs | state.bh;

        // ao is bs | bh, so bh ^ ao equals bs & ~bh. With bs = 1 and bh = 1 the bit is 0.
        state.ao = state.bh ^ state.ao;

        state.ch = state.ao ^ state.ch;

        state.ch = state.K | state.ch;

        state.ao = state.bh & state.ae;

        state.aa = state.bs | state.bh;

        state.aa = state.aY ^ state.aa;

        state.ao = state.aa ^ state.ao;

        state.aV = state.ao ^ state.aV;

        state.ao = state.bC & ~state.bh;

        state.aa = state.bs | state.ao;

        state.aa = state.ae & ~state.aa;

        state.bR = state.bs | state.ao;

        state.bR = state.aQ ^ state.bR;

        state.aa = state.bR ^ state.aa;

        state.aR = state.aa ^ state.aR;

        state.aR = state.aR & ~state.be;

        state.at = state.ao ^ state.at;

        state.ca = state.at ^ state.ca;

        state.au = state.ca ^ state.au;

        state.cg = state.au ^ state.cg;

        // x is updated here and then paired with aj, bB, cE, cw and bJ. h, p and N gate these
        // pairings into the terms that build G and ac.
        state.x = state.cg ^ state.x;

        state.cg = state.bJ ^ state.x;

        state.au = state.p | state.cg;

        state.ca = state.cg & state.p;

        // ca is cg & p, so cg ^ ca is cg & ~p. With cg = 1 and p = 0 the bit is 1.
        state.ca = state.cg ^ state.ca;

        state.ca = state.h & ~state.ca;

        state.cg = state.x & ~state.cE;

        state.cg = state.bB ^ state.cg;

        state.aq = state.cg ^ state.aq;

        state.aq = state.h & ~state.aq;

        state.ao = state.x & state.cw;

        state.ao = state.bB ^ state.ao;

        state.ao = state.p | state.ao;

        state.aa = state.x & ~state.bB;

        state.aa = state.bx ^ state.aa;

        state.au = state.aa ^ state.au;

        state.au = state.h & ~state.au;

        state.aa = state.x & state.aj;

        state.ao = state.aa ^ state.ao;

        state.au = state.ao ^ state.au;

        state.au = state.N & state.au;

        state.ao = state.x & ~state.cE;

        state.ao = state.bx ^ state.ao;

        state.cy = state.ao ^ state.cy;

        state.aq = state.cy ^ state.aq;

        state.aq = state.N & state.aq;

        state.cy = state.x & state.aj;

        state.cy = state.F ^ state.cy;

        state.bK = state.cy ^ state.bK;

        state.bK = state.h & state.bK;

        state.cy = state.x & ~state.bB;

        state.cy = state.bJ ^ state.cy;

        state.bK = state.cy ^ state.bK;

        state.bK = state.N & ~state.bK;

        state.cw = state.x & ~state.cw;

        state.cw = state.cE ^ state.cw;

        state.ag = state.cw ^ state.ag;

        state.cw = state.x & state.bB;

        state.cw = state.cz ^ state.cw;

        state.cC = state.cw ^ state.cC;

        state.cC = state.h & state.cC;

        // aF still holds p | F from the first lines of the method, and aD still holds h & ~(F &
        // p). Both early results are folded in here and on the next step.
        state.aF = state.cw ^ state.aF;

        state.aD = state.aF ^ state.aD;

        state.bK = state.aD ^ state.bK;

        state.bK = state.bK ^ state.bs;

        state.aD = state.x & state.aj;

        state.aD = state.aj ^ state.aD;

        state.aD = state.aD & state.p;

        state.aD = state.h & ~state.aD;

        state.aD = state.ag ^ state.aD;

        state.ag = state.x & ~state.bB;

        state.ag = state.bB ^ state.ag;

        state.cB = state.ag ^ state.cB;

        state.cB = state.h & state.cB;

        state.cB = state.N & ~state.cB;

        state.cB = state.aD ^ state.cB;

        state.G = state.cB ^ state.G;

        // cB, aD and ag all start from the same G & ~cd value here, and each is later combined
        // with different terms once y is updated.
        state.cB = state.G & ~state.cd;

        state.aD = state.G & ~state.cd;

        state.ag = state.G & ~state.cd;

        state.bB = state.cd | state.G;

        // bB is cd | G, so G ^ bB leaves cd & ~G. aF on the next step keeps the full cd | G.
        state.bB = state.G ^ state.bB;

        state.aF = state.cd | state.G;

        state.cw = state.x & ~state.aj;

        state.cw = state.bJ ^ state.cw;

        state.bJ = state.cw ^ state.p;

        state.cC = state.bJ ^ state.cC;

        state.aq = state.cC ^ state.aq;

        // Y changes here, so steps above that read Y used its entry value. The pairings of Y and e
        // below are what the A section near the end reads.
        state.Y = state.aq ^ state.Y;

        state.aq = state.e | state.Y;

        state.cC = state.Y & state.e;

        state.bJ = state.Y ^ state.e;

        state.cz = state.e & ~state.Y;

        // cz is e & ~Y, so cE becomes e & Y, the same as cC. For e = 1, Y = 1, cz is 0 and cE is
        // 1. The step after next makes ao equal to e | Y, like aq.
        state.cE = state.e & ~state.cz;

        state.cy = state.Y & ~state.e;

        state.ao = state.e | state.cy;

        state.cw = state.p | state.cw;

        state.cw = state.cg ^ state.cw;

        state.ca = state.cw ^ state.ca;

        state.au = state.ca ^ state.au;

        state.ac = state.au ^ state.ac;

        state.at = state.ae | state.at;

        state.at = state.a ^ state.at;

        state.at = state.at & ~state.K;

        state.bh = state.ae | state.bh;

        state.ch = state.bh ^ state.ch;

        state.ch = state.be | state.ch;

        state.ch = state.aV ^ state.ch;

        // bn is updated here and then combined with bE, l, cf, P and bz into a large set of terms
        // feeding o, Q, bb, K, M, ay and y.
        state.bn = state.ch ^ state.bn;

        state.ch = state.bn & ~state.bE;

        state.aV = state.ch & ~state.l;

        state.aV = state.bn ^ state.aV;

        state.bh = state.cf | state.aV;

        state.bh = state.bn ^ state.bh;

        state.bh = state.P | state.bh;

        // ae and a both get ch & ~cf. ae's entry value was read earlier, and each copy is later
        // combined differently.
        state.ae = state.ch & ~state.cf;

        state.a = state.ch & ~state.cf;

        state.cc = state.bn & ~state.cc;

        state.cc = state.b ^ state.cc;

        // b's entry value is read into cc on the line above, so b can be overwritten with bz & cc
        // here.
        state.b = state.bz & state.cc;

        state.au = state.bn | state.ap;

        state.au = state.au & ~state.bz;

        state.au = state.cc ^ state.au;

        state.cc = state.bE & ~state.bn;

        state.ca = state.cc & ~state.l;

        state.cw = state.ca & ~state.cf;

        state.ca = state.cf | state.ca;

        state.bA = state.bn | state.bA;

        state.bA = state.am ^ state.bA;

        state.b = state.bA ^ state.b;

        state.bA = state.bE | state.bn;

        state.cg = state.l | state.bA;

        state.bx = state.cf | state.bA;

        state.bx = state.bA ^ state.bx;

        state.aa = state.bA & ~state.l;

        state.aa = state.bE ^ state.aa;

        state.a = state.aa ^ state.a;

        state.a = state.P | state.a;

        // aa, bR and r all hold bA & ~l at this point, and each is then folded with different
        // terms.
        state.aa = state.bA & ~state.l;

        state.bR = state.bA & ~state.l;

        state.aQ = state.bA & ~state.bn;

        state.ck = state.l | state.aQ;

        state.ck = state.ch ^ state.ck;

        state.r = state.bA & ~state.l;

        state.r = state.cf | state.r;

        state.cm = state.bn & state.cm;

        state.cm = state.bz & ~state.cm;

        state.af = state.bE & state.bn;

        state.cD = state.af & ~state.l;

        state.cD = state.bn ^ state.cD;

        state.W = state.cf | state.cD;

        state.cD = state.cD & state.cf;

        state.cD = state.bn ^ state.cD;

        state.cD = state.P | state.cD;

        // af is bE & bn, so aS is bn & ~bE. For bn = 1, bE = 0 the bit is 1.
        state.aS = state.bn & ~state.af;

        state.bH = state.l | state.aS;

        state.bH = state.bA ^ state.bH;

        state.ca = state.bH ^ state.ca;

        state.bh = state.ca ^ state.bh;

        state.bR = state.aS ^ state.bR;

        state.av = state.bR ^ state.av;

        state.av = state.av & ~state.P;

        state.av = state.bx ^ state.av;

        state.av = state.bi & ~state.av;

        state.cw = state.af ^ state.cw;

        state.bx = state.af & ~state.l;

        state.bx = state.cc ^ state.bx;

        state.cc = state.l | state.bn;

        state.cc = state.bA ^ state.cc;

        state.cc = state.cf & ~state.cc;

        state.cc = state.bn ^ state.cc;

        state.cc = state.cc & ~state.P;

        state.g = state.g & ~state.bn;

        state.aw = state.bn & state.aw;

        state.aw = state.aU ^ state.aw;

        state.aw = state.bz & state.aw;

        state.aw = state.cu ^ state.aw;

        state.aw = state.cf | state.aw;

        state.aw = state.b ^ state.aw;

        // Q changes for the second time. Terms above used its earlier update, while the Q pairings
        // below and in the A section read this one.
        state.Q = state.aw ^ state.Q;

        state.aw = state.Q & ~state.cE;

        state.aw = state.Y ^ state.aw;

        state.aw = state.bu | state.aw;

        state.b = state.Q & ~state.cy;

        state.cu = state.bE ^ state.bn;

        state.aU = state.cu & ~state.l;

        state.aU = state.af ^ state.aU;

        state.W = state.aU ^ state.W;

        state.cD = state.W ^ state.cD;

        state.cg = state.cu ^ state.cg;

        state.r = state.cg ^ state.r;

        state.a = state.r ^ state.a;

        state.av = state.a ^ state.av;

        // o is refreshed here and paired with the cF and w terms built after w was updated.
        state.o = state.av ^ state.o;

        state.av = state.o & state.cF;

        // With av = o & cF, cF ^ av is cF & ~o. For cF = 1, o = 0 the bit is 1.
        state.av = state.cF ^ state.av;

        // aA still holds cF | w here, so a becomes (cF | w) ^ o.
        state.a = state.aA ^ state.o;

        state.r = state.o & state.cF;

        state.r = state.w ^ state.r;

        state.cg = state.o & state.bL;

        state.W = state.o & ~state.cF;

        // o & ~cF and cF never share a set bit, so the XOR acts as OR and W becomes cF | o. For cF
        // = 0, o = 1 the bit is 1.
        state.W = state.cF ^ state.W;

        state.aU = state.o & state.w;

        state.aU = state.bL ^ state.aU;

        state.af = state.o & state.cA;

        state.af = state.d ^ state.af;

        state.d = state.o & state.d;

        state.d = state.ba ^ state.d;

        state.bA = state.o & ~state.B;

        state.bA = state.bL ^ state.bA;

        state.bR = state.o & ~state.cF;

        state.bR = state.w ^ state.bR;

        state.aS = state.o & ~state.cF;

        state.aS = state.cA ^ state.aS;

        state.ca = state.o & state.B;

        // B holds cF ^ w, so this leaves B & ~o.
        state.ca = state.B ^ state.ca;

        state.bH = state.o & ~state.aA;

        state.bH = state.ba ^ state.bH;

        state.ba = state.o & state.cF;

        state.ba = state.cA ^ state.ba;

        state.cA = state.cu & ~state.l;

        state.cA = state.ch ^ state.cA;

        state.ae = state.cA ^ state.ae;

        state.ae = state.ae & ~state.P;

        state.ae = state.bi & ~state.ae;

        state.cA = state.cf | state.cu;

        state.cA = state.aV ^ state.cA;

        state.cA = state.cA & ~state.P;

        state.cA = state.cw ^ state.cA;

        state.cA = state.bi & state.cA;

        state.cA = state.bh ^ state.cA;

        state.bb = state.cA ^ state.bb;

        state.aa = state.cu ^ state.aa;

        state.aa = state.cf | state.aa;

        state.aa = state.ck ^ state.aa;

        state.cc = state.aa ^ state.cc;

        state.ae = state.cc ^ state.ae;

        // K was read in the S section with its entry value and takes its new value here.
        state.K = state.ae ^ state.K;

        state.cq = state.cq & ~state.bn;

        state.aP = state.bn & state.aP;

        state.aP = state.bz & state.aP;

        state.bp = state.bn & ~state.bp;

        state.bp = state.cv ^ state.bp;

        state.bp = state.bz & state.bp;

        state.bp = state.g ^ state.bp;

        state.bp = state.cf | state.bp;

        state.cr = state.bn & state.cr;

        state.cr = state.aT ^ state.cr;

        state.cr = state.bz & state.cr;

        state.cr = state.cq ^ state.cr;

        state.cr = state.cf | state.cr;

        state.cr = state.au ^ state.cr;

        // M changes again here, after every M-gated term above has used its first update.
        state.M = state.cr ^ state.M;

        state.cr = state.cf | state.bn;

        state.cr = state.bx ^ state.cr;

        state.cr = state.P | state.cr;

        state.cs = state.bn & ~state.cs;

        state.cs = state.ai ^ state.cs;

        state.ai = state.l | state.bn;

        state.ai = state.cf | state.ai;

        state.ai = state.aQ ^ state.ai;

        state.cr = state.ai ^ state.cr;

        state.cr = state.bi & ~state.cr;

        state.cr = state.cD ^ state.cr;

        // ay is set here. The many M-gated terms above read its entry value, and the G, cd and y
        // terms below read this one.
        state.ay = state.cr ^ state.ay;

        state.cr = state.G | state.ay;

        state.cD = state.cd | state.cr;

        state.cr = state.cd | state.cr;

        // cr is G | ay, and cd | cr is also stored in cD, so ay ^ cr becomes (cd | G) & ~ay. With
        // ay = 0 and G = 1 the bit is 1, and any bit set in ay becomes 0.
        state.cr = state.ay ^ state.cr;

        state.ai = state.ay ^ state.G;

        state.aQ = state.cd | state.ai;

        state.bx = state.ai & ~state.cd;

        state.au = state.ai ^ state.cd;

        state.cq = state.G & ~state.ay;

        // cq is G & ~ay, so aT is G & ay here, before cd and cq are folded in.
        state.aT = state.G & ~state.cq;

        state.aT = state.cd | state.aT;

        state.aT = state.cq ^ state.aT;

        state.cB = state.cq ^ state.cB;

        state.bx = state.cq ^ state.bx;

        state.g = state.ay & state.G;

        state.g = state.g ^ state.cd;

        state.cv = state.ay & ~state.G;

        // cv is ay & ~G, so ae is G | ay.
        state.ae = state.G | state.cv;

        state.aQ = state.ae ^ state.aQ;

        state.ae = state.ae & ~state.cd;

        state.ae = state.ay ^ state.ae;

        state.cc = state.cd | state.cv;

        state.cc = state.ai ^ state.cc;

        state.ai = state.cv & ~state.cd;

        state.ag = state.cv ^ state.ag;

        state.cp = state.bn & ~state.cp;

        state.cp = state.bY ^ state.cp;

        state.cp = state.bz & ~state.cp;

        state.cp = state.cs ^ state.cp;

        state.bp = state.cp ^ state.bp;

        // y is updated. Its entry value was read at the start of the bP chain, and the G, cd and
        // aI combinations below use this one.
        state.y = state.bp ^ state.y;

        state.cr = state.cr & ~state.y;

        state.cr = state.au ^ state.cr;

        state.bp = state.bB & state.y;

        state.bp = state.aF ^ state.bp;

        state.bp = state.aI & ~state.bp;

        state.ae = state.y | state.ae;

        state.aD = state.y & ~state.aD;

        state.aD = state.aQ ^ state.aD;

        state.bB = state.bB & state.y;

        state.bB = state.cD ^ state.bB;

        state.bp = state.bB ^ state.bp;

        state.bB = state.cq & ~state.y;

        state.bB = state.cq ^ state.bB;

        state.bB = state.aI & ~state.bB;

        state.bB = state.aD ^ state.bB;

        state.cc = state.y & ~state.cc;

        state.cc = state.au ^ state.cc;

        state.aF = state.y & ~state.aF;

        state.aF = state.bx ^ state.aF;

        state.aF = state.aI & ~state.aF;

        state.aF = state.ae ^ state.aF;

        state.cq = state.y & ~state.cq;

        state.cq = state.ay ^ state.cq;

        state.cq = state.aI & ~state.cq;

        state.cq = state.cr ^ state.cq;

        state.aT = state.aT ^ state.y;

        state.cr = state.y & ~state.g;

        state.cr = state.ay ^ state.cr;

        state.cr = state.cr & state.aI;

        state.cr = state.aT ^ state.cr;

        state.g = state.y | state.g;

        state.g = state.au ^ state.g;

        state.g = state.aI & ~state.g;

        state.au = state.G | state.y;

        state.ag = state.ag & state.y;

        state.ag = state.cB ^ state.ag;

        state.ag = state.aI & ~state.ag;

        state.ag = state.cc ^ state.ag;

        state.cc = state.y & ~state.G;

        state.ai = state.ai & state.y;

        state.ai = state.G ^ state.ai;

        state.g = state.ai ^ state.g;

        state.ai = state.y & ~state.G;

        state.ct = state.bn & state.ct;

        state.ct = state.bG ^ state.ct;

        state.aP = state.ct ^ state.aP;

        state.aP = state.aP & ~state.cf;

        state.am = state.bn & ~state.am;

        state.am = state.cl ^ state.am;

        state.cm = state.am ^ state.cm;

        state.aP = state.cm ^ state.aP;

        state.aP = state.aP ^ state.S;

        // bs is updated from S and from aY, which holds S ^ bC. The S-section terms above read
        // bs's entry value, and the bl section below takes this one through bk and at.
        state.bs = state.S & ~state.bs;

        state.bs = state.aY ^ state.bs;

        state.bk = state.bs ^ state.bk;

        state.at = state.bk ^ state.at;

        state.aR = state.at ^ state.aR;

        // bl is updated and then paired with j, bE and al, with aL and bi gating the results into
        // E, O, m and A.
        state.bl = state.aR ^ state.bl;

        state.aR = state.j & ~state.bl;

        // aR holds j & ~bl, so at is bE & j & ~bl.
        state.at = state.bE & state.aR;

        state.bk = state.bl & state.j;

        state.aY = state.bE & state.bk;

        state.aY = state.aR ^ state.aY;

        state.aY = state.al | state.aY;

        state.aR = state.j | state.bl;

        state.aR = state.bE & ~state.aR;

        state.aR = state.aR & state.al;

        state.aR = state.aW ^ state.aR;

        state.aW = state.bl & ~state.j;

        state.S = state.bE & state.aW;

        state.S = state.aW ^ state.S;

        state.S = state.S & state.al;

        state.at = state.aW ^ state.at;

        state.cm = state.al | state.at;

        state.at = state.at & state.al;

        state.aW = state.j | state.aW;

        state.am = state.bE & state.aW;

        state.am = state.bk ^ state.am;

        state.at = state.am ^ state.at;

        state.aW = state.aW ^ state.bE;

        state.aW = state.al & state.aW;

        state.aW = state.bM ^ state.aW;

        state.aW = state.aL & ~state.aW;

        state.bM = state.bl & ~state.al;

        state.bM = state.bS ^ state.bM;

        state.bM = state.aL & ~state.bM;

        state.bM = state.at ^ state.bM;

        state.bM = state.bM & ~state.bi;

        state.at = state.bl ^ state.j;

        state.bO = state.at ^ state.bO;

        state.bO = state.aL & state.bO;

        state.bO = state.aR ^ state.bO;

        state.aR = state.bE & ~state.at;

        state.aR = state.j ^ state.aR;

        state.bS = state.al | state.aR;

        state.aR = state.al | state.aR;

        state.am = state.bE & ~state.at;

        state.am = state.bl ^ state.am;

        state.aR = state.am ^ state.aR;

        state.aR = state.aL & ~state.aR;

        state.aR = state.cm ^ state.aR;

        state.aR = state.aR & ~state.bi;

        state.cm = state.bE & ~state.at;

        state.cm = state.al | state.cm;

        state.bk = state.bE & ~state.bl;

        state.bk = state.at ^ state.bk;

        state.bk = state.bk ^ state.al;

        state.bI = state.bl ^ state.bI;

        state.aY = state.bI ^ state.aY;

        state.t = state.aY ^ state.t;

        state.aR = state.t ^ state.aR;

        // E changes here; every M and E term above used its entry value.
        state.E = state.aR ^ state.E;

        state.r = state.r & ~state.E;

        state.aR = state.aL & state.bI;

        state.aR = state.bk ^ state.aR;

        state.bM = state.aR ^ state.bM;

        // O is updated. It was read with its entry value in the bP chain near the top, and is now
        // paired with y and G.
        state.O = state.bM ^ state.O;

        state.bM = state.O ^ state.y;

        state.aR = state.G | state.O;

        state.aR = state.bM ^ state.aR;

        state.bk = state.O & ~state.y;

        state.t = state.bk & ~state.G;

        state.aY = state.bk & ~state.G;

        state.cl = state.y | state.bk;

        state.ct = state.cl & ~state.G;

        state.bG = state.cl & ~state.G;

        state.bG = state.y ^ state.bG;

        state.ai = state.bk ^ state.ai;

        state.cB = state.bk & ~state.G;

        state.cB = state.y ^ state.cB;

        state.aT = state.O | state.y;

        state.au = state.aT ^ state.au;

        state.aT = state.O & ~state.G;

        state.ae = state.y & ~state.O;

        state.aY = state.ae ^ state.aY;

        state.bx = state.y & ~state.ae;

        state.ct = state.bx ^ state.ct;

        state.aD = state.G | state.bx;

        state.aD = state.ae ^ state.aD;

        state.cD = state.ae & ~state.G;

        state.cD = state.cl ^ state.cD;

        state.cl = state.ae ^ state.G;

        state.aQ = state.O & ~state.G;

        state.aQ = state.O ^ state.aQ;

        state.cp = state.O & state.y;

        state.cp = state.cp & ~state.G;

        state.cp = state.bx ^ state.cp;

        state.bS = state.bI ^ state.bS;

        state.bS = state.aL & state.bS;

        state.cm = state.bI ^ state.cm;

        state.bS = state.cm ^ state.bS;

        state.bS = state.bS | state.bi;

        state.bS = state.bO ^ state.bS;

        state.m = state.bS ^ state.m;

        state.bS = state.bE & state.bl;

        state.bS = state.at ^ state.bS;

        state.at = state.al & state.bS;

        state.at = state.bI ^ state.at;

        state.aW = state.at ^ state.aW;

        state.bS = state.al & ~state.bS;

        state.bS = state.am ^ state.bS;

        state.bS = state.aL & state.bS;

        state.bS = state.S ^ state.bS;

        state.bS = state.bi | state.bS;

        state.bS = state.aW ^ state.bS;

        // A is updated; earlier Q-gated steps used its entry value. The remaining steps pair it
        // with e, Y, cy, cz and bJ from the Y section, masked by Q and bu.
        state.A = state.bS ^ state.A;

        state.bS = state.A & state.e;

        state.bS = state.e ^ state.bS;

        state.bS = state.Q & ~state.bS;

        state.aW = state.A & state.cy;

        state.aW = state.e ^ state.aW;

        state.S = state.Q & ~state.aW;

        // S and aW both become Q & ~aW here; the first of the two reads aW before this step
        // overwrites it.
        state.aW = state.Q & ~state.aW;

        state.am = state.e ^ state.A;

        state.am = state.Q & ~state.am;

        state.at = state.A & state.bJ;

        state.at = state.bJ ^ state.at;

        state.bI = state.Q & ~state.A;

        state.bO = state.A & state.e;

        state.bO = state.cE ^ state.bO;

        state.bO = state.Q & ~state.bO;

        state.cm = state.A & ~state.cy;

        state.cm = state.cz ^ state.cm;

        state.bI = state.cm ^ state.bI;

        state.bS = state.cm ^ state.bS;

        state.bS = state.bS & ~state.bu;

        state.cm = state.A & ~state.e;

        state.cm = state.cz ^ state.cm;

        state.cm = state.Q & state.cm;

        state.bx = state.A & state.cz;

        state.bx = state.cz ^ state.bx;

        state.cs = state.A & ~state.cz;

        state.cs = state.Y ^ state.cs;

        state.am = state.cs ^ state.am;

        state.am = state.am & ~state.bu;

        state.aq = state.A & ~state.aq;

        state.aq = state.aq & ~state.Q;

        state.aq = state.bu | state.aq;

        state.aq = state.bI ^ state.aq;

        state.bI = state.A & state.Y;

        state.bI = state.cE ^ state.bI;

        state.bI = state.Q & ~state.bI;

        state.cs = state.A & state.e;

        state.cs = state.Q & ~state.cs;

        state.cs = state.at ^ state.cs;

        state.cs = state.cs & ~state.bu;

        state.cv = state.A & ~state.cz;

        state.cv = state.e ^ state.cv;

        // b still holds Q & ~cy from just after Q's second update. aw, on the next step, is the
        // last field written in the method.
        state.b = state.cv ^ state.b;

        state.aw = state.b ^ state.aw;
    }

    /**
     * The byte argument is never read. This constructor only forwards to the private one, which
     * cannot be reached outside the class.
     */
    BlockTransform(CipherState state, byte unused) {
        this(state);
    }
}
