/*
 * Base for an intent channel; observe forwards a lifecycle-bound observer to the subclass hook,
 * and sending intents is left to subclasses.
 */
package ltd.dolink.arch;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewIntent {

    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Intent> observer) {
        onObserve(lifecycleOwner, observer);
    }

    protected abstract void onObserve(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Intent> observer);

}
