#!/usr/bin/env bash
# Runs from Maven (exec-maven-plugin, phase generate-sources) in the project directory.
# Lays target/build-src: a link to every file of src/main/java that is not named in
# excluded-sources.txt (the files that don't compile yet), and to every file of stubs/android
# (stand-ins for libraries that no registry serves).
# Kotlin and javac compile that folder.
set -euo pipefail
OUT=target/build-src
rm -rf "$OUT" && mkdir -p "$OUT"
excluded=$(mktemp)
grep -v '^\s*\(#\|$\)' excluded-sources.txt | sed 's#^src/main/java/##' | sort -u > "$excluded" || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) \
  | comm -23 - "$excluded" > target/build-src.txt
while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "$OUT/$f"
done < target/build-src.txt
if [ -d stubs/android ]; then
  (cd stubs/android && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##') | while read -r f; do
    mkdir -p "$OUT/$(dirname "$f")"; ln -s "$PWD/stubs/android/$f" "$OUT/$f"
  done
fi
rm -f "$excluded"
echo "sources: $(wc -l < target/build-src.txt) files of src/main/java in the build"
