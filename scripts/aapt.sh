#!/usr/bin/env bash
# Runs from Maven (exec-maven-plugin, phase generate-sources) in the project directory.
# Compiles src/main/res together with the res/ of every AAR (listed by
# scripts/aars.groovy in target/aars/aars.tsv) with Debian's aapt against Debian's
# framework-res.apk, and writes
#   target/generated-sources/r/<app package>/R.java   (AAR packages: scripts/rclasses.groovy)
#   target/r-symbols/R.txt                 every symbol with its id
#   target/app.ap_                       compiled resources (resources.arsc + res + manifest)
#   target/test-classes/com/android/tools/test_config.properties   for Robolectric
set -euo pipefail
T=target
MANIFEST=src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
APK=$T/app.ap_

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# app first: with several -S, aapt takes the first definition of a resource
res_args=(-S src/main/res)
while IFS=$'\t' read -r scope pkg dir has_res has_r; do
  [ "$has_res" = true ] && res_args+=(-S "$dir/res")
done < "$T/aars/aars.tsv"

# Own packages whose R the code imports besides the app's (com.evrilin.R): the same fields.
EXTRA=com.evrilin.design:com.evrilin.adapter:co.evrilin.theme:livechat.icons

rm -rf "$GEN" "$T/generated-test-sources/r" && mkdir -p "$GEN" "$T/r-symbols"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  --output-text-symbols "$T/r-symbols" \
  -F "$APK"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$APK
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
EOF
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs compiled into $APK"
