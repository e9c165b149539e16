package discriminator;

/**
 * Leere Markierungsklasse.
 */
public class A1_162 {

}
