/*
 * Checks each job of the app end to end on a Screen1 that Robolectric launches as Android would,
 * with input injected through Start. Results are read only from Start.screen's text dump, the
 * component views and isFinishing. labels cuts that dump down to the three labels and is shared
 * with RulesTest.
 */
package valvadex.ai_jhmh0226.a04_1_pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;
import com.google.youngandroid.runtime;

import gnu.mapping.SimpleSymbol;
import kawa.lib.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * One test for each job of the app, through Screen1 as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    static final String START_LABELS = "label: 걸음 수 :\nlabel: 거리(m) :\nlabel: 칼로리(Cal) :\n";
    static final String BUTTONS = "button: RESET\nbutton: QUIT\n";

    @Test
    public void startShowsTheScreen() {
        Screen1 screen = Start.launch();
        assertEquals("title: Screen1\n" + START_LABELS + BUTTONS + "finishing: false", Start.screen(screen));
        // The arrangement's parent is the form's own layout. CENTER is 0x11, which is
        // CENTER_HORIZONTAL 0x01 joined with CENTER_VERTICAL 0x10, so this needs AlignHorizontal 3
        // and AlignVertical 2.
        LinearLayout content = (LinearLayout) screen.HorizontalArrangement1.getView().getParent();
        assertEquals(Gravity.CENTER, content.getGravity());
        assertSame(screen.Image1.getView(), content.getChildAt(0));
        assertNotNull(screen.Image1.getView().getDrawable());
        for (android.widget.Button button : new android.widget.Button[]{screen.btnRESET.getView(), screen.btnQuit.getView()}) {
            assertEquals(0xFF0000FF, ((ColorDrawable) button.getBackground()).getColor());
            assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
            // This is thirty percent of the display width in whole pixels, as Button.Width derives
            // it from -1030: a 1080-pixel display gives 324.
            assertEquals(screen.getResources().getDisplayMetrics().widthPixels * 30 / 100, button.getLayoutParams().width);
        }
        assertNotNull(screen.Pedometer1);
    }

    @Test
    public void stepsShowInTheLabels() {
        Screen1 screen = Start.launch();
        // Only z varies until the last reading, so each magnitude is z itself: 7 lies below
        // gravity (about 9.81) and 13 above the step threshold (about 11.81).
        Start.accel(0, 0, 0, 13);
        Start.accel(100, 0, 0, 7);
        Start.accel(200, 0, 0, 13);
        Start.accel(300, 0, 0, 13);
        Start.accel(400, 0, 0, 7);
        Start.accel(500, 0, 0, 13);
        Start.accel(600, 0, 0, 7);
        // This magnitude is √130 ≈ 11.40, above gravity but under the threshold, so no third step
        // counts. Two steps of 0.73 m make 1.46, shown as 1.5.
        Start.accel(700, 0, 3, 11);
        // a rise to gravity + 2 after a fall below it counts; the first rise and a second rise
        // without a fall do not
        assertEquals("label: 걸음 수 :2 걸음\nlabel: 거리 :1.5 m\nlabel: 칼로리 :0.1cal\n", labels(screen));
    }

    @Test
    public void resetRestoresTheLabels() throws Exception {
        Screen1 screen = Start.launch();
        Start.accel(0, 0, 0, 7);
        Start.accel(100, 0, 0, 13);
        Start.tap(screen, "btnRESET");
        assertEquals(START_LABELS, labels(screen));
    }

    @Test
    public void quitFinishes() throws Exception {
        Screen1 screen = Start.launch();
        // tap idles the main looper, so whatever the click posts has run before isFinishing is
        // read.
        Start.tap(screen, "btnQuit");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anErrorInAHandlerShowsAnAlertThatEndsTheApplication() {
        Screen1 screen = Start.launch();
        // The text far fails the number coercion of format as decimal: it is not all digits and
        // Double.parseDouble rejects it, so the alert is titled with the error's type.
        EventDispatcher.dispatchEvent(screen.Pedometer1, "WalkStep", 1, "far");
        assertTrue(Start.screen(screen).endsWith("alert: Bad arguments to format as decimal: "
                + "The operation format as decimal cannot accept the argument far\nfinishing: false"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The dialog runs its button's listener from a message on the main looper, so the finish
        // happens only after idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEventReachesOnlyTheComponentBoundToTheName() {
        Screen1 screen = Start.launch();
        // btnQuit's Click is registered too, but its name is bound to the other button
        assertTrue(EventDispatcher.dispatchEvent(screen.btnRESET, "Click"));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void theReplBuildsTheScreenIntoTheRunningForm() {
        Screen1 running = Start.launch();
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            // This second Screen1 is never started; its run builds its components into the running
            // form, which is why the dump lists the labels and buttons twice.
            new Screen1().run();
        } finally {
            // The flag is static and outlives this test, so it is reset even when run throws.
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        assertEquals("title: Screen1\n" + START_LABELS + BUTTONS + START_LABELS + BUTTONS + "finishing: false", Start.screen(running));
        // the handler bound in the REPL writes to the label made there
        Label made = (Label) running.lookupInFormEnvironment(misc.string$To$Symbol("lblWalk"));
        assertTrue(made != running.lblWalk);
        EventDispatcher.dispatchEvent((Component) running.lookupInFormEnvironment(misc.string$To$Symbol("Pedometer1")), "WalkStep", 1, 0.73f);
        assertEquals("걸음 수 :1 걸음", made.getView().getText().toString());
    }

    @Test
    public void symbolAppendJoinsNames() throws Throwable {
        // The names are joined, and the result is the same instance misc.string$To$Symbol returns
        // for ab, even with a part made by new SimpleSymbol.
        assertSame(misc.string$To$Symbol("ab"), Screen1.symbolAppend(new Object[]{misc.string$To$Symbol("a"), new SimpleSymbol("b")}));
    }

    static String labels(final Screen1 screen) {
        // Takes the dump from the first label line up to the first button line, so every label
        // must be laid out before any button. Without a button line, substring throws.
        String shown = Start.screen(screen);
        return shown.substring(shown.indexOf("label:"), shown.indexOf("button:"));
    }
}
