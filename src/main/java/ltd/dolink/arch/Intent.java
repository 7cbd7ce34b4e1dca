/*
 * Marker type for values that ViewIntent hands to its observers.
 */
package ltd.dolink.arch;

public interface Intent {
}
