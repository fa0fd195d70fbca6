# Sourced by build/resources.sh, build/check.sh and build/jobtest.sh with $out set: makes R (in
# $rdir, default $out/r) and the resource package ($ap, default $out/resources.ap_) with Debian's
# aapt from the current resources and the patched library res in target/aar-x, every @id declared
# up front (aapt v1 fails on forward references).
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
    --custom-package com.ixrirel.elvshi ${extra:+--extra-packages $extra} -J "${rdir:-$out/r}" -F "${ap:-$out/resources.ap_}" \
    > "$out/aapt.log" 2>&1; then
  echo "aapt failed:"; cat "$out/aapt.log"; exit 1
fi
