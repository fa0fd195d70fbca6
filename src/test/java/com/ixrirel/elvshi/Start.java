/*
 * Runs the app interactively in a loop. run() registers the phone's providers, launches, then for
 * each input line dispatches the first word to an AppHost action. A RuntimeException from a
 * command is printed instead of ending the session. After every line it reports any newly
 * requested outside intent, any downloads not yet printed and the current activity, using
 * loop-local state so that each is printed once. The loop ends on quit or at end of input.
 */
package com.ixrirel.elvshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app's start under Robolectric, its host here: starts the backend stand-in, launches the
 * launcher activity as Android would (the Application first), then reads commands from standard
 * input, one a line (the README lists them). After each command it prints the current activity, and
 * what the app asked of another app (a picker, the browser, the dialer). Not a test: surefire's
 * default includes don't match its name. See the README for the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DeviceParts.PlaceGeocoder.class)
public class Start {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        System.out.println("backend stand-in at " + AppHost.backend().baseUrl());
        // The phone's parts the app uses: its calendar, its media store, and its place (the firm's
        // street in Hangzhou unless the settings elvshi.location.lat/lng give another), which the
        // geocoder names.
        Robolectric.setupContentProvider(DeviceParts.CalendarProvider.class, "com.android.calendar");
        // The media store authority is registered alongside the calendar, before launch, so the
        // app finds both providers from its first screen.
        Robolectric.setupContentProvider(DeviceParts.MediaStandIn.class, "media");
        // The fixed place is set only when no latitude property is given.
        if (System.getProperty("elvshi.location.lat") == null) {
            DeviceParts.PlaceGeocoder.standAt(30.2865, 120.1412, "浙江省", "杭州市", "西湖区");
        }
        host.launchApp();
        System.out.println("> " + host.describeCurrent());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // These three remember what was last reported: the last outside intent, how many downloads
        // have been printed, and the last toast shown.
        android.content.Intent asked = null;
        int fetched = 0;
        android.widget.Toast toast = null;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            // A limit of 3 keeps spaces inside the last argument. For example, "type rcmc a b"
            // gives ["type", "rcmc", "a b"]. rest is everything after the command word, trimmed.
            String[] words = line.split(" ", 3);
            String rest = line.substring(words[0].length()).trim();
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "show":
                        System.out.print(host.show());
                        // Toasts are compared by reference, so a toast is printed once even when
                        // several show commands follow it.
                        if (org.robolectric.shadows.ShadowToast.getLatestToast() != toast) {
                            toast = org.robolectric.shadows.ShadowToast.getLatestToast();
                            System.out.println("toast \"" + AppHost.latestToast() + "\"");
                        }
                        break;
                    case "tap":
                        host.tap(rest);
                        break;
                    case "type":
                        // type with no text passes an empty string.
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        host.enter(rest);
                        break;
                    case "item":
                        // A missing index throws ArrayIndexOutOfBoundsException and a bad one
                        // NumberFormatException. Both are RuntimeExceptions, caught below and
                        // printed.
                        host.item(words[1], Integer.parseInt(words[2].trim()));
                        break;
                    case "pull":
                        // Only an explicit "up" pulls upward; anything else pulls the other way.
                        host.pull(words[1], words.length > 2 && words[2].trim().equals("up"));
                        break;
                    case "drag":
                        // "drag list 2 5" gives words[2] = "2 5", which splits on runs of spaces
                        // into rows 2 and 5.
                        String[] rows = words[2].trim().split(" +");
                        host.drag(words[1], Integer.parseInt(rows[0]), Integer.parseInt(rows[1]));
                        break;
                    case "pick":
                        // When a system picker intent is pending, the file answers it. Otherwise
                        // it is stored for the app's own picker to take later.
                        if (host.asked() != null) {
                            host.pick(new File(rest));
                        } else {
                            // no system picker asked for: the file the app's own picker (Matisse) will pick
                            System.setProperty(com.zhihu.matisse.ui.MatisseActivity.SELECTION_PROPERTY, rest);
                        }
                        break;
                    case "js":
                        // A limit of 4 keeps a JSON argument containing spaces whole, as in js
                        // jsInterface getCaptchaVerifyParam {"passed":true}.
                        String[] call = line.split(" ", 4);
                        host.js(call[1], call[2], call.length > 3 ? new String[] {call[3]} : new String[0]);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        if (words.length > 1) {
                            // "wait N" moves the clock forward N seconds; a bare "wait" only
                            // settles pending work.
                            host.advance(java.time.Duration.ofSeconds(Long.parseLong(words[1].trim())));
                        } else {
                            host.settle();
                        }
                        break;
                    case "restart":
                        host.restart();
                        break;
                    case "link":
                        host.link(rest);
                        break;
                    case "push":
                        // The payload defaults to {}. Every notification currently posted is
                        // printed, including ones from earlier pushes.
                        host.push(words[1], words.length > 2 ? words[2] : "{}");
                        for (android.app.Notification shown : org.robolectric.Shadows.shadowOf((android.app.NotificationManager)
                                AppHost.app().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                            System.out.println("notification \"" + shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                                    + "\" \"" + shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + '"');
                        }
                        break;
                    case "shot":
                        host.shot(words[1]);
                        break;
                    default:
                        // Any unknown command word prints this list.
                        System.out.println("commands: show, tap, type, enter, item, pull, drag, pick, js, back, wait,"
                                + " restart, link, push, shot, quit");
                }
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are caught; an IOException from reading input ends run.
                System.out.println("error: " + e);
            }
            // Intents are compared by reference to the last one reported, so each request is
            // printed once. A chooser is unwrapped so the intent it wraps is the one printed.
            if (host.asked() != null && host.asked() != asked) {
                android.content.Intent wanted = host.asked();
                if (android.content.Intent.ACTION_CHOOSER.equals(wanted.getAction())) {
                    wanted = wanted.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
                }
                System.out.println("asks another app: " + wanted.toUri(0));
            }
            asked = host.asked();
            // fetched indexes into host.downloads, so only downloads added since the last line are
            // printed.
            while (fetched < host.downloads.size()) {
                System.out.println("downloaded " + host.downloads.get(fetched++));
            }
            System.out.println("> " + host.describeCurrent());
        }
    }
}
