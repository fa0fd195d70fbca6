/*
 * Supplies the fixed name "crypto" through the NameProvider getName override.
 */
package app.credential;

public final class CryptoType extends naming.NameProvider {
    @Override
    public final String getName() {
        return "crypto";
    }
}
