package de.lorvabex.kernpruefung.aag;

/**
 * Fehlerkatalog zum Satz DSER. SatzDSERPruefer implements this interface but writes each of its
 * texts inline where it adds the message, so the interface declares no constant.
 */
public interface SatzDSERPrueferFehlerkatalog {

}
