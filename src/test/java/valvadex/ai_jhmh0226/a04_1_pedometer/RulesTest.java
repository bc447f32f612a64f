/*
 * Tests the rules of Screen1's event handling and form environment that the normal jobs depend on.
 * Each test launches a fresh screen. It then either calls the environment procedures directly or
 * fires events through EventDispatcher, with arguments that no tap or sensor would send. A test
 * swaps in handlers with bind, and recorder keeps each call's arguments in calls, so the exact
 * call history can be asserted.
 */
package valvadex.ai_jhmh0226.a04_1_pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;

import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The rules and error paths that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /** The argument lists of the calls a handler got. */
    private final List<List<Object>> calls = new ArrayList<>();
    /**
     * Appends each call's arguments as one list, in call order.
     */
    private final Procedure recorder = new Procedure() {
        @Override
        public Object applyN(final Object[] args) {
            calls.add(Arrays.asList(args));
            return null;
        }
    };

    /**
     * A Procedure bound under Name$Event becomes that event's handler, and a component bound under
     * a name becomes what that name refers to.
     */
    private static void bind(final Screen1 screen, final String name, final Object value) {
        screen.addToFormEnvironment(misc.string$To$Symbol(name), value);
    }

    @Test
    public void theFrameChecksItsArguments() throws Throwable {
        Screen1 screen = Start.launch();
        // Lookup takes a symbol, so the text Screen1 gives WrongType; adding a name with no value
        // gives IllegalArgumentException.
        assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Screen1"));
        assertThrows(IllegalArgumentException.class, () -> screen.add$Mnto$Mnform$Mnenvironment.apply1(misc.string$To$Symbol("x")));
        assertSame(screen, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(misc.string$To$Symbol("Screen1")));
    }

    @Test
    public void aNameNoLongerBoundIsUnregistered() throws Exception {
        Screen1 screen = Start.launch();
        // Ghost is registered but unbound, so the first tap drops it. Had it stayed, the second
        // tap would reach the recorder through Ghost, which is now bound to btnRESET.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        Start.tap(screen, "btnRESET");
        bind(screen, "Ghost", screen.btnRESET);
        bind(screen, "Ghost$Click", recorder);
        Start.tap(screen, "btnRESET");
        assertTrue(calls.isEmpty());
    }

    @Test
    public void theGenericHandlerHearsWhetherTheEventWasHandled() throws Exception {
        Screen1 screen = Start.launch();
        bind(screen, "any$Button$Click", recorder);
        Start.tap(screen, "btnRESET");
        // No name is registered for LongClick and no generic handler is bound yet, so this returns
        // false and records nothing.
        assertFalse(EventDispatcher.dispatchEvent(screen.btnQuit, "LongClick", "x"));
        assertEquals(Arrays.asList(Arrays.asList(screen.btnRESET, false)), calls);
        bind(screen, "any$Button$LongClick", recorder);
        EventDispatcher.dispatchEvent(screen.btnQuit, "LongClick", "x");
        // The generic handler gets the button, then true for not already handled, then the event's
        // own argument.
        assertEquals(Arrays.asList(screen.btnQuit, true, "x"), calls.get(1));
    }

    @Test
    public void aPermissionErrorGoesToPermissionDeniedUnlessTheFormAskedForIt() {
        Screen1 screen = Start.launch();
        Procedure denied = new Procedure() {
            @Override
            public Object applyN(final Object[] args) {
                throw new PermissionException("CAMERA");
            }
        };
        EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionDenied");
        bind(screen, "Screen1$PermissionDenied", recorder);
        bind(screen, "btnRESET$Click", denied);
        screen.btnRESET.getView().performClick();
        assertEquals(Arrays.asList(Arrays.asList(screen.btnRESET, "Click", "CAMERA")), calls);
        EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionNeeded");
        bind(screen, "Screen1$PermissionNeeded", denied);
        // When the screen's own event throws, no PermissionDenied follows. The event counts as
        // unhandled and the exception's message shows in a Runtime Error alert.
        assertFalse(EventDispatcher.dispatchEvent(screen, "PermissionNeeded"));
        assertEquals(1, calls.size());
        assertTrue(Start.screen(screen).contains("alert: Runtime Error: "
                + "Unable to complete the operation because the user denied permission: CAMERA\n"));
    }

    @Test
    public void anUnboundEventParameterIsARuntimeError() {
        Screen1 screen = Start.launch();
        // A Package is neither number nor text, and it ends in an Unbound Variable alert for
        // $walkSteps.
        EventDispatcher.dispatchEvent(screen.Pedometer1, "WalkStep", Object.class.getPackage(), 0.73f);
        assertTrue(Start.screen(screen).contains("alert: Unbound Variable: The variable $walkSteps is not bound in the current context\n"));
    }

    @Test
    public void aDistanceGivenAsDigitsIsANumber() {
        Screen1 screen = Start.launch();
        // The text digits pass the number coercion as the integer 1460, which still prints with
        // one decimal.
        EventDispatcher.dispatchEvent(screen.Pedometer1, "WalkStep", 2000, "1460");
        assertEquals("label: 걸음 수 :2000 걸음\nlabel: 거리 :1460.0 m\nlabel: 칼로리 :95.5cal\n", Screen1Test.labels(screen));
    }

    @Test
    public void sendErrorLogsItsText() {
        Start.launch().sendError("lost");
        assertEquals("lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    }
}
