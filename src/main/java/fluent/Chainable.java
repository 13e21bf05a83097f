/*
 * Chainable values turn a typed token into a link of matching type.
 */
package fluent;

public interface Chainable {
  /**
   * The token's type parameter fixes which link type apply returns.
   */
  interface Token<E extends Link> {}
  interface Link extends Chainable {}
  <E extends Link> E apply(Token<E> token);
}
