package com.ixrirel.elvshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app's start under Robolectric, its host here: starts the backend stand-in, launches the
 * launcher activity as Android would (the Application first), then reads commands from standard
 * input, one a line: show, tap ID-OR-TEXT, type ID TEXT, item LIST-ID POSITION, back, wait [SECONDS] (lets
 * that much time pass), js NAME METHOD [ARG] (a web page's button calling the app's script
 * interface NAME), shot FILE.png, quit. After each command it prints the current activity. Not a test: surefire's
 * default includes don't match its name. See the README for the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        System.out.println("backend stand-in at " + AppHost.backend().baseUrl());
        host.launchApp();
        System.out.println("> " + host.describeCurrent());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] words = line.split(" ", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "show":
                        System.out.print(host.show());
                        String toast = AppHost.latestToast();
                        if (toast != null) {
                            System.out.println("toast \"" + toast + "\"");
                        }
                        break;
                    case "tap":
                        host.tap(line.substring(4).trim());
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "item":
                        host.item(words[1], Integer.parseInt(words[2].trim()));
                        break;
                    case "js":
                        String[] call = line.split(" ", 4);
                        host.js(call[1], call[2], call.length > 3 ? new String[] {call[3]} : new String[0]);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        if (words.length > 1) {
                            host.advance(java.time.Duration.ofSeconds(Long.parseLong(words[1].trim())));
                        } else {
                            host.settle();
                        }
                        break;
                    case "shot":
                        host.shot(words[1]);
                        break;
                    default:
                        System.out.println("commands: show, tap, type, item, back, wait, shot, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            System.out.println("> " + host.describeCurrent());
        }
    }
}
