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
X=target/aar-x
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res $X/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u | \
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$out/ids/values/ids.xml"
res=(); for d in $X/*/res; do [ "$d" = "$X/ids/res" ] || res+=(-S "$d"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(grep -o 'extra-packages [^ ]*' target/extra-packages.txt 2>/dev/null | cut -d' ' -f2)
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S "$out/ids" "${res[@]}" "${assets[@]}" \
    --custom-package com.ixrirel.elvshi ${extra:+--extra-packages $extra} -J "$out/r" > "$out/aapt.log" 2>&1; then
  echo "aapt failed:"; cat "$out/aapt.log"; exit 1
fi
find "$out/r" stubs src/main/java -name '*.java' > "$out/sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 1000000 -proc:none -d "$out/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out/sources.txt" > "$out/javac.log" 2>&1
paths=("$@"); [ ${#paths[@]} -eq 0 ] && paths=(src/main/java stubs)
pat=$(printf '%s\n' "${paths[@]}" | sed 's#/*$##; s#[.]#\\.#g; s#^#^#' | paste -sd'|' -)
awk -v pat="$pat" '/^[^ ].*\.java:[0-9]+: error:/ {show = ($0 ~ pat)} /^[^ ].*\.java:[0-9]+: (warning|Note)/ {show=0} show' "$out/javac.log"
echo "== errors per file under: ${paths[*]}"
grep -E '^[^ ].*\.java:[0-9]+: error:' "$out/javac.log" | cut -d: -f1 | grep -E "$pat" | sort | uniq -c | sort -rn
echo "== total errors in the whole tree: $(grep -cE '^[^ ].*\.java:[0-9]+: error:' "$out/javac.log")"
