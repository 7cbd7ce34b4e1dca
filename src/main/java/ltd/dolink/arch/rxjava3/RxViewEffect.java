/*
 * Relays effects to observers through a PublishSubject: runEffect pushes an effect into the
 * subject, and each onObserve call adds a subscription that hands effects to the observer on the
 * Android main thread.
 */
package ltd.dolink.arch.rxjava3;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import ltd.dolink.arch.Effect;
import ltd.dolink.arch.Observer;
import ltd.dolink.arch.ViewEffect;

public class RxViewEffect extends ViewEffect {

    /**
     * A PublishSubject keeps no value, so effects pushed while nobody is subscribed reach no one.
     */
    private final Subject<Effect> effect = PublishSubject.create();

    protected void onObserve(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Effect> observer) {
        // Each call makes its own subscription, so observing twice delivers every effect twice.
        effect.compose(RxLifecycle.from(lifecycleOwner))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(effect -> observer.onChanged(effect));
    }

    protected void runEffect(@NonNull Effect effect) {
        this.effect.onNext(effect);
    }

}
