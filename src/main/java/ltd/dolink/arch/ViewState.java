/*
 * Base for a state holder: observe passes a lifecycle-bound observer to the subclass hook,
 * setState is left to subclasses, and assertMainThread lets them refuse calls from other threads.
 */
package ltd.dolink.arch;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewState<STATE extends State> {

    public void observe(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<STATE> observer) {
        onObserve(lifecycleOwner, observer);
    }

    protected abstract void onObserve(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<STATE> observer);

    protected abstract void setState(@NonNull STATE newState);

    protected void assertMainThread(String methodName) {
        // A thread without a looper gets null here, which also differs from the main looper, so a
        // plain executor thread throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(methodName + " must run on the main thread");
        }
    }

}
