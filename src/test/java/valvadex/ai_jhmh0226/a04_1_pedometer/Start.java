/*
 * Injects input into a launched Screen1 and reads its state back as text for every test here.
 * accel and tap drain the main looper after each input, so handlers have finished when they
 * return. The start test threads one Screen1 through the scripted actions, prints the dump only
 * when it changes, and renders the decor view with native graphics into a PNG.
 */
package valvadex.ai_jhmh0226.a04_1_pedometer;

import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.appinventor.components.runtime.VisibleComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The app's start: launches Screen1 as Android does on a device with an accelerometer, then plays
 * the host's part from the actions file named by -Dactions, one a line: "accel MS X Y Z" (a
 * reading in m/s², MS milliseconds after the start) or "tap NAME" (a tap on the button in
 * Screen1's field NAME). Prints the screen when it opens and whenever it changes, and writes a
 * screenshot to -Dscreenshot (target/screen1.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Screen1 screen = launch();
        String shown = screen(screen);
        System.out.println(shown);
        String actions = System.getProperty("actions", "");
        // With no -Dactions, the loop runs over an empty list rather than reading a file at an
        // empty path.
        for (String line : actions.isEmpty() ? List.<String>of() : Files.readAllLines(Path.of(actions))) {
            // A blank line gives one empty word, matches no action and is skipped. An accel line
            // with fewer than four numbers throws.
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("accel")) {
                // For example, accel 100 0 0 7 delivers (0, 0, 7) m/s² stamped at 100 ms.
                accel(Long.parseLong(words[1]), Float.parseFloat(words[2]), Float.parseFloat(words[3]), Float.parseFloat(words[4]));
            } else if (words[0].equals("tap")) {
                tap(screen, words[1]);
            } else if (!line.isBlank()) {
                throw new IllegalArgumentException("unknown action: " + line);
            }
            String now = screen(screen);
            if (!now.equals(shown)) {
                shown = now;
                System.out.println("after " + line + ":\n" + shown);
            }
        }
        View root = screen.getWindow().getDecorView();
        // setup() has laid out the decor view, so its size is the screen's; createBitmap rejects a
        // width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/screen1.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static Screen1 launch() {
        // Readings are counted straight after launch, so an accelerometer must exist before setup,
        // when the Pedometer registers for the default one.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // setup() runs create, start and resume, so the components exist and Initialize has fired
        // when launch returns.
        return Robolectric.buildActivity(Screen1.class).setup().get();
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Delivers one accelerometer reading to whatever listens.
     */
    static void accel(final long millis, final float x, final float y, final float z) {
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{x, y, z}).setTimestamp(millis * 1_000_000).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(final Screen1 screen, final String name) throws ReflectiveOperationException {
        ((VisibleComponent<?>) Screen1.class.getField(name).get(screen)).getView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the screen shows: its title, each label's and button's text in layout order, an open
     * alert, and whether the activity is finishing.
     */
    static String screen(final Activity activity) {
        StringBuilder shown = new StringBuilder("title: " + activity.getTitle() + "\n");
        texts(activity.findViewById(android.R.id.content), shown);
        // The latest dialog may already be closed, so only one that is still showing is reported.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            shown.append("alert: ").append(shadowOf(alert).getTitle()).append(": ").append(shadowOf(alert).getMessage()).append("\n");
        }
        // finishing is always the last line, which lets tests check an alert with endsWith.
        return shown.append("finishing: ").append(activity.isFinishing()).toString();
    }

    private static void texts(final View view, final StringBuilder shown) {
        // Button extends TextView, so it is caught in this branch; views that are neither text nor
        // groups, such as the image, add nothing.
        if (view instanceof TextView) {
            shown.append(view instanceof Button ? "button: " : "label: ").append(((TextView) view).getText()).append("\n");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
