/*
 * Robolectric tests of the Rx-backed model: states, effects and intents reach an observer in
 * order, states only when they change, effects and intents only once something observes, and
 * nothing after destroy. The test class is its own lifecycle owner, and each test drains the main
 * looper before asserting.
 */
package ltd.dolink.arch.rxjava3;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.*;
import java.util.concurrent.*;

import ltd.dolink.arch.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxViewModelTest implements LifecycleOwner {

    /**
     * One enum serves as state, effect and intent, so the same values can pass through every
     * channel.
     */
    enum S implements State, Effect, Intent { A, B }

    static class Model extends RxViewModel<S> {
        void handle(S s) {
            setState(s);
            runEffect(s);
        }
    }

    /**
     * createUnsafe skips the registry's main-thread checks.
     */
    private final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);
    private final Model model = new Model();
    private final List<Object> seen = new ArrayList<>();

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void idle() {
        // Runs tasks queued on the main looper so deliveries made there land before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void latestDistinctStatesReachObserverUntilDestroyed() {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        model.handle(S.A);
        model.getViewState().observe(this, seen::add);
        model.handle(S.A);
        model.handle(S.B);
        idle();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        model.handle(S.A);
        idle();
        // Expected A, B: the state held at subscribe time arrives, the repeated A adds nothing,
        // and the A set after ON_DESTROY is not delivered.
        assertEquals(asList(S.A, S.B), seen);
    }

    @Test
    public void observingStateOffMainThreadThrows() {
        Future<?> task = Executors.newSingleThreadExecutor().submit(() -> model.getViewState().observe(this, seen::add));
        // The executor wraps the thread's IllegalStateException in ExecutionException, which get
        // rethrows.
        assertTrue(assertThrows(ExecutionException.class, task::get).getCause() instanceof IllegalStateException);
    }

    @Test
    public void effectsReachObserverOnceAndAreDroppedUnobserved() {
        model.handle(S.B);
        model.getViewEffect().observe(this, seen::add);
        model.handle(S.A);
        model.handle(S.B);
        idle();
        // The B run before subscribing is dropped, unlike state; only the two later effects
        // arrive.
        assertEquals(asList(S.A, S.B), seen);
    }

    @Test
    public void intentsReachObserverInOrderAndAreLostUnobserved() {
        RxViewIntent intents = new RxViewIntent();
        intents.sendIntent(S.B);
        intents.observe(this, seen::add);
        intents.sendIntent(S.A);
        intents.sendIntent(S.B);
        idle();
        // The first B is lost because nothing observed it yet; the rest arrive in send order.
        assertEquals(asList(S.A, S.B), seen);
    }

}
