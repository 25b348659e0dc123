/*
 * Runs one fixed chain of bitwise AND, AND-NOT, OR and XOR steps over the integer word fields of
 * the CipherState it was built with, so each bit position of the words is computed independently
 * of the others. RoundFunction plugs this chain into the BlockTransform interface, and the shared
 * state is its only channel: fields set before transform runs act as inputs, and callers read the
 * results back from the same fields. The method has no branches or loops, so every call runs the
 * same statements in the same order whatever the values are. Many words are scratch values
 * overwritten several times. Others have a freshly mixed value XORed into their old content and
 * then feed the steps after them, so the statement order is part of the result.
 */
package unnamed;

/**
 * Holds nothing but the state reference, so two instances built on the same CipherState act on the
 * same words, and calls through either one change what the other sees.
 */
final class RoundFunction implements BlockTransform {
	private final CipherState state;

	/**
	 * The reference is stored, not copied, so this object and the caller share one state object. A
	 * null argument is accepted here and only fails at the first field access in transform, with a
	 * NullPointerException.
	 */
	RoundFunction(CipherState cipherState) {
		state = cipherState;
	}

	// Mixes the shared cipher state words in place; the byte arrays are not read or written.
	@Override
	public final void transform(byte[] input, byte[] output) {
		// wordAF, wordAD, wordCi and wordBK are read here with the values the caller left, before
		// any of them is reassigned in this call, so the result depends on all four as they stand
		// on entry.
		state.wordAF = state.wordAD ^ state.wordAF;
		// x & ~y keeps the bits of x that are clear in y. With wordCi = 0b1100 and the previous
		// line's result 0b1010, ~0b1010 is 0b0101 in those bits, and the AND gives 0b0100.
		state.wordAF = state.wordCi & (~state.wordAF);
		state.wordAF = state.wordBK ^ state.wordAF;
		// wordF keeps its incoming content and has the new mix XORed in. wordF is not assigned
		// again in this call, so every later read sees this value. Each call advances the state
		// again, so calling transform twice is not the same as calling it once.
		state.wordF = state.wordAF ^ state.wordF;
	
		// wordF, wordN, wordAl and wordP2 are only read, never assigned, for the rest of the
		// method. Every product built from them in this opening block therefore stays consistent
		// with the others. wordBK is overwritten here only after its incoming value was consumed
		// above.
		state.wordAF = state.wordP2 | state.wordF;
		state.wordBK = state.wordAl | state.wordF;
	
		state.wordAD = state.wordF & state.wordAl;
		state.wordS2 = state.wordN & state.wordAD;
		state.wordBZ = state.wordAl ^ state.wordF;
	
		// wordBX briefly holds N & ~BZ, the same value wordCe gets a few lines down, before it is
		// XORed with wordBK. Like several words set in this block, it is consumed only after
		// wordAd is refreshed much further down.
		state.wordBX = state.wordN & (~state.wordBZ);
		state.wordBX = state.wordBK ^ state.wordBX;
		state.wordW = state.wordN & state.wordBZ;
		// XORing BZ with N & BZ leaves BZ & ~N. Per bit, BZ=1 and N=1 give 1^1=0, and BZ=1 and N=0
		// give 1^0=1.
		state.wordW = state.wordBZ ^ state.wordW;
		state.wordCe = state.wordN & (~state.wordBZ);
		state.wordAR = state.wordBZ ^ state.wordN;

		state.wordAg = (~state.wordF) & state.wordN;
		state.wordCw = state.wordF & state.wordN;
		state.wordCw = state.wordBK ^ state.wordCw;
		// The earlier OR value of wordBK was already folded into wordCw on the line above, so this
		// reassignment has to stay after it.
		state.wordBK = state.wordN & state.wordF;
		state.wordBK = state.wordAD ^ state.wordBK;

		// wordAD is reused. Its previous value, F & Al, fed wordS2 and wordBK above. This new F &
		// P2 value is later masked by the updated wordH2 and stays in wordAD until wordAF is
		// folded into it in the wordX block.
		state.wordAD = state.wordF & state.wordP2;
		state.wordCx = state.wordAl & ~state.wordF;
		state.wordCy = state.wordN & (~state.wordCx);
		state.wordCz = state.wordCx | state.wordF;
		state.wordCA = state.wordN & state.wordCz;
		state.wordCA = state.wordCx ^ state.wordCA;
		// wordBR keeps its incoming content with Cz XORed in. It is not reassigned again before
		// the wordAd steps, which read it in exactly this form.
		state.wordBR = state.wordCz ^ state.wordBR;
		// wordCz was read into wordCA and wordBR on the lines above before N & Cz replaces it
		// here, so these three lines cannot be reordered.
		state.wordCz = state.wordN & state.wordCz;
		state.wordCz = state.wordBZ ^ state.wordCz;
		// wordCx still holds Al & ~F, so this is the same N & ~Cx value wordCy received above. The
		// two copies diverge once wordCy is XORed with wordCD.
		state.wordCx = state.wordN & (~state.wordCx);
		state.wordBZ = state.wordN & state.wordF;
		state.wordBZ = state.wordAl ^ state.wordBZ;
		state.wordCB = (~state.wordF) & state.wordN;

		state.wordCC = state.wordF & (~state.wordAl);
		// Since wordCC is F & ~Al, F & ~CC reduces to F & Al. For a bit with F=1 and Al=1, CC is 0
		// and the result is 1. For F=1 and Al=0, CC is 1 and the result is 0.
		state.wordCD = state.wordF & (~state.wordCC);
		state.wordCy = state.wordCD ^ state.wordCy;
		state.wordAH = state.wordCD ^ state.wordAH;
		state.wordCD = state.wordN & (~state.wordCC);
		// CC ^ (N & ~CC) equals CC | N, because the two operands never have a set bit in the same
		// position.
		state.wordCD = state.wordCC ^ state.wordCD;
		state.wordCB = state.wordCC ^ state.wordCB;

		state.wordCE = state.wordN & (~state.wordCC);
		state.wordCE = state.wordF ^ state.wordCE;
		state.wordCF = state.wordCC ^ state.wordN;

		// Both operands are the caller's values. wordY2 is read only here before its XOR update
		// near the end, so the earlier part of the method sees the incoming wordY2 just once.
		state.wordBP = state.wordY2 ^ state.wordBP;
		state.wordCG = state.wordBP & state.wordBT;
		state.wordCG = state.wordAk ^ state.wordCG;
		// wordO is read here and two lines below with the caller's value. It is XOR-updated only
		// near the end, and the later products that combine it with wordY2 and wordG see the new
		// value.
		state.wordCG = state.wordO & (~state.wordCG);
		state.wordCG = state.wordCo ^ state.wordCG;
		state.wordBd = state.wordCG ^ state.wordBd;
		// wordL takes this mix XORed into its old value. The new wordL is paired with the updated
		// wordH2 below to build the AND, OR and AND-NOT words used when wordAj and wordD are mixed
		// in.
		state.wordL = state.wordBd ^ state.wordL;

		state.wordBq = state.wordBP ^ state.wordBq;
		state.wordBq = state.wordO & (~state.wordBq);
		state.wordBq = state.wordAz ^ state.wordBq;
		// wordG is still the incoming value here. It is replaced in the wordX block, before the
		// wordCd and wordY2 products that read it.
		state.wordBq = state.wordBq & (~state.wordG);
		state.wordZ2 = state.wordBP ^ state.wordZ2;
		state.wordAZ = state.wordZ2 ^ state.wordAZ;
		state.wordBq = state.wordAZ ^ state.wordBq;
		// wordAL is a different field from wordAl. Every later read of it is as the left operand
		// of an AND, so from here it acts as a mask over the wordAd and wordBl chains.
		state.wordAL = state.wordBq ^ state.wordAL;
		// wordA2 is masked in place and then read into wordCn, wordT2 and wordAt before it is
		// reassigned in the block built on wordS.
		state.wordA2 = state.wordA2 & (~state.wordBz);

		state.wordCn = state.wordA2 ^ state.wordCn;
		state.wordBf = state.wordCn ^ state.wordBf;
		state.wordBf = state.wordAx & (~state.wordBf);
		state.wordBf = state.wordQ2 ^ state.wordBf;
		// wordQ is XOR-updated here and once more in the wordBn block. All the wordQ products that
		// follow use this first new value, and only the steps after the second update see the
		// later one.
		state.wordQ = state.wordBf ^ state.wordQ;
		// The wordBf value that fed wordQ is no longer needed, so the field is reused for BW ^ Q,
		// which is read again at the end of the wordCk chain.
		state.wordBf = state.wordBW ^ state.wordQ;

		state.wordAC = state.wordQ & (~state.wordAC);
		state.wordBL = state.wordQ & state.wordBL;
		state.wordBL = state.wordBV ^ state.wordBL;
		// wordA is read throughout this block with the caller's value. It is XOR-updated only near
		// the end, and the final block masks with the new value.
		state.wordBL = state.wordA & (~state.wordBL);
		state.wordBV = state.wordQ & (~state.wordI);
		state.wordBV = state.wordN2 ^ state.wordBV;
		state.wordBV = state.wordA & state.wordBV;

		// wordN2 was read into wordBV two lines above, so overwriting it now leaves that value
		// intact. wordY is still the caller's value here.
		state.wordN2 = state.wordQ & state.wordY;
		state.wordN2 = state.wordAh ^ state.wordN2;

		state.wordBO = state.wordQ & state.wordBO;
		state.wordBO = state.wordA & state.wordBO;
		state.wordBO = state.wordAC ^ state.wordBO;
		// wordBu is still the incoming value in this block. It is updated once the wordAd products
		// are finished, and later ORs and masks with wordBu use that update.
		state.wordBO = state.wordBu | state.wordBO;
		state.wordAA = state.wordQ & state.wordAA;
		state.wordAA = state.wordBI ^ state.wordAA;
		state.wordB = state.wordQ & state.wordB;
		state.wordB = state.wordA & (~state.wordB);
		state.wordCj = state.wordQ & (~state.wordCj);
		state.wordCj = state.wordBW ^ state.wordCj;
		state.wordCj = state.wordA & (~state.wordCj);
		state.wordCj = state.wordAA ^ state.wordCj;
		state.wordCj = state.wordBu | state.wordCj;
		state.wordAa = state.wordQ & (~state.wordAa);
		state.wordAa = state.wordBH ^ state.wordAa;
		state.wordBL = state.wordAa ^ state.wordBL;
		state.wordCj = state.wordBL ^ state.wordCj;
		// wordH2 is XOR-updated here. The following lines split how it relates to wordL into
		// separate AND, OR and AND-NOT words.
		state.wordH2 = state.wordCj ^ state.wordH2;
		// wordAD keeps F & P2 only where the new wordH2 bit is clear. This value is not read again
		// until wordAF is XORed into it in the wordX block.
		state.wordAD = state.wordH2 & (~state.wordAD);

		state.wordCj = state.wordH2 & (~state.wordL);
		state.wordBL = state.wordL | state.wordH2;
		// (L | H2) & ~L equals H2 & ~L, so wordAa starts with the same value as wordCj. The two
		// diverge when wordAa is combined with wordAj and wordD.
		state.wordAa = state.wordBL & (~state.wordL);
		state.wordBH = state.wordH2 & state.wordL;
		state.wordAA = state.wordL & (~state.wordH2);
		state.wordAB = state.wordQ & state.wordAB;
		state.wordAB = state.wordBc ^ state.wordAB;
		state.wordBV = state.wordAB ^ state.wordBV;
		state.wordBV = state.wordBu | state.wordBV;

		state.wordBg = state.wordQ & (~state.wordBg);
		state.wordBg = state.wordBm ^ state.wordBg;
		state.wordBg = state.wordA & state.wordBg;
		state.wordBg = state.wordN2 ^ state.wordBg;
		state.wordBV = state.wordBg ^ state.wordBV;
		// wordV is XOR-updated. Its new value gates the wordAd products built later, namely
		// wordBK, wordAg, wordCF, wordCC, wordCA and wordCB.
		state.wordV = state.wordBV ^ state.wordV;
		// wordAH still holds the value it got when XORed with wordCD in the opening block. The
		// AND-NOT keeps a bit only where wordV is 1 and that value is 0.
		state.wordAH = state.wordV & (~state.wordAH);

		state.wordCk = state.wordQ & state.wordCk;
		state.wordCk = state.wordJ ^ state.wordCk;
		state.wordCk = state.wordA & state.wordCk;
		state.wordCk = state.wordBf ^ state.wordCk;

		state.wordBM = state.wordQ & (~state.wordBM);
		state.wordBM = state.wordBo ^ state.wordBM;

		state.wordAv = state.wordQ & (~state.wordAv);
		state.wordAv = state.wordAr ^ state.wordAv;
		state.wordAv = state.wordA & (~state.wordAv);
		state.wordAv = state.wordBM ^ state.wordAv;
		state.wordAv = state.wordAv & (~state.wordBu);
		state.wordAv = state.wordCk ^ state.wordAv;

		// wordCf is XOR-updated, and its new value masks many wordBn products later. wordAv is
		// reused right away as Cf | BE and keeps that OR until wordBR is folded into it in the
		// wordBn block.
		state.wordCf = state.wordAv ^ state.wordCf;
		state.wordAv = state.wordCf | state.wordBE;

		state.wordD2 = state.wordD2 & (~state.wordQ);
		state.wordD2 = state.wordBI ^ state.wordD2;
		state.wordB = state.wordD2 ^ state.wordB;
		state.wordBO = state.wordB ^ state.wordBO;
		// wordV2 takes the XOR of this chain. It is later masked by the new wordD.
		state.wordV2 = state.wordBO ^ state.wordV2;
		state.wordT2 = state.wordT2 & (~state.wordA2);
		state.wordT2 = state.wordBn & (~state.wordT2);
		state.wordT2 = state.wordBB ^ state.wordT2;
		state.wordBy = state.wordT2 ^ state.wordBy;
		// wordM is XOR-updated here and once more after the wordBn block. Every product of wordM
		// between those two points uses this value.
		state.wordM = state.wordBy ^ state.wordM;
		state.wordBy = state.wordM & (~state.wordAo);
		state.wordBy = state.wordR ^ state.wordBy;
		// The first line keeps By & ~Ac and the second turns wordBy into Ac | By. The second
		// overwrites wordBy, so the AND-NOT must be taken first.
		state.wordT2 = state.wordBy & (~state.wordAc);
		state.wordBy = state.wordAc | state.wordBy;

		state.wordBB = state.wordCb ^ state.wordM;
		state.wordBO = state.wordBB & (~state.wordAc);
		state.wordBh = state.wordBB ^ state.wordBh;

		state.wordB = state.wordBv ^ state.wordM;
		state.wordB = state.wordB & (~state.wordAc);

		state.wordD2 = state.wordM & state.wordCi;
		state.wordD2 = state.wordR ^ state.wordD2;

		// wordAK is ORed with wordM starting from its incoming content. That is also true of
		// wordBN, wordAM, wordBU and wordAf in this block.
		state.wordAK = state.wordAK | state.wordM;
		state.wordAK = state.wordR2 ^ state.wordAK;
		state.wordBN = state.wordM | state.wordBN;
		state.wordBN = state.wordBa ^ state.wordBN;
		state.wordBN = state.wordBC | state.wordBN;
		// wordBa was consumed into wordBN on the line above, so it is free to become Af ^ M here.
		state.wordBa = state.wordAf ^ state.wordM;
		state.wordAW = state.wordBa ^ state.wordAW;
		state.wordBa = state.wordM & (~state.wordCi);
		state.wordBa = state.wordCb ^ state.wordBa;
		state.wordAM = state.wordAM | state.wordM;
		state.wordAM = state.wordAS ^ state.wordAM;
		state.wordR2 = state.wordAq | state.wordM;
		state.wordR2 = state.wordBC | state.wordR2;
		state.wordBI = state.wordM & state.wordR;
		state.wordCk = state.wordBI & (~state.wordAc);
		state.wordBM = state.wordM & state.wordE;
		state.wordBM = state.wordE ^ state.wordBM;
		state.wordBO = state.wordBM ^ state.wordBO;
		// The M & E chain held in wordBM was folded into wordBO on the line above. wordBM is then
		// reused for several more short chains in this block.
		state.wordBM = state.wordM & (~state.wordAN);
		state.wordBM = state.wordR ^ state.wordBM;
		state.wordT2 = state.wordBM ^ state.wordT2;
		state.wordT2 = state.wordAy | state.wordT2;

		state.wordBQ = state.wordM & state.wordBQ;
		state.wordBQ = state.wordBw ^ state.wordBQ;
		// wordBD is still the caller's value here, and again where it is next rebuilt as M & ~BD,
		// because it is not assigned in between.
		state.wordBM = state.wordBD & (~state.wordM);
		state.wordBM = state.wordAO ^ state.wordBM;
		state.wordBM = state.wordBM & (~state.wordBC);
		state.wordBM = state.wordBj ^ state.wordBM;
		state.wordBM = state.wordAe & (~state.wordBM);
		state.wordBM = state.wordAW ^ state.wordBM;

		// wordBi is XOR-updated. Its new value masks several wordBn products later.
		state.wordBi = state.wordBM ^ state.wordBi;
		state.wordBM = state.wordM & state.wordE;
		state.wordBM = state.wordBM & (~state.wordAc);
		state.wordAW = state.wordM & (~state.wordE);
		state.wordAW = state.wordR ^ state.wordAW;
		state.wordAW = state.wordAW & (~state.wordAc);
		state.wordAW = state.wordBa ^ state.wordAW;
		state.wordAW = state.wordAW & (~state.wordAy);
		state.wordAW = state.wordD2 ^ state.wordAW;

		state.wordAW = state.wordU | state.wordAW;

		state.wordD2 = state.wordM & state.wordBw;
		state.wordR2 = state.wordD2 ^ state.wordR2;
		state.wordR2 = state.wordAe & state.wordR2;
		state.wordD2 = state.wordM & (~state.wordCi);
		state.wordD2 = state.wordBJ ^ state.wordD2;
		state.wordBa = state.wordAc | state.wordD2;

		// wordBM here holds M & E masked by ~Ac, set a few lines up. wordD2 holds the M & ~Ci
		// chain just built.
		state.wordBM = state.wordD2 ^ state.wordBM;

		state.wordBU = state.wordBU | state.wordM;
		state.wordBU = state.wordAJ ^ state.wordBU;
		state.wordBU = state.wordBU & (~state.wordBC);
		state.wordBU = state.wordAK ^ state.wordBU;

		state.wordAK = state.wordM & state.wordCi;
		state.wordAK = state.wordBJ ^ state.wordAK;
		state.wordB = state.wordAK ^ state.wordB;
		state.wordB = state.wordAy | state.wordB;
		state.wordB = state.wordBO ^ state.wordB;
		// wordB is ORed with wordU only after the wordAK, wordAy and wordBO terms have been
		// combined into it.
		state.wordB = state.wordB | state.wordU;

		state.wordBO = state.wordM & state.wordCb;
		state.wordBO = state.wordBJ ^ state.wordBO;

		state.wordAn = state.wordM & state.wordAn;
		state.wordAn = state.wordAs ^ state.wordAn;
		state.wordBN = state.wordAn ^ state.wordBN;
		state.wordAn = state.wordM & (~state.wordBJ);
		state.wordAn = state.wordCb ^ state.wordAn;
		state.wordBS = state.wordAn ^ state.wordBS;
		state.wordCk = state.wordAn ^ state.wordCk;
		state.wordCk = state.wordCk & (~state.wordAy);

		state.wordAf = state.wordAf | state.wordM;
		state.wordAf = state.wordAs ^ state.wordAf;
		state.wordAf = state.wordBC | state.wordAf;
		state.wordAf = state.wordAM ^ state.wordAf;
		state.wordAf = state.wordAe & state.wordAf;
		state.wordAf = state.wordBN ^ state.wordAf;
		// wordZ takes the XOR of the wordAf chain.
		state.wordZ = state.wordAf ^ state.wordZ;

		state.wordAf = state.wordM & state.wordE;
		state.wordAf = state.wordAN ^ state.wordAf;
		// The caller's wordAN was already read into wordBM earlier in this block. It is now
		// replaced by a chain built on the new M & E value held in wordAf.
		state.wordAN = state.wordAc & (~state.wordAf);
		state.wordAN = state.wordAn ^ state.wordAN;
		state.wordAN = state.wordAN & (~state.wordAy);
		state.wordAN = state.wordBM ^ state.wordAN;

		state.wordAN = state.wordU | state.wordAN;
		state.wordAf = state.wordAc | state.wordAf;
		state.wordAf = state.wordBI ^ state.wordAf;
		state.wordAf = state.wordAy | state.wordAf;
		state.wordAf = state.wordBS ^ state.wordAf;
		// wordAf keeps the result only where wordU is clear. It is XORed with wordCk later, on the
		// way to wordBz.
		state.wordAf = state.wordAf & (~state.wordU);

		state.wordBS = state.wordM & (~state.wordAo);
		state.wordBS = state.wordAc | state.wordBS;
		state.wordBS = state.wordBO ^ state.wordBS;
		state.wordT2 = state.wordBS ^ state.wordT2;
		state.wordAW = state.wordT2 ^ state.wordAW;
		// wordJ2 is XOR-updated. The next lines derive its combinations with wordBE and wordAl,
		// and the block built on wordBl near the end combines it again.
		state.wordJ2 = state.wordAW ^ state.wordJ2;

		state.wordAW = state.wordJ2 ^ state.wordBE;
		state.wordT2 = state.wordAW & (~state.wordAl);
		state.wordBS = state.wordBE & (~state.wordJ2);
		state.wordBO = state.wordBS & state.wordAl;

		// wordBI receives the same BE & ~J2 value as wordBS above. wordBS is read again where
		// wordBl is masked by wordAl, and wordBI where wordBl is XORed into it, with neither field
		// reassigned in between.
		state.wordBI = state.wordBE & (~state.wordJ2);
		state.wordBM = state.wordBE & state.wordJ2;
		// J2 ^ (BE & J2) equals J2 & ~BE. Per bit, J2=1 and BE=1 give 0, and J2=1 and BE=0 give 1.
		state.wordBM = state.wordJ2 ^ state.wordBM;
		state.wordT2 = state.wordBM ^ state.wordT2;
		state.wordT2 = state.wordAL & (~state.wordT2);

		state.wordBD = state.wordM & (~state.wordBD);
		state.wordBD = state.wordBw ^ state.wordBD;
		state.wordBD = state.wordBC | state.wordBD;
		state.wordBD = state.wordBQ ^ state.wordBD;
		state.wordBD = state.wordAe & (~state.wordBD);
		state.wordBD = state.wordBU ^ state.wordBD;
		// wordAd is XOR-updated. The steps that follow fold it into the words built from F, N, Al
		// and P2 at the start, so those words must be computed before this point.
		state.wordAd = state.wordBD ^ state.wordAd;
		// wordBK still holds the value set from N & F and wordAD in the opening block, because it
		// has not been assigned since.
		state.wordBK = state.wordBK & state.wordAd;
		state.wordBK = state.wordBX ^ state.wordBK;
		state.wordBK = state.wordV & (~state.wordBK);

		state.wordCx = state.wordAd | state.wordCx;
		state.wordCx = state.wordBX ^ state.wordCx;
		state.wordAH = state.wordCx ^ state.wordAH;

		state.wordAg = state.wordAg & (~state.wordAd);
		state.wordAg = state.wordBR ^ state.wordAg;
		state.wordAg = state.wordV & state.wordAg;

		// wordCx was last read into wordAH two lines up, so it is reused here. wordCy still holds
		// its value from the opening block.
		state.wordCx = state.wordCy & state.wordAd;
		state.wordCx = state.wordCe ^ state.wordCx;
		state.wordBK = state.wordCx ^ state.wordBK;
		state.wordBK = state.wordAL & (~state.wordBK);
		state.wordBK = state.wordAH ^ state.wordBK;
		// wordAI takes this chain XORed in. It is next read as the AND mask throughout the wordY2
		// block near the end.
		state.wordAI = state.wordBK ^ state.wordAI;

		// After its chain fed wordAI, wordBK is rebuilt from wordAd, wordBR and wordAl. wordCC
		// then reads this value.
		state.wordBK = state.wordAd & state.wordBR;
		state.wordBK = state.wordAl ^ state.wordBK;

		// wordCF holds CC ^ N from the opening block at this point.
		state.wordCF = state.wordAd & (~state.wordCF);
		state.wordCF = state.wordI2 ^ state.wordCF;
		state.wordCF = state.wordV & (~state.wordCF);

		state.wordCC = state.wordCC & state.wordAd;
		state.wordCC = state.wordCA ^ state.wordCC;
		state.wordCC = state.wordV & (~state.wordCC);
		state.wordCC = state.wordBK ^ state.wordCC;

		state.wordBK = state.wordCB & state.wordAd;
		state.wordBK = state.wordCD ^ state.wordBK;
		state.wordBK = state.wordV & state.wordBK;

		state.wordCD = state.wordAd | state.wordAl;
		state.wordCD = state.wordAR ^ state.wordCD;

		state.wordCA = state.wordAd & (~state.wordAR);
		state.wordCA = state.wordBZ ^ state.wordCA;
		state.wordCA = state.wordV & state.wordCA;
		state.wordCA = state.wordCD ^ state.wordCA;

		state.wordCE = state.wordCE & (~state.wordAd);
		state.wordCE = state.wordBR ^ state.wordCE;

		state.wordCy = state.wordAd & (~state.wordCy);
		state.wordCy = state.wordAl ^ state.wordCy;
		state.wordCF = state.wordCy ^ state.wordCF;
		state.wordCF = state.wordAL & (~state.wordCF);
		state.wordCF = state.wordCA ^ state.wordCF;

		// wordCF keeps this value for the rest of the method. It is split against wordW2 and later
		// combined with wordO2.
		state.wordCF = state.wordCF ^ state.wordAe;

		state.wordCw = state.wordAd & (~state.wordCw);
		state.wordCw = state.wordAR ^ state.wordCw;
		state.wordAg = state.wordCw ^ state.wordAg;

		state.wordS2 = state.wordS2 & state.wordAd;
		state.wordS2 = state.wordW ^ state.wordS2;
		state.wordBK = state.wordS2 ^ state.wordBK;
		state.wordBK = state.wordAL & (~state.wordBK);
		state.wordBK = state.wordCC ^ state.wordBK;
		// wordK2 takes the XOR of the wordBK chain.
		state.wordK2 = state.wordBK ^ state.wordK2;

		state.wordCB = state.wordCB & state.wordAd;
		state.wordCB = state.wordCz ^ state.wordCB;
		state.wordCB = state.wordV & (~state.wordCB);
		state.wordCB = state.wordCE ^ state.wordCB;
		state.wordCB = state.wordAL & state.wordCB;
		state.wordCB = state.wordAg ^ state.wordCB;
		// wordBu now receives its update. The ORs and AND-NOT masks with wordBu from here on use
		// the new value.
		state.wordBu = state.wordCB ^ state.wordBu;

		state.wordAS = state.wordM & (~state.wordAS);
		state.wordAS = state.wordAq ^ state.wordAS;
		state.wordAS = state.wordAS & (~state.wordBC);

		state.wordAq = state.wordM & (~state.wordE);
		state.wordAq = state.wordBJ ^ state.wordAq;
		state.wordAq = state.wordAq & state.wordAc;
		state.wordAq = state.wordBB ^ state.wordAq;

		state.wordBB = state.wordM & (~state.wordCi);
		state.wordBB = state.wordBv ^ state.wordBB;
		state.wordBa = state.wordBB ^ state.wordBa;
		state.wordCk = state.wordBa ^ state.wordCk;
		state.wordAf = state.wordCk ^ state.wordAf;
		// wordBz is XOR-updated. Its new value gates the wordBn products in the second half.
		state.wordBz = state.wordAf ^ state.wordBz;

		state.wordBv = state.wordM & state.wordBv;
		state.wordBv = state.wordE ^ state.wordBv;
		state.wordBv = state.wordAc | state.wordBv;
		state.wordBv = state.wordD2 ^ state.wordBv;
		state.wordBv = state.wordBv & (~state.wordAy);
		state.wordBv = state.wordAq ^ state.wordBv;

		state.wordAN = state.wordBv ^ state.wordAN;
		// wordBr is XOR-updated from the wordAN chain. The next two lines derive wordAN and wordBv
		// from it.
		state.wordBr = state.wordAN ^ state.wordBr;
		state.wordAN = state.wordBr | state.wordH;
		state.wordBv = state.wordBY & (~state.wordBr);

		state.wordAo = state.wordM & (~state.wordAo);
		state.wordAo = state.wordBx ^ state.wordAo;
		state.wordBy = state.wordAo ^ state.wordBy;
		state.wordBy = state.wordAy | state.wordBy;
		state.wordBy = state.wordBh ^ state.wordBy;
		state.wordB = state.wordBy ^ state.wordB;
		// wordAj is XOR-updated. The following block builds its products with wordH2, wordL, wordF
		// and wordP2 before wordD is introduced.
		state.wordAj = state.wordB ^ state.wordAj;

		state.wordB = state.wordAj & (~state.wordH2);
		// Aj & H2 is computed again for wordAo, wordW and wordCD rather than shared. Each copy is
		// then combined differently.
		state.wordBy = state.wordAj & state.wordH2;
		state.wordBy = state.wordL ^ state.wordBy;
		// wordBH still holds H2 & L here, so this is Aj & H2 & L.
		state.wordBh = state.wordAj & state.wordBH;		
		state.wordAo = state.wordAj & state.wordH2;
		state.wordAo = state.wordBL ^ state.wordAo;
		state.wordBx = state.wordF & (~state.wordAj);

		state.wordAq = state.wordAj & (~state.wordP2);
		state.wordD2 = state.wordAj & state.wordAA;
		state.wordD2 = state.wordBH ^ state.wordD2;
		state.wordAf = state.wordAj & (~state.wordH2);
		state.wordAf = state.wordBH ^ state.wordAf;

		state.wordCk = state.wordAj & (~state.wordL);
		state.wordCk = state.wordBL ^ state.wordCk;
		state.wordBa = state.wordAa ^ state.wordAj;

		state.wordBB = state.wordAj | state.wordF;
		// (Aj | F) & ~F reduces to Aj & ~F. This is also the value wordCy has before it is masked
		// by ~P2 further down.
		state.wordBJ = state.wordBB & (~state.wordF);
		state.wordCB =  state.wordP2 | state.wordBB;
		state.wordAg = state.wordBB & (~state.wordP2);

		state.wordCE = state.wordAj & state.wordF;
		// F & ~(Aj & F) reduces to F & ~Aj, the value wordBx received a few lines above.
		state.wordCz = state.wordF & (~state.wordCE);
		state.wordBK = state.wordCz & (~state.wordP2);
		state.wordCC = state.wordP2 | state.wordCz;

		state.wordS2 = state.wordBL ^ state.wordAj;
		state.wordW = state.wordAj & state.wordH2;
		state.wordCw = state.wordAj ^ state.wordF;

		state.wordAR = state.wordAj & (~state.wordBH);
		state.wordAR = state.wordH2 ^ state.wordAR;
		state.wordAa = state.wordAj & (~state.wordAa);
		state.wordAa = state.wordL ^ state.wordAa;

		state.wordCA = state.wordAj & state.wordAA;
		state.wordCA = state.wordH2 ^ state.wordCA;
		state.wordCy = state.wordAj & (~state.wordF);
		state.wordCy = state.wordCy & (~state.wordP2);
		state.wordBR = state.wordAj & state.wordCj;
		state.wordBR = state.wordBH ^ state.wordBR;
		state.wordCD = state.wordAj & state.wordH2;
		state.wordCD = state.wordBH ^ state.wordCD;
		// wordBH is read in its H2 & L form for the last time just above. From here it holds the M
		// & ~E chain that feeds wordAS and then wordD.
		state.wordBH = state.wordM & (~state.wordE);
		state.wordBH = state.wordBj ^ state.wordBH;
		state.wordAS = state.wordBH ^ state.wordAS;
		state.wordR2 = state.wordAS ^ state.wordR2;
		// wordD is XOR-updated. The products that follow keep or clear bits by wordD and wordAb
		// and end in the updates of wordC, wordCd, wordE2 and wordW2.
		state.wordD = state.wordR2 ^ state.wordD;
		state.wordR2 = state.wordD & (~state.wordH2);
		state.wordR2 = state.wordBy ^ state.wordR2;
		state.wordCA = state.wordCA & (~state.wordD);
		state.wordCA = state.wordS2 ^ state.wordCA;
		state.wordS2 = state.wordBh & (~state.wordD);
		state.wordS2 = state.wordL ^ state.wordS2;
		state.wordS2 = state.wordS2 & (~state.wordAb);
		state.wordBR = state.wordBR & (~state.wordD);
		state.wordBR = state.wordW ^ state.wordBR;
		state.wordBL = state.wordBL | state.wordD;
		state.wordBL = state.wordAo ^ state.wordBL;
		state.wordBL = state.wordBL & (~state.wordAb);
		state.wordAo = state.wordCD & (~state.wordD);
		state.wordAo = state.wordAA ^ state.wordAo;
		state.wordAo = state.wordAo & (~state.wordAb);
		state.wordAA = state.wordCj & (~state.wordD);
		state.wordAA = state.wordCD ^ state.wordAA;
		state.wordAA = state.wordAA & (~state.wordAb);
		state.wordAA = state.wordBR ^ state.wordAA;
		// The AND-NOT keeps wordT bits only where the wordAA chain is 0. wordAA is then XORed with
		// the wordCk chain before it reaches wordC.
		state.wordAA = state.wordT & (~state.wordAA);
		state.wordBR = state.wordD & (~state.wordH2);
		state.wordBR = state.wordCj ^ state.wordBR;

		state.wordCj = state.wordD2 & (~state.wordD);
		state.wordCj = state.wordAa ^ state.wordCj;
		state.wordAo = state.wordCj ^ state.wordAo;
		state.wordAo = state.wordT & (~state.wordAo);
		state.wordCj = state.wordV2 & (~state.wordD);

		state.wordAa = state.wordD | state.wordBa;
		state.wordAa = state.wordAa & (~state.wordAb);
		state.wordCk = state.wordCk | state.wordD;
		state.wordCk = state.wordAf ^ state.wordCk;
		state.wordCk = state.wordAb | state.wordCk;
		state.wordCk = state.wordR2 ^ state.wordCk;
		state.wordAA = state.wordCk ^ state.wordAA;
		state.wordC = state.wordAA ^ state.wordC;
		// wordAA was folded into wordC just above and is rebuilt from scratch. This new chain is
		// also masked by wordT before it reaches wordW2.
		state.wordAA = state.wordD & state.wordB;
		state.wordAA = state.wordAA & (~state.wordAb);
		state.wordAA = state.wordBR ^ state.wordAA;

		state.wordAA = state.wordT & (~state.wordAA);

		state.wordBR = state.wordAR & (~state.wordD);
		state.wordBR = state.wordBy ^ state.wordBR;
		state.wordAa = state.wordBR ^ state.wordAa;
		state.wordAo = state.wordAa ^ state.wordAo;
		// wordCd takes the XOR of the wordAo chain.
		state.wordCd = state.wordAo ^ state.wordCd;
		state.wordBh = state.wordD & (~state.wordBh);
		state.wordBh = state.wordAR ^ state.wordBh;
		state.wordS2 = state.wordBh ^ state.wordS2;
		state.wordBa = state.wordD & (~state.wordBa);
		state.wordBa = state.wordBy ^ state.wordBa;
		state.wordBL = state.wordBa ^ state.wordBL;
		state.wordBL = state.wordT & (~state.wordBL);
		state.wordBL = state.wordS2 ^ state.wordBL;

		// wordE2 takes the XOR of the wordBL chain.
		state.wordE2 = state.wordBL ^ state.wordE2;

		// wordB still holds Aj & ~H2 from the start of the wordAj block, since it has only been
		// read in between.
		state.wordB = state.wordD & state.wordB;
		state.wordB = state.wordD2 ^ state.wordB;

		state.wordB = state.wordAb | state.wordB;
		state.wordB = state.wordCA ^ state.wordB;

		state.wordAA = state.wordB ^ state.wordAA;
		// wordW2 takes the XOR of the wordAA chain, which completes the wordD block.
		state.wordW2 = state.wordAA ^ state.wordW2;

		// wordCF and wordW2 are split here into OR, XOR, AND-NOT and AND words. The wordBn block
		// later combines these with the new wordO2.
		state.wordAA = state.wordCF | state.wordW2;

		state.wordB = state.wordCF ^ state.wordW2;

		state.wordCA = state.wordCF & (~state.wordW2);

		// (CF & ~W2) | W2 equals CF | W2, so wordD2 starts equal to wordAA. The two are used
		// differently against wordO2.
		state.wordD2 = state.wordCA | state.wordW2;

		state.wordBL = state.wordW2 & (~state.wordCF);
		// wordBL is W2 & ~CF, so W2 & ~BL reduces to W2 & CF, the same value wordBa gets on the
		// next line.
		state.wordS2 = state.wordW2 & (~state.wordBL);
		state.wordBa = state.wordW2 & state.wordCF;
		// wordA2 still holds its masked value from the block that built wordQ.
		state.wordAt = state.wordA2 ^ state.wordAt;
		state.wordBk = state.wordAt ^ state.wordBk;
		state.wordBk = state.wordBn & (~state.wordBk);
		state.wordBk = state.wordAQ ^ state.wordBk;

		state.wordAY = state.wordBk ^ state.wordAY;
		// wordS is XOR-updated. The products with wordBC and wordBs come from it, and it is XORed
		// into wordAP before the block built on wordBl overwrites it.
		state.wordS = state.wordAY ^ state.wordS;

		state.wordAY = state.wordS & (~state.wordBC);

		// wordBk and wordAY both get AY & ~Bs. The line for wordBk has to come first, because the
		// next line overwrites wordAY.
		state.wordBk = state.wordAY & (~state.wordBs);
		state.wordAY = state.wordAY & (~state.wordBs);
		state.wordAQ = state.wordBC | state.wordS;

		state.wordAt = state.wordBs | state.wordAQ;
		// AQ ^ (Bs | AQ) equals Bs & ~AQ. Per bit, Bs=1 and AQ=0 give 0^1=1, and AQ=1 always gives
		// 0.
		state.wordAt = state.wordAQ ^ state.wordAt;
		state.wordAE = state.wordAt ^ state.wordAE;
		state.wordAE = state.wordK | state.wordAE;

		// wordAQ is BC | S, so AQ & ~BC reduces to S & ~BC before it is ORed with wordBs.
		state.wordAt = state.wordAQ & (~state.wordBC);
		state.wordAt = state.wordBs | state.wordAt;

		state.wordAY = state.wordAQ ^ state.wordAY;
		state.wordAY = state.wordAe & (~state.wordAY);
		state.wordAY = state.wordBC ^ state.wordAY;
		state.wordCg = state.wordAY ^ state.wordCg;
		state.wordCg = state.wordBe | state.wordCg;
		state.wordAY = state.wordBC & (~state.wordS);
		state.wordAV = state.wordAY ^ state.wordAV;
		state.wordAV = state.wordAe & state.wordAV;
		state.wordAE = state.wordAV ^ state.wordAE;
		state.wordAE = state.wordAE & (~state.wordBe);

		state.wordAV = state.wordAY & (~state.wordBs);
		state.wordAV = state.wordAV & (~state.wordAe);
		state.wordAV = state.wordK | state.wordAV;
		state.wordAY = state.wordAY & (~state.wordBs);
		state.wordAY = state.wordAQ ^ state.wordAY;
		state.wordAX = state.wordAY ^ state.wordAX;
		state.wordAX = state.wordK | state.wordAX;
		// wordAY is reused again, this time as S ^ BC, and the next lines read it as such.
		state.wordAY = state.wordS ^ state.wordBC;
		state.wordA2 = state.wordBs | state.wordAY;
		state.wordA2 = state.wordAQ ^ state.wordA2;
		state.wordBy = state.wordAe & (~state.wordA2);
		state.wordBk = state.wordAY ^ state.wordBk;
		state.wordBk = state.wordAe | state.wordBk;
		state.wordBh = state.wordS & state.wordBC;
		state.wordAu = state.wordBh ^ state.wordAu;
		state.wordAu = state.wordK | state.wordAu;
		state.wordAR = state.wordBh & (~state.wordBs);
		state.wordAR = state.wordAQ ^ state.wordAR;
		state.wordAR = state.wordK | state.wordAR;

		state.wordAo = state.wordBs | state.wordBh;
		// Bh ^ (Bs | Bh) equals Bs & ~Bh.
		state.wordAo = state.wordBh ^ state.wordAo;
		state.wordCh = state.wordAo ^ state.wordCh;
		state.wordCh = state.wordK | state.wordCh;

		state.wordAo = state.wordBh & state.wordAe;
		state.wordAa = state.wordBs | state.wordBh;
		state.wordAa = state.wordAY ^ state.wordAa;
		state.wordAo = state.wordAa ^ state.wordAo;
		state.wordAV = state.wordAo ^ state.wordAV;
		// wordBh is S & BC, so BC & ~Bh reduces to BC & ~S.
		state.wordAo = state.wordBC & (~state.wordBh);
		state.wordAa = state.wordBs | state.wordAo;
		state.wordAa = state.wordAe & (~state.wordAa);
		state.wordBR = state.wordBs | state.wordAo;
		state.wordBR = state.wordAQ ^ state.wordBR;
		state.wordAa = state.wordBR ^ state.wordAa;
		state.wordAR = state.wordAa ^ state.wordAR;
		state.wordAR = state.wordAR & (~state.wordBe);
		state.wordAt = state.wordAo ^ state.wordAt;
		state.wordCa = state.wordAt ^ state.wordCa;
		state.wordAu = state.wordCa ^ state.wordAu;
		state.wordCg = state.wordAu ^ state.wordCg;
		// wordX is XOR-updated. The block that follows combines it with the wordAj products to
		// reach wordG, wordY and wordAc.
		state.wordX = state.wordCg ^ state.wordX;
		
		state.wordCg = state.wordBJ ^ state.wordX;
		state.wordAu = state.wordP2 | state.wordCg;
		state.wordCa = state.wordCg & state.wordP2;
		// Cg ^ (Cg & P2) equals Cg & ~P2.
		state.wordCa = state.wordCg ^ state.wordCa;
		state.wordCa = state.wordH2 & (~state.wordCa);

		state.wordCg = state.wordX & (~state.wordCE);
		state.wordCg = state.wordBB ^ state.wordCg;
		state.wordAq = state.wordCg ^ state.wordAq;
		state.wordAq = state.wordH2 & (~state.wordAq);

		state.wordAo = state.wordX & state.wordCw;
		state.wordAo = state.wordBB ^ state.wordAo;
		state.wordAo = state.wordP2 | state.wordAo;
		state.wordAa = state.wordX & (~state.wordBB);
		state.wordAa = state.wordBx ^ state.wordAa;
		state.wordAu = state.wordAa ^ state.wordAu;
		state.wordAu = state.wordH2 & (~state.wordAu);
		state.wordAa = state.wordX & state.wordAj;
		state.wordAo = state.wordAa ^ state.wordAo;
		state.wordAu = state.wordAo ^ state.wordAu;
		state.wordAu = state.wordN & state.wordAu;
		state.wordAo = state.wordX & (~state.wordCE);
		state.wordAo = state.wordBx ^ state.wordAo;
		state.wordCy = state.wordAo ^ state.wordCy;
		state.wordAq = state.wordCy ^ state.wordAq;
		state.wordAq = state.wordN & state.wordAq;
		state.wordCy = state.wordX & state.wordAj;
		state.wordCy = state.wordF ^ state.wordCy;
		state.wordBK = state.wordCy ^ state.wordBK;
		state.wordBK = state.wordH2 & state.wordBK;
		state.wordCy = state.wordX & (~state.wordBB);
		state. wordCy = state.wordBJ ^ state.wordCy;
		state.wordBK = state.wordCy ^ state.wordBK;
		state.wordBK = state.wordN & (~state.wordBK);
		state.wordCw = state.wordX & (~state.wordCw);
		state.wordCw = state.wordCE ^ state.wordCw;
		state.wordAg = state.wordCw ^ state.wordAg;
		state.wordCw = state.wordX & state.wordBB;
		state.wordCw = state.wordCz ^ state.wordCw;
		state.wordCC = state.wordCw ^ state.wordCC;
		state.wordCC = state.wordH2 & state.wordCC;
		state.wordAF = state.wordCw ^ state.wordAF;
		state.wordAD = state.wordAF ^ state.wordAD;
		state.wordBK = state.wordAD ^ state.wordBK;
		// wordBs has not been assigned yet in this call, so this XOR uses the caller's value.
		// wordBs is first reassigned just before wordBl is updated.
		state.wordBK = state.wordBK ^ state.wordBs;
		state.wordAD = state.wordX & state.wordAj;
		// Aj ^ (X & Aj) equals Aj & ~X, which is then masked by wordP2.
		state.wordAD = state.wordAj ^ state.wordAD;
		state.wordAD = state.wordAD & state.wordP2;
		state.wordAD = state.wordH2 & (~state.wordAD);
		state.wordAD = state.wordAg ^ state.wordAD;
		state.wordAg =  state.wordX & (~state.wordBB);
		state.wordAg = state.wordBB ^ state.wordAg;
		state.wordCB = state.wordAg ^ state.wordCB;
		state.wordCB = state.wordH2 & state.wordCB;
		state.wordCB = state.wordN & (~state.wordCB);
		state.wordCB = state.wordAD ^ state.wordCB;
		// wordG is XOR-updated. Products with wordCd and wordY2 read the new value from here on.
		state.wordG = state.wordCB ^ state.wordG;

		// wordCB, wordAD and wordAg all start as G & ~Cd. Each is combined with different words in
		// the wordY2 block.
		state.wordCB = state.wordG & (~state.wordCd);
		state.wordAD = state.wordG & (~state.wordCd);
		state.wordAg = state.wordG & (~state.wordCd);

		state.wordBB =  state.wordCd | state.wordG;
		// G ^ (Cd | G) equals Cd & ~G. For Cd=1 and G=0 the result is 1, and whenever G=1 the
		// result is 0.
		state.wordBB = state.wordG ^ state.wordBB;

		state.wordAF = state.wordCd | state.wordG;

		state.wordCw = state.wordX & (~state.wordAj);
		state.wordCw = state.wordBJ ^ state.wordCw;
		// The Aj & ~F value in wordBJ was last read by the wordCw steps above, so the field now
		// becomes Cw ^ P2.
		state.wordBJ = state.wordCw ^ state.wordP2;
		state.wordCC = state.wordBJ ^ state.wordCC;
		state.wordAq = state.wordCC ^ state.wordAq;
		// wordY is XOR-updated. The lines below split it against wordE2.
		state.wordY = state.wordAq ^ state.wordY;

		state.wordAq = state.wordE2 | state.wordY;
		state.wordCC = state.wordY & state.wordE2;
		state.wordBJ = state.wordY ^ state.wordE2;
		state.wordCz = state.wordE2 & (~state.wordY);
		// wordCz is E2 & ~Y, so E2 & ~Cz reduces to E2 & Y, the same value as wordCC. On the same
		// reasoning, wordAo below equals E2 | Y, the same value as wordAq.
		state.wordCE = state.wordE2 & (~state.wordCz);
		state.wordCy = state.wordY & (~state.wordE2);
		state.wordAo = state.wordE2 | state.wordCy;

		state.wordCw = state.wordP2 | state.wordCw;
		state.wordCw = state.wordCg ^ state.wordCw;
		state.wordCa = state.wordCw ^ state.wordCa;
		state.wordAu = state.wordCa ^ state.wordAu;
		// wordAc takes the XOR of the wordAu chain.
		state.wordAc = state.wordAu ^ state.wordAc;

		// wordAe has not been assigned before this point, so this read and every earlier one see
		// the caller's value. It is first overwritten in the wordBn block.
		state.wordAt = state.wordAe | state.wordAt;
		state.wordAt = state.wordA2 ^ state.wordAt;
		state.wordAt = state.wordAt & (~state.wordK);

		state.wordBh = state.wordAe | state.wordBh;
		state.wordCh = state.wordBh ^ state.wordCh;
		state.wordCh = state.wordBe | state.wordCh;
		state.wordCh = state.wordAV ^ state.wordCh;
		// wordBn is XOR-updated. The long block that follows combines it with wordBE, wordL2,
		// wordCf, wordP, wordBi and wordBz.
		state.wordBn = state.wordCh ^ state.wordBn;
		state.wordCh = state.wordBn & (~state.wordBE);
		state.wordAV = state.wordCh & (~state.wordL2);
		state.wordAV = state.wordBn ^ state.wordAV;

		state.wordBh = state.wordCf | state.wordAV;
		state.wordBh = state.wordBn ^ state.wordBh;
		state.wordBh = state.wordP | state.wordBh;

		// wordAe and wordA2 both start as Ch & ~Cf and are then extended along separate chains.
		state.wordAe = state.wordCh & (~state.wordCf);
		state.wordA2 = state.wordCh & (~state.wordCf);

		state.wordCc = state.wordBn & (~state.wordCc);
		state.wordCc = state.wordB2 ^ state.wordCc;

		state.wordB2 = state.wordBz & state.wordCc;
		state.wordAu = state.wordBn | state.wordAp;
		state.wordAu = state.wordAu & (~state.wordBz);
		state.wordAu = state.wordCc ^ state.wordAu;
		// wordCc was already consumed into wordB2 and wordAu above, so the field is reused for BE
		// & ~Bn.
		state.wordCc = state.wordBE & (~state.wordBn);
		state.wordCa = state.wordCc & (~state.wordL2);
		state.wordCw = state.wordCa & (~state.wordCf);
		state.wordCa = state.wordCf | state.wordCa;

		state.wordBA = state.wordBn | state.wordBA;
		state.wordBA = state.wordAm ^ state.wordBA;
		state.wordB2 = state.wordBA ^ state.wordB2;
		state.wordBA = state.wordBE | state.wordBn;
		state.wordCg = state.wordL2 | state.wordBA;

		state.wordBx = state.wordCf | state.wordBA;
		// BA ^ (Cf | BA) equals Cf & ~BA.
		state.wordBx = state.wordBA ^ state.wordBx;

		state.wordAa = state.wordBA & (~state.wordL2);
		state.wordAa = state.wordBE ^ state.wordAa;
		state.wordA2 = state.wordAa ^ state.wordA2;
		state.wordA2 = state.wordP | state.wordA2;

		// wordAa is recomputed as BA & ~L2 because its earlier copy of that value was folded into
		// wordA2 two lines above. wordBR and wordR2 get the same value next.
		state.wordAa = state.wordBA & (~state.wordL2);

		state.wordBR = state.wordBA & (~state.wordL2);
		state.wordAQ = state.wordBA & (~state.wordBn);
		state.wordCk = state.wordL2 | state.wordAQ;
		state.wordCk = state.wordCh ^ state.wordCk;
		state.wordR2 = state.wordBA & (~state.wordL2);
		state.wordR2 = state.wordCf | state.wordR2;
		state.wordCm = state.wordBn & state.wordCm;
		state.wordCm = state.wordBz & (~state.wordCm);

		state.wordAf = state.wordBE & state.wordBn;
		state.wordCD = state.wordAf & (~state.wordL2);
		state.wordCD = state.wordBn ^ state.wordCD;
		state.wordW = state.wordCf | state.wordCD;
		state.wordCD = state.wordCD & state.wordCf;
		state.wordCD = state.wordBn ^ state.wordCD;
		state.wordCD = state.wordP | state.wordCD;
		state.wordAS = state.wordBn & (~state.wordAf);
		state.wordBH = state.wordL2 | state.wordAS;
		state.wordBH = state.wordBA ^ state.wordBH;
		state.wordCa = state.wordBH ^ state.wordCa;
		state.wordBh = state.wordCa ^ state.wordBh;
		state.wordBR = state.wordAS ^ state.wordBR;
		// wordAv still holds Cf | BE, set when wordCf was updated. Here wordBR is folded into it.
		state.wordAv = state.wordBR ^ state.wordAv;
		state.wordAv = state.wordAv & (~state.wordP);
		state.wordAv = state.wordBx ^ state.wordAv;
		state.wordAv = state.wordBi & (~state.wordAv);
		state.wordCw = state.wordAf ^ state.wordCw;
		state.wordBx = state.wordAf & (~state.wordL2);
		state.wordBx = state.wordCc ^ state.wordBx;
		state.wordCc = state.wordL2 | state.wordBn;
		state.wordCc = state.wordBA ^ state.wordCc;
		state.wordCc = state.wordCf & (~state.wordCc);
		state.wordCc = state.wordBn ^ state.wordCc;
		state.wordCc = state.wordCc & (~state.wordP);
		state.wordG2 =  state.wordG2 & (~state.wordBn);

		state.wordAw = state.wordBn & state.wordAw;
		state.wordAw = state.wordAU ^ state.wordAw;
		state.wordAw = state.wordBz & state.wordAw;
		state.wordAw = state.wordCu ^ state.wordAw;
		state.wordAw = state.wordCf | state.wordAw;
		state.wordAw = state.wordB2 ^ state.wordAw;
		// wordQ receives its second update. The next lines, and the A-based products in the last
		// block, use this value.
		state.wordQ = state.wordAw ^ state.wordQ;
		state.wordAw = state.wordQ & (~state.wordCE);
		state.wordAw = state.wordY ^ state.wordAw;
		state.wordAw = state.wordBu | state.wordAw;
		state.wordB2 = state.wordQ & (~state.wordCy);
		state.wordCu = state.wordBE ^ state.wordBn;
		state.wordAU = state.wordCu & (~state.wordL2);
		state.wordAU = state.wordAf ^ state.wordAU;
		state.wordW = state.wordAU ^ state.wordW;
		state.wordCD = state.wordW ^ state.wordCD;
		state.wordCg = state.wordCu ^ state.wordCg;
		state.wordR2 = state.wordCg ^ state.wordR2;
		state.wordA2 = state.wordR2 ^ state.wordA2;
		state.wordAv = state.wordA2 ^ state.wordAv;
		// wordO2 is XOR-updated. The following lines pair it with the wordCF and wordW2 words
		// built after wordW2 was updated.
		state.wordO2 = state.wordAv ^ state.wordO2;
		state.wordAv = state.wordO2 & state.wordCF;
		// CF ^ (O2 & CF) equals CF & ~O2. On the same reasoning, wordW below, CF ^ (O2 & ~CF),
		// equals CF | O2.
		state.wordAv = state.wordCF ^ state.wordAv;
		state.wordA2 = state.wordAA ^ state.wordO2;
		state.wordR2 = state.wordO2 & state.wordCF;
		state.wordR2 = state.wordW2 ^ state.wordR2;
		state.wordCg = state.wordO2 & state.wordBL;
		state.wordW = state.wordO2 & (~state.wordCF);
		state.wordW = state.wordCF ^ state.wordW;
		state.wordAU = state.wordO2 & state.wordW2;
		state.wordAU = state.wordBL ^ state.wordAU;
		state.wordAf = state.wordO2 & state.wordCA;
		state.wordAf = state.wordD2 ^ state.wordAf;
		state.wordD2 = state.wordO2 & state.wordD2;
		state.wordD2 = state.wordBa ^ state.wordD2;
		state.wordBA = state.wordO2 & (~state.wordB);
		state.wordBA = state.wordBL ^ state.wordBA;
		state.wordBR = state.wordO2 & (~state.wordCF);
		state.wordBR = state.wordW2 ^ state.wordBR;
		state.wordAS = state.wordO2 & (~state.wordCF);
		state.wordAS = state.wordCA ^ state.wordAS;
		state.wordCa = state.wordO2 & state.wordB;
		state.wordCa = state.wordB ^ state.wordCa;
		state.wordBH = state.wordO2 & (~state.wordAA);
		state.wordBH = state.wordBa ^ state.wordBH;
		state.wordBa = state.wordO2 & state.wordCF;
		state.wordBa = state.wordCA ^ state.wordBa;

		state.wordCA = state.wordCu & (~state.wordL2);
		state.wordCA = state.wordCh ^ state.wordCA;
		state.wordAe = state.wordCA ^ state.wordAe;
		state.wordAe = state.wordAe & (~state.wordP);
		state.wordAe = state.wordBi & (~state.wordAe);
		state.wordCA = state.wordCf | state.wordCu;
		state.wordCA = state.wordAV ^ state.wordCA;
		state.wordCA = state.wordCA & (~state.wordP);
		state.wordCA = state.wordCw ^ state.wordCA;
		state.wordCA = state.wordBi & state.wordCA;
		state.wordCA = state.wordBh ^ state.wordCA;
		// wordBb takes the XOR of the wordCA chain.
		state.wordBb = state.wordCA ^ state.wordBb;
		state.wordAa = state.wordCu ^ state.wordAa;
		state.wordAa = state.wordCf | state.wordAa;
		state.wordAa = state.wordCk ^ state.wordAa;
		state.wordCc = state.wordAa ^ state.wordCc;
		state.wordAe = state.wordCc ^ state.wordAe;
		// wordK takes the XOR of the wordAe chain. Every earlier read of wordK in this call used
		// the caller's value.
		state.wordK = state.wordAe ^ state.wordK;

		state.wordCq = state.wordCq & (~state.wordBn);

		state.wordAP = state.wordBn & state.wordAP;
		state.wordAP = state.wordBz & state.wordAP;

		state.wordBp = state.wordBn & (~state.wordBp);
		state.wordBp = state.wordCv ^ state.wordBp;
		state.wordBp = state.wordBz & state.wordBp;
		state.wordBp = state.wordG2 ^ state.wordBp;
		state.wordBp = state.wordCf | state.wordBp;
	
		state.wordCr = state.wordBn & state.wordCr;
		state.wordCr = state.wordAT ^ state.wordCr;
		state.wordCr = state.wordBz & state.wordCr;
		state.wordCr = state.wordCq ^ state.wordCr;
		state.wordCr = state.wordCf | state.wordCr;
		state.wordCr = state.wordAu ^ state.wordCr;
		// wordM receives its second update. The products of wordM above have all already read the
		// first value.
		state.wordM = state.wordCr ^ state.wordM;

		state.wordCr = state.wordCf | state.wordBn;
		state.wordCr = state.wordBx ^ state.wordCr;
		state.wordCr = state.wordP | state.wordCr;

		state.wordCs = state.wordBn & (~state.wordCs);
		state.wordCs = state.wordAi ^ state.wordCs;

		state.wordAi = state.wordL2 | state.wordBn;
		state.wordAi = state.wordCf | state.wordAi;
		state.wordAi = state.wordAQ ^ state.wordAi;
		state.wordCr = state.wordAi ^ state.wordCr;
		state.wordCr = state.wordBi & (~state.wordCr);
		state.wordCr = state.wordCD ^ state.wordCr;
	
		// wordAy is XOR-updated. All earlier ORs and masks with wordAy in this call used the
		// caller's value.
		state.wordAy = state.wordCr ^ state.wordAy;
		state.wordCr = state.wordG | state.wordAy;
		// wordCD and wordCr both get Cd | Cr. Only wordCr is extended further here.
		state.wordCD = state.wordCd | state.wordCr;
		state.wordCr = state.wordCd | state.wordCr;
		state.wordCr = state.wordAy ^ state.wordCr;
	
		state.wordAi = state.wordAy ^ state.wordG;
		state.wordAQ = state.wordCd | state.wordAi;
		state.wordBx = state.wordAi & (~state.wordCd);
		state.wordAu = state.wordAi ^ state.wordCd;
	
		// Given Cq = G & ~Ay, the next line's G & ~Cq reduces to G & Ay. In the same way, wordCv
		// below is Ay & ~G and wordAe becomes G | Ay.
		state.wordCq = state.wordG & (~state.wordAy);
		state.wordAT = state.wordG & (~state.wordCq);
		state.wordAT = state.wordCd | state.wordAT;
		state.wordAT = state.wordCq ^ state.wordAT;
	
		state.wordCB = state.wordCq ^ state.wordCB;
		state.wordBx = state.wordCq ^ state.wordBx;
		state.wordG2 = state.wordAy & state.wordG;
		state.wordG2 = state.wordG2 ^ state.wordCd;
	
		state.wordCv = state.wordAy & (~state.wordG);
	
		state.wordAe = state.wordG | state.wordCv;
		state.wordAQ = state.wordAe ^ state.wordAQ;
		state.wordAe = state.wordAe & (~state.wordCd);

		state.wordAe = state.wordAy ^ state.wordAe;
	
		state.wordCc = state.wordCd | state.wordCv;
		state.wordCc = state.wordAi ^ state.wordCc;
	
		state.wordAi = state.wordCv & (~state.wordCd);
	
		state.wordAg = state.wordCv ^ state.wordAg;
	
		state.wordCp = state.wordBn & (~state.wordCp);
		state.wordCp = state.wordBY ^ state.wordCp;

		state.wordCp = state.wordBz & (~state.wordCp);
		state.wordCp = state.wordCs ^ state.wordCp;
		state.wordBp = state.wordCp ^ state.wordBp;
		// wordY2 is XOR-updated. Most products in the next block are masked by it and then by
		// wordAI.
		state.wordY2 = state.wordBp ^ state.wordY2;
	
		state.wordCr = state.wordCr & (~state.wordY2);
		state.wordCr = state.wordAu ^ state.wordCr;

		state.wordBp = state.wordBB & state.wordY2;
		state.wordBp = state.wordAF ^ state.wordBp;
		state.wordBp = state.wordAI & (~state.wordBp);
		state.wordAe = state.wordY2 | state.wordAe;

		state.wordAD = state.wordY2 & (~state.wordAD);
		state.wordAD = state.wordAQ ^ state.wordAD;
		
		// wordBB still holds Cd & ~G from the wordX block, so this is Cd & ~G & Y2.
		state.wordBB =  state.wordBB & state.wordY2;
		
		state.wordBB = state.wordCD ^ state.wordBB;
		state.wordBp = state.wordBB ^ state.wordBp;
		
		state.wordBB = state.wordCq & (~state.wordY2);
		// Cq ^ (Cq & ~Y2) equals Cq & Y2.
		state.wordBB = state.wordCq ^ state.wordBB;
		state.wordBB = state.wordAI & (~state.wordBB);
		state.wordBB = state.wordAD ^ state.wordBB;
		state.wordCc = state.wordY2 & (~state.wordCc);
		state.wordCc = state.wordAu ^ state.wordCc;
		state.wordAF = state.wordY2 & (~state.wordAF);
		state.wordAF = state.wordBx ^ state.wordAF;
		state.wordAF = state.wordAI & (~state.wordAF);
		state.wordAF = state.wordAe ^ state.wordAF;
		state.wordCq = state.wordY2 & (~state.wordCq);
		state.wordCq = state.wordAy ^ state.wordCq;
		state.wordCq = state.wordAI & (~state.wordCq);
		state.wordCq = state.wordCr ^ state.wordCq;
		state.wordAT = state.wordAT ^ state.wordY2;
		state.wordCr = state.wordY2 & (~state.wordG2);
		state.wordCr = state.wordAy ^ state.wordCr;
		state.wordCr = state.wordCr & state.wordAI;
		state.wordCr = state.wordAT ^ state.wordCr;
		state.wordG2 = state.wordY2 | state.wordG2;
		state.wordG2 = state.wordAu ^ state.wordG2;
		state.wordG2 = state.wordAI & (~state.wordG2);
	
		state.wordAu = state.wordG | state.wordY2;
		state.wordAg = state.wordAg & state.wordY2;
	
		state.wordAg = state.wordCB ^ state.wordAg;
		state.wordAg = state.wordAI & (~state.wordAg);
		state.wordAg = state.wordCc ^ state.wordAg;

		// wordCc and wordAi below both get Y2 & ~G. wordAi is first read in its previous form on
		// the lines just above.
		state.wordCc = state.wordY2 & (~state.wordG);

		state.wordAi = state.wordAi & state.wordY2;
		state.wordAi = state.wordG ^ state.wordAi;
		state.wordG2 = state.wordAi ^ state.wordG2;

		state.wordAi = state.wordY2 & (~state.wordG);
		state.wordCt = state.wordBn & state.wordCt;
		state.wordCt = state.wordBG ^ state.wordCt;

		state.wordAP = state.wordCt ^ state.wordAP;
		state.wordAP = state.wordAP & (~state.wordCf);

		state.wordAm = state.wordBn & (~state.wordAm);
		state.wordAm = state.wordCl ^ state.wordAm;

		state.wordCm = state.wordAm ^ state.wordCm;
		state.wordAP = state.wordCm ^ state.wordAP;
		// wordS still holds its XOR update from the wordBs block here. The wordBl block overwrites
		// it shortly after, so this line has to come first.
		state.wordAP = state.wordAP ^ state.wordS;
	
		state.wordBs = state.wordS & (~state.wordBs);
		state.wordBs= state.wordAY ^ state.wordBs;

		state.wordBk = state.wordBs ^ state.wordBk;
		state.wordAt = state.wordBk ^ state.wordAt;
		state.wordAR = state.wordAt ^ state.wordAR;
	
		// wordBl is XOR-updated. The next block combines it with wordJ2, wordBE, wordAl, wordAL
		// and wordBi.
		state.wordBl = state.wordAR ^ state.wordBl;
		state.wordAR = state.wordJ2 & (~state.wordBl);
		state.wordAt = state.wordBE & state.wordAR;
		state.wordBk = state.wordBl & state.wordJ2;
		state.wordAY = state.wordBE & state.wordBk;
		state.wordAY = state.wordAR ^ state.wordAY;
		state.wordAY = state.wordAl | state.wordAY;
		state.wordAR = state.wordJ2 | state.wordBl;
		state.wordAR = state.wordBE & (~state.wordAR);
		state.wordAR = state.wordAR & state.wordAl;
		state.wordAR = state.wordAW ^ state.wordAR;
	
		state.wordAW = state.wordBl & (~state.wordJ2);
		state.wordS = state.wordBE & state.wordAW;
		// AW ^ (BE & AW) equals AW & ~BE. With wordAW as Bl & ~J2, this is Bl & ~J2 & ~BE before
		// the mask by wordAl.
		state.wordS = state.wordAW ^ state.wordS;
	
		state.wordS = state.wordS & state.wordAl;
	
		state.wordAt = state.wordAW ^ state.wordAt;
		state.wordCm = state.wordAl | state.wordAt;
		state.wordAt = state.wordAt & state.wordAl;
		state.wordAW = state.wordJ2 | state.wordAW;
	
		state.wordAm = state.wordBE & state.wordAW;
		state.wordAm = state.wordBk ^ state.wordAm;
		state.wordAt = state.wordAm ^ state.wordAt;
	
		state.wordAW = state.wordAW ^ state.wordBE;

		state.wordAW = state.wordAl & state.wordAW;
		state.wordAW = state.wordBM ^ state.wordAW;
		state.wordAW = state.wordAL & (~state.wordAW);
	
		state.wordBM = state.wordBl & (~state.wordAl);
		state.wordBM = state.wordBS ^ state.wordBM;
	
		state.wordBM = state.wordAL & (~state.wordBM);
		state.wordBM = state.wordAt ^ state.wordBM;
		state.wordBM = state.wordBM & (~state.wordBi);

		state.wordAt = state.wordBl ^ state.wordJ2;
		state.wordBO = state.wordAt ^ state.wordBO;
		state.wordBO = state.wordAL & state.wordBO;
		state.wordBO = state.wordAR ^ state.wordBO;
	
		state.wordAR = state.wordBE & (~state.wordAt);
		state.wordAR = state.wordJ2 ^ state.wordAR;

		// wordBS and wordAR both become Al | AR. wordAR is then extended by the wordAm chain.
		state.wordBS = state.wordAl | state.wordAR;
	
		state.wordAR = state.wordAl | state.wordAR;

		state.wordAm = state.wordBE & (~state.wordAt);
		state.wordAm = state.wordBl ^ state.wordAm;

		state.wordAR = state.wordAm ^ state.wordAR;
		state.wordAR = state.wordAL & (~state.wordAR);
		state.wordAR = state.wordCm ^ state.wordAR;
		state.wordAR = state.wordAR & (~state.wordBi);
		// wordCm was read into wordAR two lines above, so it is reused here for BE & ~At.
		state.wordCm = state.wordBE & (~state.wordAt);

		state.wordCm = state.wordAl | state.wordCm;
		state.wordBk = state.wordBE & (~state.wordBl);

		state.wordBk = state.wordAt ^ state.wordBk;
		state.wordBk = state.wordBk ^ state.wordAl;
	
		state.wordBI = state.wordBl ^ state.wordBI;
		state.wordAY = state.wordBI ^ state.wordAY;
	
		state.wordT2 = state.wordAY ^ state.wordT2;
		state.wordAR = state.wordT2 ^ state.wordAR;
		// wordE is XOR-updated. The next line masks wordR2, which still holds its value from the
		// O2 and CF step, by the new wordE.
		state.wordE = state.wordAR ^ state.wordE;
		state.wordR2 = state.wordR2 & (~state.wordE);

		state.wordAR = state.wordAL & state.wordBI;
		state.wordAR = state.wordBk ^ state.wordAR;
		state.wordBM = state.wordAR ^ state.wordBM;
		// wordO receives its only update in this call. The lines that follow pair the new value
		// with wordY2 and wordG.
		state.wordO = state.wordBM ^ state.wordO;
		state.wordBM = state.wordO ^ state.wordY2;
		state.wordAR = state.wordG | state.wordO;
		state.wordAR = state.wordBM ^ state.wordAR;

		state.wordBk = state.wordO & (~state.wordY2);
		// wordT2 and wordAY both get Bk & ~G, and wordCt and wordBG below both get Cl & ~G. In
		// each pair, one copy is then combined further.
		state.wordT2 = state.wordBk & (~state.wordG);
		state.wordAY = state.wordBk & (~state.wordG);
		state.wordCl = state.wordY2 | state.wordBk;
		state.wordCt = state.wordCl & (~state.wordG);
		state.wordBG = state.wordCl & (~state.wordG);
		state.wordBG = state.wordY2 ^ state.wordBG;
		state.wordAi = state.wordBk ^ state.wordAi;
		state.wordCB = state.wordBk & (~state.wordG);
		state.wordCB = state.wordY2 ^ state.wordCB;
		state.wordAT = state.wordO | state.wordY2;
		state.wordAu = state.wordAT ^ state.wordAu;

		state.wordAT = state.wordO & (~state.wordG);
		state.wordAe = state.wordY2 & (~state.wordO);
		state.wordAY = state.wordAe ^ state.wordAY;
		state.wordBx = state.wordY2 & (~state.wordAe);
		state.wordCt = state.wordBx ^ state.wordCt;
		state.wordAD = state.wordG | state.wordBx;
		state.wordAD = state.wordAe ^ state.wordAD;
		state.wordCD = state.wordAe & (~state.wordG);

		state.wordCD = state.wordCl ^ state.wordCD;
		state.wordCl = state.wordAe ^ state.wordG;
		state.wordAQ = state.wordO & (~state.wordG);
		// O ^ (O & ~G) equals O & G.
		state.wordAQ = state.wordO ^ state.wordAQ;
		state.wordCp = state.wordO & state.wordY2;
		state.wordCp = state.wordCp & (~state.wordG);
		state.wordCp = state.wordBx ^ state.wordCp;
		state.wordBS = state.wordBI ^ state.wordBS;
		state.wordBS = state.wordAL & state.wordBS;
	
		state.wordCm = state.wordBI ^ state.wordCm;
		state.wordBS = state.wordCm ^ state.wordBS;
		state.wordBS = state.wordBS | state.wordBi;
		state.wordBS = state.wordBO ^ state.wordBS;

		// wordM2 takes the XOR of the wordBS chain.
		state.wordM2 = state.wordBS ^ state.wordM2;
		state.wordBS  = state.wordBE & state.wordBl;
		state.wordBS = state.wordAt ^ state.wordBS; 

		state.wordAt = state.wordAl & state.wordBS;
		state.wordAt = state.wordBI ^ state.wordAt;
		state.wordAW = state.wordAt ^ state.wordAW;
		state.wordBS = state.wordAl & (~state.wordBS);
		state.wordBS = state.wordAm ^ state.wordBS;
		state.wordBS = state.wordAL & state.wordBS;
		state.wordBS = state.wordS ^ state.wordBS;
		state.wordBS = state.wordBi | state.wordBS;
		state.wordBS = state.wordAW ^ state.wordBS;
		// wordA receives its only update here. The final block combines it with the wordE2 and
		// wordY splits and with the second wordQ value.
		state.wordA = state.wordBS ^ state.wordA;
		state.wordBS = state.wordA & state.wordE2;
		// E2 ^ (A & E2) equals E2 & ~A. wordAt and wordBx below reduce the same way, to BJ & ~A
		// and Cz & ~A.
		state.wordBS = state.wordE2 ^ state.wordBS;
		state.wordBS = state.wordQ & (~state.wordBS);
		state.wordAW = state.wordA & state.wordCy;
		state.wordAW = state.wordE2 ^ state.wordAW;
		state.wordS = state.wordQ & (~state.wordAW);
		// wordAW gets the same Q & ~AW value as wordS on the line above. This happens before
		// wordAW is overwritten.
		state.wordAW = state.wordQ & (~state.wordAW);
		state.wordAm = state.wordE2 ^ state.wordA;
		state.wordAm = state.wordQ & (~state.wordAm);
		state.wordAt = state.wordA & state.wordBJ;
		state.wordAt = state.wordBJ ^ state.wordAt;
		state.wordBI = state.wordQ & (~state.wordA);
		state.wordBO = state.wordA & state.wordE2;
		state.wordBO = state.wordCE ^ state.wordBO;
		state.wordBO = state.wordQ & (~state.wordBO);
		state.wordCm = state.wordA & (~state.wordCy);
		state.wordCm = state.wordCz ^ state.wordCm;
		state.wordBI = state.wordCm ^ state.wordBI;
		state.wordBS = state.wordCm ^ state.wordBS;
		state.wordBS = state.wordBS & (~state.wordBu);
	
		state.wordCm = state.wordA & (~state.wordE2);
		state.wordCm = state.wordCz ^ state.wordCm;
		state.wordCm = state.wordQ & state.wordCm;
		state.wordBx = state.wordA & state.wordCz;
		state.wordBx = state.wordCz ^ state.wordBx;
		state.wordCs = state.wordA & (~state.wordCz);
		state.wordCs = state.wordY ^ state.wordCs;
		state.wordAm = state.wordCs ^ state.wordAm;
		state.wordAm = state.wordAm & (~state.wordBu);
		// wordAq still holds E2 | Y from the split after wordY was updated, since it has not been
		// assigned since.
		state.wordAq = state.wordA & (~state.wordAq);
		state.wordAq = state.wordAq & (~state.wordQ);
		state.wordAq = state.wordBu | state.wordAq;
		state.wordAq = state.wordBI ^ state.wordAq;
		state.wordBI = state.wordA & state.wordY;
		state.wordBI = state.wordCE ^ state.wordBI;
		state.wordBI = state.wordQ & (~state.wordBI);
		state.wordCs = state.wordA & state.wordE2;
		state.wordCs = state.wordQ & (~state.wordCs);
		state.wordCs = state.wordAt ^ state.wordCs;
		state.wordCs = state.wordCs & (~state.wordBu);
		state.wordCv = state.wordA & (~state.wordCz);
		state.wordCv = state.wordE2 ^ state.wordCv;
		state.wordB2 = state.wordCv ^ state.wordB2;
		// wordAw receives the last update of the method. Its old value was built from the second
		// wordQ value masked by wordCE and ORed with wordBu, and it is XORed here with the wordB2
		// chain.
		state.wordAw = state.wordB2 ^ state.wordAw;
	}
}
