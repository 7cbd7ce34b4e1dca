/*
 * Base for a one-off effect channel: ViewModel pushes values in through runEffect, and observe
 * passes each lifecycle-bound observer on to the subclass's onObserve.
 */
package ltd.dolink.arch;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewEffect {

    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Effect> observer) {
        onObserve(lifecycleOwner, observer);
    }

    protected abstract void onObserve(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Effect> observer);

    protected abstract void runEffect(@NonNull Effect effect);

}
