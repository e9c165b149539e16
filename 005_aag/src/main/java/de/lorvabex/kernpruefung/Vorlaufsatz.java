package de.lorvabex.kernpruefung;

/**
 * Der Vorlaufsatz (VOSZ) der Datei; die Pruefer lesen daraus das Verfahrensmerkmal (VFMM).
 */
public class Vorlaufsatz {

	private final String verfahrensmerkmal;

	/**
	 * @param verfahrensmerkmal
	 *            das VFMM, z.B. AGAAG
	 */
	public Vorlaufsatz(String verfahrensmerkmal) {
		this.verfahrensmerkmal = verfahrensmerkmal;
	}

	public String getVerfahrensmerkmal() {
		return verfahrensmerkmal;
	}
}
