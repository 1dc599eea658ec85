/*
 * Declares no methods; ResourceStringProvider implements it.
 */
package app.files;

public interface StringResolver {
}
