/*
 * Holds view state in a BehaviorSubject: setState pushes each new value, and every onObserve
 * subscription first gets the latest value, then later ones, on the Android main thread.
 */
package ltd.dolink.arch.rxjava3;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Objects;

import ltd.dolink.arch.Observer;
import ltd.dolink.arch.State;
import ltd.dolink.arch.ViewState;

/**
 * @param <STATE> the view model state type
 */
public class RxViewState<STATE extends State> extends ViewState<STATE> {

    private final Subject<STATE> state;

    public RxViewState() {
        this(null);
    }

    /**
     * With null the subject starts empty, so observers receive nothing until setState; otherwise
     * the initial state is replayed to each new observer.
     */
    public RxViewState(STATE initialState) {
        if (Objects.isNull(initialState)) {
            state = BehaviorSubject.create();
        } else {
            state = BehaviorSubject.createDefault(initialState);
        }
    }

    @Override
    protected void onObserve(@NonNull LifecycleOwner lifecycleOwner, @NonNull Observer<STATE> observer) {
        assertMainThread("observe");
        // distinctUntilChanged compares with equals per subscription, so pushing states A, A, B
        // delivers A then B to this observer.
        state.compose(RxLifecycle.from(lifecycleOwner))
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> observer.onChanged(state));
    }

    @Override
    protected void setState(@NonNull STATE newState) {
        state.onNext(newState);
    }

}
