/*
 * Marker type bounding the state values a ViewModel publishes through ViewState.
 */
package ltd.dolink.arch;

public interface State {
}
