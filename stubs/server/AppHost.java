/*
 * Stand-in for the phone that hosts the app (Robolectric plays it): starts the stand-in servers on
 * 127.0.0.1, launches LauncherActivity as the home screen does, runs the main looper until
 * MainActivity is up, and saves a PNG of each screen it reached under target/screens/. It asserts
 * nothing. Run (README):
 *   mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenreria.zdzq.activity.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    @Test
    public void start() throws Exception {
        StubServer servers = new StubServer(0, "stubs/server/config.tsv", "stubs/server/weather.tsv");
        String host = "http://127.0.0.1:" + servers.port() + "/";
        System.setProperty("zdzq.apiHost", host);
        System.setProperty("zdzq.weatherHost", host);
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<? extends Activity> screen = LauncherActivity.class;
        // At most five screens are followed, moving on only once the current activity is finishing
        // and has started another. Each screen gets up to 200 idles of 50 ms, 10 s of looper time;
        // screens are drawn at 720×1280 px, the 360×640 dp qualifier times 2.
        for (int step = 0; next != null && step < 5; step++) {
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            next = null;
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(5);
                next = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
            }
            save(activity, activity.getClass().getSimpleName());
            if (next != null) {
                screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            }
        }
        servers.stop();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + ": " + file.getAbsolutePath());
    }
}
