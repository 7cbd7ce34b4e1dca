/*
 * Carries intents from sendIntent to observers through a PublishSubject; each onObserve call adds
 * a subscription that passes intents to its observer on the Android main thread.
 */
package ltd.dolink.arch.rxjava3;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import ltd.dolink.arch.Intent;
import ltd.dolink.arch.Observer;
import ltd.dolink.arch.ViewIntent;

public class RxViewIntent extends ViewIntent {

    /**
     * Holds no value, so intents sent before any subscription exists are not delivered to it.
     */
    private final Subject<Intent> intent = PublishSubject.create();

    protected void onObserve(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<Intent> observer) {
        // Repeated calls stack subscriptions, each receiving every later intent.
        intent.compose(RxLifecycle.from(lifecycleOwner))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> observer.onChanged(intent));
    }

    public void sendIntent(@NonNull Intent intent) {
        this.intent.onNext(intent);
    }

}
