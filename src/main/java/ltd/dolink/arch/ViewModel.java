/*
 * Owns one ViewState and one ViewEffect built by subclass hooks; setState and runEffect forward to
 * them, and views subscribe through the getters.
 */
package ltd.dolink.arch;

import androidx.annotation.NonNull;

public abstract class ViewModel<STATE extends State> {

    /**
     * Field initializers run before any subclass constructor body, so these hooks can't rely on
     * subclass fields; the state hook always receives null.
     */
    private final ViewState<STATE> viewState = initializeViewState(null);
    private final ViewEffect viewEffect = initializeViewEffect();

    @NonNull
    protected abstract ViewState<STATE> initializeViewState(STATE initialState);

    @NonNull
    protected abstract ViewEffect initializeViewEffect();

    @NonNull
    public ViewState<STATE> getViewState() {
        return viewState;
    }

    @NonNull
    public ViewEffect getViewEffect() {
        return viewEffect;
    }

    protected void setState(@NonNull STATE state) {
        viewState.setState(state);
    }

    protected void runEffect(@NonNull Effect effect) {
        viewEffect.runEffect(effect);
    }

}
