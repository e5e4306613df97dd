#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to TARGET/aars/{main,test}.
#   main AARs: whole AAR into TARGET/aar-unpacked/main/NAME (res/, AndroidManifest.xml, classes/),
#              classes.jar and libs/*.jar merged into TARGET/classes (compile + test class path)
#   test-only AARs (e.g. Robolectric's androidx.test:monitor): classes into TARGET/test-classes
# Usage: unpack-aars.sh TARGET
set -euo pipefail
T=$1
U=$T/aar-unpacked

# AARs in unzip order: androidx.* last, so that androidx classes win a clash with the support
# library's copies (support versionedparcelable 28 vs androidx versionedparcelable 1.1.1).
ordered() {
  local dir=$1
  [ -d "$dir" ] || return 0
  find "$dir" -maxdepth 1 -name '*.aar' -printf '%f\n' | LC_ALL=C sort | grep -v '^androidx\.' || true
  find "$dir" -maxdepth 1 -name '*.aar' -printf '%f\n' | LC_ALL=C sort | grep '^androidx\.' || true
}

main_list=$(ordered "$T/aars/main")
test_list=$(ordered "$T/aars/test" | grep -vxF -f <(printf '%s\n' "$main_list") || true)
stamp="main: $main_list
test: $test_list"

# Nothing changed since the last run (and its output is still there): skip.
if [ -f "$U/.stamp" ] && [ "$(cat "$U/.stamp")" = "$stamp" ] && [ -d "$T/classes" ]; then
  exit 0
fi

rm -rf "$U"
mkdir -p "$U/main" "$U/test" "$T/classes" "$T/test-classes"

unpack() {   # unpack KIND AARFILE DEST_CLASSES
  local kind=$1 aar=$2 dest=$3
  local d=$U/$kind/${aar%.aar}
  mkdir -p "$d"
  unzip -q -o "$T/aars/$kind/$aar" -d "$d"
  # aapt 1 knows no <id name="x"/> (aapt 2 syntax, e.g. in androidx.lifecycle 2.3): write it the old way
  if [ -d "$d/res" ]; then
    grep -rlE '<id[[:space:]]+name=' "$d/res" --include='*.xml' | while read -r f; do
      sed -i -E 's#<id[[:space:]]+name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
    done || true
  fi
  mkdir -p "$d/classes"
  local jar
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$d/classes" -x 'META-INF/MANIFEST.MF'
  done
  cp -a "$d/classes/." "$dest/"
}

n=0
for aar in $main_list; do unpack main "$aar" "$T/classes"; n=$((n+1)); done
for aar in $test_list; do unpack test "$aar" "$T/test-classes"; n=$((n+1)); done

printf '%s' "$stamp" > "$U/.stamp"
echo "unpack-aars: $n AARs unpacked ($(echo $test_list | wc -w) test-only)"
