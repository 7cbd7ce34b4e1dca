/*
 * Marker type for one-off events that ViewModel passes through ViewEffect.
 */
package ltd.dolink.arch;

public interface Effect {
}
