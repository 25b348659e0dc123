/*
 * Mutable bag of int words with no methods: BlockTransform implementations built on one instance
 * read and overwrite its fields directly, so every transform sharing that instance sees the
 * others' writes in the order the transforms run.
 */
package unnamed;

/**
 * The int words that the five block transforms read and write in place, one field per word name.
 */
final class CipherState {
    /**
     * Fields are package-private and non-final, so any class in the package can set them; there
     * are no getters, setters or locks, and concurrent use of one instance has no synchronisation
     * of its own.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P;
    /**
     * A new instance starts with every word at zero, the Java default for int fields, until a
     * transform writes it.
     */
    int Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE;
    int aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU;
    int aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak;
    int al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b;
    int bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
    int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf;
    int bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv;
    int bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, ca, cb, cc, cd, ce;
    int cf, cg, ch, ci, cj, ck, cl, cm, cp, cq, cr, cs, ct, cu, cv, cw;
    int cx, cy, cz, d, e, f, g, h, i, j, k, l, m, n, o, p;
    /**
     * Being int, every word wraps modulo 2 to the 32 on overflow with no exception; for example
     * 0x7FFFFFFF plus 1 gives 0x80000000.
     */
    int q, r, r0, r1, r10, r100, r101, r102, r103, r104, r105, r106, r107, r108, r109, r11;
    int r110, r111, r112, r113, r114, r115, r116, r117, r118, r119, r12, r120, r121, r122, r123, r124;
    int r125, r126, r127, r128, r129, r13, r130, r131, r132, r133, r134, r135, r136, r137, r138, r139;
    int r14, r140, r141, r142, r143, r144, r145, r146, r147, r148, r149, r15, r150, r151, r152, r153;
    int r16, r17, r18, r19, r2, r20, r21, r22, r23, r24, r25, r26, r27, r28, r29, r3;
    int r30, r31, r32, r33, r34, r35, r36, r37, r38, r39, r4, r40, r41, r42, r43, r44;
    int r45, r46, r47, r48, r49, r5, r50, r51, r52, r53, r54, r55, r56, r57, r58, r59;
    int r6, r60, r61, r62, r63, r64, r65, r66, r67, r68, r69, r7, r70, r71, r72, r73;
    int r74, r75, r76, r77, r78, r79, r8, r80, r81, r82, r83, r84, r85, r86, r87, r88;
    int r89, r9, r90, r91, r92, r93, r94, r95, r96, r97, r98, r99, s, t, u, v;
    /**
     * Each name declares its own word; similar names such as wordA and wordA2 are distinct fields.
     */
    int w, wordA, wordA2, wordAA, wordAB, wordAC, wordAD, wordAE, wordAF, wordAH, wordAI, wordAJ, wordAK, wordAL, wordAM, wordAN;
    int wordAO, wordAP, wordAQ, wordAR, wordAS, wordAT, wordAU, wordAV, wordAW, wordAX, wordAY, wordAZ, wordAa, wordAb, wordAc, wordAd;
    int wordAe, wordAf, wordAg, wordAh, wordAi, wordAj, wordAk, wordAl, wordAm, wordAn, wordAo, wordAp, wordAq, wordAr, wordAs, wordAt;
    int wordAu, wordAv, wordAw, wordAx, wordAy, wordAz, wordB, wordB2, wordBA, wordBB, wordBC, wordBD, wordBE, wordBG, wordBH, wordBI;
    int wordBJ, wordBK, wordBL, wordBM, wordBN, wordBO, wordBP, wordBQ, wordBR, wordBS, wordBT, wordBU, wordBV, wordBW, wordBX, wordBY;
    int wordBZ, wordBa, wordBb, wordBc, wordBd, wordBe, wordBf, wordBg, wordBh, wordBi, wordBj, wordBk, wordBl, wordBm, wordBn, wordBo;
    int wordBp, wordBq, wordBr, wordBs, wordBu, wordBv, wordBw, wordBx, wordBy, wordBz, wordC, wordCA, wordCB, wordCC, wordCD, wordCE;
    int wordCF, wordCG, wordCa, wordCb, wordCc, wordCd, wordCe, wordCf, wordCg, wordCh, wordCi, wordCj, wordCk, wordCl, wordCm, wordCn;
    int wordCo, wordCp, wordCq, wordCr, wordCs, wordCt, wordCu, wordCv, wordCw, wordCx, wordCy, wordCz, wordD, wordD2, wordE, wordE2;
    int wordF, wordG, wordG2, wordH, wordH2, wordI, wordI2, wordJ, wordJ2, wordK, wordK2, wordL, wordL2, wordM, wordM2, wordN;
    int wordN2, wordO, wordO2, wordP, wordP2, wordQ, wordQ2, wordR, wordR2, wordS, wordS2, wordT, wordT2, wordU, wordV, wordV2;
    /**
     * Access is by field name, so renaming or removing a word breaks, at compile time, every
     * transform that names it.
     */
    int wordW, wordW2, wordX, wordY, wordY2, wordZ, wordZ2, x, y, z;
}
