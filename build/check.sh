#!/usr/bin/env bash
# Developer check without Maven: compiles stubs/ and every file under src/main/java (excluded or
# not) into OUT, with R made from the current resources, and prints the errors of the files under
# the given paths (all files when none are given), then a count per file.
# Needs one `mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt`
# run before (library classes in target/classes, patched library res in target/aar-x).
# Usage: build/check.sh OUT [path ...]
set -uo pipefail
cd "$(dirname "$0")/.."
out=${1:?usage: build/check.sh OUT [path ...]}; shift
rm -rf "$out" && mkdir -p "$out/r" "$out/classes" "$out/ids/values"
source build/r.sh
find "$out/r" stubs src/main/java -name '*.java' > "$out/sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 1000000 -proc:none -d "$out/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out/sources.txt" > "$out/javac.log" 2>&1
paths=("$@"); [ ${#paths[@]} -eq 0 ] && paths=(src/main/java stubs)
pat=$(printf '%s\n' "${paths[@]}" | sed 's#/*$##; s#[.]#\\.#g; s#^#^#' | paste -sd'|' -)
awk -v pat="$pat" '/^[^ ].*\.java:[0-9]+: error:/ {show = ($0 ~ pat)} /^[^ ].*\.java:[0-9]+: (warning|Note)/ {show=0} show' "$out/javac.log"
echo "== errors per file under: ${paths[*]}"
grep -E '^[^ ].*\.java:[0-9]+: error:' "$out/javac.log" | cut -d: -f1 | grep -E "$pat" | sort | uniq -c | sort -rn
echo "== total errors in the whole tree: $(grep -cE '^[^ ].*\.java:[0-9]+: error:' "$out/javac.log")"
