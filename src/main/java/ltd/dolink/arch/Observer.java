/*
 * Callback passed to the observe methods of ViewState, ViewEffect and ViewIntent.
 */
package ltd.dolink.arch;

import androidx.annotation.NonNull;

public interface Observer<T> {

    void onChanged(@NonNull T t);

}
