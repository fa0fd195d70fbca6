#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) against the backend stand-in, and reads the
# host's commands from standard input: show, tap ID-OR-TEXT, type ID TEXT, item LIST-ID POSITION,
# back, wait, shot FILE.png, quit. Example: printf 'show\ntap 同意\nshow\nquit\n' | build/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test >&2
exec java $(sed -n "s/.*<argLine>\(.*\)<\/argLine>.*/\1/p" pom.xml) \
  -cp "target/test-classes:target/classes:$(cat target/test.cp)" org.junit.runner.JUnitCore com.ixrirel.elvshi.Start
