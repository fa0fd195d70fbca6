#!/usr/bin/env bash
# Recomputes the pom's exclusion list: compiles stubs/ and src/main/java again and again, dropping
# the files with errors, until the rest compiles (a fixed point); then writes that list into the
# maven-compiler-plugin <excludes> of pom.xml (a whole folder as dir/*.java when none of its files
# compiles). Needs the same preparation as build/check.sh. Usage: build/excludes.sh [OUT]
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-/tmp/excludes}
bash build/check.sh "$out" stubs >/dev/null || { echo "check failed"; exit 1; }
find "$out/r" stubs -name '*.java' > "$out/fixed.txt"
find src/main/java -name '*.java' | sort > "$out/all.txt"
cp "$out/all.txt" "$out/cur.txt"
while :; do
  rm -rf "$out/fp" && mkdir -p "$out/fp"
  javac -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 1000000 -proc:none -d "$out/fp" \
    -cp "target/classes:$(cat target/cp.txt)" @"$out/fixed.txt" @"$out/cur.txt" > "$out/fp.log" 2>&1 || true
  grep -oE '^(src/main/java|stubs)/[^:]+\.java' "$out/fp.log" | sort -u > "$out/bad.txt" || true
  if grep -q '^stubs/' "$out/bad.txt"; then echo "stubs do not compile:"; grep '^stubs/' "$out/bad.txt"; exit 1; fi
  [ -s "$out/bad.txt" ] || break
  echo "$(wc -l < "$out/cur.txt") files, $(wc -l < "$out/bad.txt") with errors"
  grep -vxFf "$out/bad.txt" "$out/cur.txt" > "$out/cur2.txt" || true
  mv "$out/cur2.txt" "$out/cur.txt"
done
echo "compiling: $(wc -l < "$out/cur.txt") of $(wc -l < "$out/all.txt")"
python3 - "$out" <<'PY'
import os, re, sys
out = sys.argv[1]
allf = [l.strip() for l in open(out + '/all.txt')]
good = set(l.strip() for l in open(out + '/cur.txt'))
bydir = {}
for f in allf:
    d, n = os.path.split(f[len('src/main/java/'):])
    bydir.setdefault(d, []).append((n, f in good))
ex = []
for d in sorted(bydir):
    fs = bydir[d]
    if not any(g for _, g in fs):
        ex.append(d + '/*.java')
    else:
        ex += [d + '/' + n for n, g in sorted(fs) if not g]
xml = '\n'.join('            <exclude>%s</exclude>' % e for e in ex)
s = open('pom.xml').read()
s = re.sub(r'<excludes>.*?</excludes>', '<excludes>\n' + xml + '\n          </excludes>', s, flags=re.S)
open('pom.xml', 'w').write(s)
print('%d exclusion entries' % len(ex))
PY
