package de.weltedex.dsrv.kernpruefungen.parser.jaxb.v1_0.definition.pruefungen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FeldpruefungGeburtsortPruefungsfehlernummern complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeldpruefungGeburtsortPruefungsfehlernummern")
public class FeldpruefungGeburtsortPruefungsfehlernummern extends Pruefungsfehlernummern {}
