/*
 * Empty marker interface; it declares no methods.
 */
package app.imagecrop;

public interface CropTarget {
}
