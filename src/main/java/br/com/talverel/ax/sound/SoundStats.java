/*
 * Tally that SoundIndex.computeStats fills while scanning every entry. gravadoCount counts user
 * recorded entries. The other five count fixed entries by category: dCount for 5, eCount for 2,
 * pCount for 4, efCount for 6 and aCount for 7.
 */
package br.com.talverel.ax.sound;

public class SoundStats {
	private int dCount 		= 0;
	private int eCount 		= 0;
	private int aCount		= 0;
	private int pCount		= 0;
	private int efCount     = 0;
	private int gravadoCount = 0;

	public SoundStats() {

	}

	/**********************************************
	 * @method: describe
	 * ---------------------------------
	 * @description: total count, followed by the single
	 * 				 counts if there is any entry
	 **********************************************/
	public String describe() {
		// Example: two recorded entries and one fixed entry of category 5 give Total(3) Gravado(2)
		// E(0) EF(0) D(1) A(0) P(0); with no entries, only Total(0) is returned.
		int total = dCount + eCount + aCount + gravadoCount + efCount + pCount;
		String descr = "Total(" + total + ")";

		if (total > 0)
			descr = descr + " Gravado(" + gravadoCount + ") E(" + eCount + ") EF(" + efCount + ") D(" + dCount + ") A(" + aCount + ") P(" + pCount + ")";

		return (descr);
	}

	public void setDCount(int dCount) {
		this.dCount = dCount;
	}

	public int getDCount() {
		return (dCount);
	}

	public void setECount(int eCount) {
		this.eCount = eCount;
	}

	public int getECount() {
		return (eCount);
	}

	public void setPCount(int pCount) {
		this.pCount = pCount;
	}

	public int getPCount() {
		return (pCount);
	}


	public void setEfCount(int efCount) {
		this.efCount = efCount;
	}

	public int getEfCount() {
		return efCount;
	}

	public void setACount(int aCount) {
		this.aCount = aCount;
	}

	public int getACount() {
		return (aCount);
	}

	public void setGravadoCount(int gravadoCount) {
		this.gravadoCount = gravadoCount;
	}

	public int getGravadoCount() {
		return (gravadoCount);
	}
}
