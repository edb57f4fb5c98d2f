package com.pelrevio.cam.dr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.pelrevio.cam.dr.home.HomeActivity;
import com.pelrevio.cam.dr.purchase.PurchaseActivity;
import com.pelrevio.cam.dr.purchase.retention.MaskCoreLayout;
import com.pelrevio.cam.dr.purchase.widget.SubscribeNextWidget;
import com.pelrevio.cam.dr.splash.SplashBootActivity;

import server.StubServer;

/**
 * Runs the app as its users start it, in Robolectric: the stand-in server with the host setting
 * pointing at it, the launcher activity of the manifest, and every screen that the app starts
 * after it, each set up as the system would. Each test class runs in a JVM of its own (surefire
 * reuseForks=false), so the app's static state starts fresh with it.
 */
public final class AppRun {
    /**
     * One per JVM; each test class has a fresh JVM.
     */
    public static StubServer server;

    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    public final boolean print;

    private AppRun(boolean print) {
        this.print = print;
    }

    /** Starts the stand-in server once and points the app's hosts at it (before the app loads). */
    public static StubServer startServer() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port.
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The URL carries the chosen port, so it can only be set after the start.
            System.setProperty("cam.server", server.url);
        }
        return server;
    }

    /** Launches the activity that the manifest names as MAIN/LAUNCHER. */
    public static AppRun launch(boolean print) {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Throws if the manifest has no launcher activity for this package.
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        AppRun run = new AppRun(print);
        run.open(main);
        return run;
    }

    /** Opens the screen that an intent names, as the system would. */
    public static AppRun start(Intent intent, boolean print) {
        AppRun run = new AppRun(print);
        run.open(intent);
        return run;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            // The intent must name a component; follow only passes intents that do.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The old top is paused before the new screen is created, as the system orders it.
            if (!screens.isEmpty()) {
                top().pause();
            }
            screens.add(controller);
            // Create, start and resume, then make the window visible.
            controller.setup();
            if (print) {
                System.out.println("== screen: " + type.getSimpleName());
            }
            // Lets work the screen posted while starting run before its texts are read.
            idle(50);
            if (print) {
                System.out.println("   texts: " + texts(controller.get().getWindow().getDecorView()));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public ActivityController<? extends Activity> top() {
        // There is always at least one screen: launch and start open one, and follow never removes
        // the last.
        return screens.get(screens.size() - 1);
    }

    public Activity current() {
        return top().get();
    }

    /**
     * Lets the app run for ms of its clock: the main looper, and real time for its background
     * threads and the server. Screens the app starts meanwhile are opened, and finished ones closed.
     */
    public void run(long ms) {
        // Steps of 100 ms, rounded up: run(150) advances 200, and run(0) does nothing.
        for (long spent = 0; spent < ms; spent += 100) {
            idle(100);
            follow();
        }
    }

    /** Runs until the top screen is of the given class, or fails after ms. */
    public <T extends Activity> T runUntil(Class<T> type, long ms) {
        // <= checks at least once even for ms 0. The check comes before idling, so a screen
        // already on top returns at once.
        for (long spent = 0; spent <= ms; spent += 100) {
            follow();
            if (type.isInstance(current())) {
                return type.cast(current());
            }
            idle(100);
        }
        throw new AssertionError("no " + type.getSimpleName() + " after " + ms + " ms; on " + current().getClass().getSimpleName());
    }

    private void idle(long ms) {
        try {
            // Real sleep is capped at 20 ms: background threads and the server get wall time,
            // while the looper clock still advances the full ms.
            Thread.sleep(Math.min(ms, 20));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // Drains every started intent. Only explicit ones for this package are opened; the rest
        // are dropped.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            } else if (print) {
                System.out.println("== outside intent: " + next);
            }
        }
        // Finished screens are destroyed as the system would, under the top one too.
        for (int i = screens.size() - 1; i >= 0 && screens.size() > 1; i--) {
            if (!screens.get(i).get().isFinishing()) {
                continue;
            }
            boolean top = i == screens.size() - 1;
            ActivityController<? extends Activity> done = screens.remove(i);
            (top ? done.pause() : done).stop().destroy();
            if (top) {
                // The screen below becomes top again and resumes.
                top().resume();
                if (print) {
                    System.out.println("== back to: " + current().getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * A first start with nothing paid, as its users take it with the stand-in's plan "pln_2":
     * accepts the consent dialog, pages through the guide, closes the paywall (its retention mask
     * shows once), closes the mask and then the paywall, up to Home.
     */
    public HomeActivity firstStartToHome() {
        // Time for the consent dialog to show.
        run(1000);
        Dialog consent = dialog();
        if (consent == null) {
            throw new AssertionError("no consent dialog");
        }
        if (print) {
            System.out.println("== dialog: " + texts(consent.getWindow().getDecorView()));
        }
        tap(consent.findViewById(R.id.st_submit));
        runUntil(SplashBootActivity.class, 30_000);
        // At most three guide pages; stops early once the paywall is up.
        for (int page = 0; page < 3 && !(current() instanceof PurchaseActivity); page++) {
            SubscribeNextWidget next = current().findViewById(R.id.subscribe_next);
            tap(next.binding.getRoot());
        }
        PurchaseActivity paywall = runUntil(PurchaseActivity.class, 5_000);
        run(2000);
        tap(paywall.findViewById(R.id.iv_close));
        MaskCoreLayout mask = paywall.findViewById(R.id.mask_layout);
        if (print) {
            System.out.println("== retention: " + texts(mask));
        }
        run(1500);
        tap(mask.binding.closeButton);
        tap(paywall.findViewById(R.id.iv_close));
        return runUntil(HomeActivity.class, 10_000);
    }

    /** The dialog on top, if one shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog can already be dismissed; only a showing one counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps a view and lets the app run a little. */
    public void tap(View view) {
        if (view == null) {
            // A clear failure when the id is not in the current layout, rather than a
            // NullPointerException.
            throw new AssertionError("nothing to tap");
        }
        view.performClick();
        run(300);
    }

    /** The texts shown under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Invisible and gone views are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
