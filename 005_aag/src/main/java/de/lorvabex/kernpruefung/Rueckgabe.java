package de.lorvabex.kernpruefung;

import java.util.ArrayList;
import java.util.List;

/**
 * Sammelt die Meldungen einer Pruefung in der Reihenfolge, in der sie entstehen. Ein Satzpruefer
 * und alle seine Bausteinpruefer schreiben in dieselbe Rueckgabe. Jede Meldung beginnt mit ihrem
 * Fehlercode; keine Meldung heisst: kein Fehler.
 */
public class Rueckgabe {

	private final List<String> rueckgabeMeldungen = new ArrayList<String>();

	public void addRueckgabeMeldung(String meldung) {
		rueckgabeMeldungen.add(meldung);
	}

	public List<String> getRueckgabeMeldungen() {
		return rueckgabeMeldungen;
	}
}
