/*
 * Builds an RxJava transformer that completes any stream it is applied to once the given owner's
 * lifecycle reaches ON_DESTROY.
 */
package ltd.dolink.arch.rxjava3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class RxLifecycle {

    public static <T> ObservableTransformer<T, T> from(LifecycleOwner lifecycleOwner) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // takeUntil ends the upstream on the first ON_DESTROY signal; disposing that signal stream
        // runs the cancellable, which removes the lifecycle observer again.
        return upstream -> upstream.takeUntil(Observable.create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
            lifecycle.addObserver(observer);
        }));
    }

}
