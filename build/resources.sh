#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes for javac and the tests, res for aapt) and makes R with Debian's aapt.
set -euo pipefail
T=target
X=$T/aar-x
rm -rf "$X" "$T/generated-sources/r" && mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
unpack() { # aar, classes dir
  local d="$X/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*'; done
  return 0
}
for a in $T/aar/main/*.aar; do unpack "$a" "$T/classes"; done
for a in $T/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done
# library res folders, patched for aapt v1
mkdir -p "$X/ids/values"
pkgs=()
for a in $T/aar/main/*.aar; do
  d="$X/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)">[^<]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.ixrirel.elvshi | paste -sd: -)
echo "extra-packages $extra" > $T/extra-packages.txt
# every @id/ declared up front, R and the resource package: build/r.sh
out=$X rdir=$T/generated-sources/r ap=$T/resources.ap_
source build/r.sh
