/*
 * Empty final holder; the private constructor blocks instantiation.
 */
package os.sdk.usersource.usersourcesdk;

public final class R$styleable {
  private R$styleable() {}
}
