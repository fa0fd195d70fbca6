#!/usr/bin/env bash
# Developer run without Maven: builds the app as the pom does (its <excludes> left out, stubs/ in)
# into OUT with its own R and resources.ap_, compiles the given test classes (and what they use), and runs the given test classes
# (or com.ixrirel.elvshi.Start when none) under Robolectric. Needs the same one-time Maven run as
# build/check.sh, plus `mvn -q dependency:build-classpath -Dmdep.outputFile=target/test.cp
# -Dmdep.includeScope=test`. Usage: build/jobtest.sh OUT [test.Class ...]
set -uo pipefail
cd "$(dirname "$0")/.."
out=$(realpath -m "${1:?usage: build/jobtest.sh OUT [test.Class ...]}"); shift
rm -rf "$out" && mkdir -p "$out/r" "$out/classes" "$out/test-classes" "$out/ids/values"
source build/r.sh
excl=$(grep -oE '<exclude>[^<]+</exclude>' pom.xml | sed -E 's#</?exclude>##g; s#[.]#\\.#g; s#[*]#[^/]*#g; s#^#^src/main/java/#; s#$#$#' | paste -sd'|' -)
{ find "$out/r" stubs -name '*.java'; find src/main/java -name '*.java' | grep -vE "$excl"; } > "$out/sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -proc:none -d "$out/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out/sources.txt" > "$out/javac.log" 2>&1 \
  || { echo "main compile failed:"; grep -A2 'error:' "$out/javac.log" | head -60; exit 1; }
cp=$out/classes:target/classes:target/test-classes:$(cat target/test.cp)
# only the given classes and what they use (other test classes may be half-written)
[ $# -eq 0 ] && set -- com.ixrirel.elvshi.Start
printf '%s\n' "$@" | sed 's#[.]#/#g; s#^#src/test/java/#; s#$#.java#' > "$out/test-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -proc:none -d "$out/test-classes" -cp "$cp" -sourcepath src/test/java \
  @"$out/test-sources.txt" \
  > "$out/javac-test.log" 2>&1 || { echo "test compile failed:"; grep -A2 'error:' "$out/javac-test.log" | head -60; exit 1; }
cp -r src/test/resources/. "$out/test-classes/"
sed -i "s#\${project.build.directory}/resources.ap_#$out/resources.ap_#; s#\${project.basedir}#$PWD#" \
  "$out/test-classes/com/android/tools/test_config.properties"
exec java $(sed -n "s/.*<argLine>\(.*\)<\/argLine>.*/\1/p" pom.xml) -cp "$out/test-classes:$cp" org.junit.runner.JUnitCore "$@"
