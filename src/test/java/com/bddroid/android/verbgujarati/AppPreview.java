/*
 * Resolves the package's launcher activity through the package manager, starts it under
 * Robolectric, then follows each activity it starts while the current one is finishing, so the
 * screen shown is the one the app settles on. The final window's decor view is printed recursively
 * with class, id, bounds, visibility and text, and drawn into an ARGB_8888 bitmap saved as a PNG.
 * main runs the same test through JUnitCore and turns its result into the process exit code.
 */
package com.bddroid.android.verbgujarati;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command. Not a test of the suite (name doesn't match surefire's includes): a way for a person to "start"
 * the app. Builds the launcher activity declared in AndroidManifest.xml, prints its view tree and
 * writes a PNG rendered with Robolectric's native graphics.
 *
 * <pre>
 *   mvn -q test -Dtest=AppPreview [-Dpreview.png=target/preview.png]
 *   mvn -q test-compile exec:exec@preview          (plain java main, same thing)
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppPreview {

  public static void main(String[] args) {
    // The optional first argument becomes the preview.png system property, which preview reads as
    // the output path.
    if (args.length > 0) System.setProperty("preview.png", args[0]);
    Result r = JUnitCore.runClasses(AppPreview.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    // Exit status is 0 only when the test passed, else 1, after each failure's stack trace is
    // printed.
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void preview() throws Exception {
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
    List<ResolveInfo> found =
        RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
    // get(0) below needs at least one match; with several launcher entries the first one resolved
    // is used.
    if (found.isEmpty()) throw new AssertionError("no launcher activity in " + pkg);
    String name = found.get(0).activityInfo.name;
    launch.setClassName(pkg, name);
    Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch)
        .setup().get();
    // Follow the screens the launcher hands on to (it loads the database on a thread first).
    for (int i = 0; i < 400 && activity.isFinishing(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null) {
        // Only explicit intents can be followed, since the class name is taken from
        // next.getComponent().
        name = next.getComponent().getClassName();
        System.out.println("Started: " + name);
        activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
      } else {
        Thread.sleep(25);
      }
    }

    View root = activity.getWindow().getDecorView();
    System.out.println("Launcher activity: " + name);
    dump(root, "");

    File out = new File(System.getProperty("preview.png", "target/preview.png")).getAbsoluteFile();
    out.getParentFile().mkdirs();
    // The bitmap takes the decor view's laid-out size; at 360x640 dp and xhdpi (2 px per dp) a
    // full-screen decor view gives 720x1280.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    try (OutputStream os = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("Screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + ": " + out);
  }

  private static void dump(View v, String indent) {
    StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName());
    if (v.getId() != View.NO_ID) {
      try {
        // getResourceEntryName throws for ids not backed by a resource, such as generated view
        // ids; those are printed as raw hex instead.
        sb.append(" id/").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException ignored) {
        sb.append(" id=0x").append(Integer.toHexString(v.getId()));
      }
    }
    // Bounds print as [left,top widthxheight], e.g. "[0,48 720x96]"; each nesting level adds two
    // spaces of indent.
    sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    // Visibility prints as its int: 4 for INVISIBLE, 8 for GONE.
    if (v.getVisibility() != View.VISIBLE) sb.append(" visibility=").append(v.getVisibility());
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    System.out.println(sb);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
