#!/usr/bin/env bash
# Runs aapt over the app's resources and the unpacked AARs' resources:
#   TARGET/generated-sources/aapt/<pkg>/R.java  for the app package and for every library package
#                                               whose classes use their own R (--extra-packages)
#   TARGET/generated-sources/aapt/<app pkg>/R2.java  (R with the class renamed, for ButterKnife-style code)
#   TARGET/resources.ap_                        (compiled resources + assets, read by Robolectric)
#   TARGET/generated-test-resources/robolectric/com/android/tools/test_config.properties
# Usage: aapt.sh BASEDIR TARGET APP_PACKAGE
set -euo pipefail
BASE=$1 T=$2 PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
U=$T/aar-unpacked/main
GEN=$T/generated-sources/aapt
MANIFEST=$BASE/src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

res_args=(-S "$BASE/src/main/res")   # the app's resources first: the first directory wins a clash
extra=()
for d in $(find "$U" -mindepth 1 -maxdepth 1 -type d | LC_ALL=C sort); do
  name=$(basename "$d")
  # support-compat 28's attrs clash with androidx.core's (fontStyle, ...); androidx.core and
  # appcompat define every name it has.
  if [ -d "$d/res" ] && [[ $name != com.android.support.support-compat-* ]]; then
    res_args+=(-S "$d/res")
  fi
  [ -f "$d/AndroidManifest.xml" ] || continue
  lib=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -n1 | cut -d'"' -f2)
  [ -n "$lib" ] && [ "$lib" != "$PKG" ] || continue
  # Does this library's code use its own R?
  if [ -d "$d/classes" ] && grep -rlF "${lib//.//}/R\$" "$d/classes" >/dev/null 2>&1; then
    extra+=("$lib")
  fi
done
extra_pkgs=$(printf '%s\n' "${extra[@]}" | LC_ALL=C sort -u | paste -sd: -)

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

rm -rf "$GEN"
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  "${assets[@]}" \
  -J "$GEN" \
  --extra-packages "$extra_pkgs" \
  -F "$T/resources.ap_"

R=$GEN/${PKG//.//}/R.java
sed -e 's/^public final class R {/public final class R2 {/' "$R" > "${R%R.java}R2.java"
grep -q '^public final class R2 {' "${R%R.java}R2.java" || { echo "R2.java: class line not found in R.java" >&2; exit 1; }

cfg=$T/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS

echo "aapt: R for $PKG + $(echo "$extra_pkgs" | tr ':' '\n' | grep -c .) library packages; R2 beside R; $T/resources.ap_"
