/*
 * Supplies the base view model with RxJava-backed holders, wrapping the initial state in an
 * RxViewState and creating a new RxViewEffect for effects.
 */
package ltd.dolink.arch.rxjava3;

import androidx.annotation.NonNull;

import ltd.dolink.arch.State;
import ltd.dolink.arch.ViewEffect;
import ltd.dolink.arch.ViewModel;
import ltd.dolink.arch.ViewState;

public abstract class RxViewModel<STATE extends State> extends ViewModel<STATE> {

    @NonNull
    @Override
    protected ViewState<STATE> initializeViewState(STATE initialState) {
        // A null initial state gives a holder that emits nothing until setState.
        return new RxViewState<>(initialState);
    }

    @NonNull
    @Override
    protected ViewEffect initializeViewEffect() {
        return new RxViewEffect();
    }

}
